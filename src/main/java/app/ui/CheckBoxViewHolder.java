/*
 * Checkable row holder that binds the R.id.checkbox view again and hides the unread badge after
 * each inherited binding.
 */
package app.ui;

import com.prilara.im.kit.R;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;


public class CheckBoxViewHolder extends CheckableViewHolder {

    public CheckBox checkBox3;

    public CheckBoxViewHolder(Fragment fragment, SelectableListAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);

        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        checkBox3 = itemView.findViewById(R.id.checkbox);
    }

    @Override
    public void bind(UserItem chatItem) {
        super.bind(chatItem);
        // Runs after super.bind, so it overrides whatever visibility the inherited binding gave
        // the unread view.
        unreadView.setVisibility(View.GONE);
    }
}
