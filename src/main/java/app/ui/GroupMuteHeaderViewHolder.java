package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilara.im.kit.R;

/**
 * The header row of GroupMuteFragment that opens the picker: "Mute members", or "Allow members to speak"
 * when the whole group is muted.
 */
public class GroupMuteHeaderViewHolder extends ContactEvent<HeaderData> {
    public GroupMuteHeaderViewHolder(Fragment fragment, ContactListAdapter presenter, View itemView) {
        super(fragment, presenter, itemView);
    }

    @Override
    public void bindItem(HeaderData data) {
        ((TextView) itemView).setText(data.groupMuted ? R.string.social_allow_members : R.string.social_add_muted_members);
    }
}
