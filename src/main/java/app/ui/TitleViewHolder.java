/*
 * Holds the count title row of the contact list. The constructor finds the count_title TextView.
 * bindData ignores its item and shows the presenter's getCount, using count_empty for zero and
 * count_format otherwise.
 */
package app.ui;

import com.prilara.im.kit.R;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


public class TitleViewHolder extends ContactItemViewHolder<NonEqualItem> {

   public TextView titleView;
    public ContactListAdapter presenter;

    public TitleViewHolder(Fragment contactFragment, ContactListAdapter presenter, View rootView) {
        super(contactFragment, presenter ,rootView);
        this.presenter = presenter;
        bindTitleView(rootView);
    }

    private void bindTitleView(View rootView) {
        // findViewById returns null when the row lacks count_title, and bindData would then fail
        // on setText.
        titleView = rootView.findViewById(R.id.count_title);
    }

    @Override
    public void bindData(NonEqualItem item) {
        int count =  presenter.getCount() ;
        if (count == 0 ) {
            titleView.setText(R.string.count_empty);
        } else {
            // For example, a count of 12 is formatted into count_format through
            // SdkManager.getFormattedString.
            titleView.setText(
                    SdkManager.getFormattedString(
                            R.string.count_format,
                            count
                    )
            );
        }

    }
}
