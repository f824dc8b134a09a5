package app.ui;

import androidx.fragment.app.Fragment;

import java.util.List;

/** The members of a group as the user rows of a pick list (MentionSelectFragment). */
public class MemberListAdapter extends FragmentStickerAdapter {
    public MemberListAdapter(Fragment fragment) {
        super(fragment);
    }

    /** The group members (cn.wildfirechat.model.GroupMember), each under the name they have in the group. */
    @SuppressWarnings("unchecked")
    public void setMembers(List members) {
        setItems(members);
    }
}
