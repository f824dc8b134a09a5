package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilara.im.kit.R;

/**
 * The header row that opens the friend requests, with the number of unseen ones.
 */
public class FriendRequestEvent extends ContactEvent<Counter> {
    public TextView countView;

    public FriendRequestEvent(Fragment fragment, ContactListAdapter presenter, View itemView) {
        super(fragment, presenter, itemView);
        countView = itemView.findViewById(R.id.social_count);
    }

    @Override
    public void bindItem(Counter counter) {
        countView.setVisibility(counter.getCount() > 0 ? View.VISIBLE : View.GONE);
        countView.setText(String.valueOf(counter.getCount()));
    }
}
