/*
 * Renders a contact-list header row for group muting, with its status label picked from the header
 * model's checked flag.
 */
package com.prilara.im.kit.group.manage;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.wildfirechat.model.GroupInfo;

import com.prilara.im.kit.R;
import com.prilara.im.kit.contact.ContactAdapter;
import com.prilara.im.kit.contact.model.ContactHeaderModel;
import com.prilara.im.kit.contact.viewholder.header.ContactHeaderViewHolder;

public class GroupMuteViewHolder extends ContactHeaderViewHolder<ContactHeaderModel> {
    /**
     * Found once in the constructor, so each bind only has to replace its text.
     */
    TextView statusText;

    public GroupMuteViewHolder(Fragment fragment, ContactAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        statusText = itemView.findViewById(R.id.statusTextView);
    }

    @Override
    public void bindItem(ContactHeaderModel headerModel) {
        GroupInfo groupInfo = (GroupInfo) headerModel.getValue();
        // A checked model shows the speaking-whitelist label and an unchecked one shows the
        // member-mute label, so the same header switches between the two modes.
        statusText.setText(headerModel.isChecked() ? "发言白名单" : "群成员禁言");
    }
}
