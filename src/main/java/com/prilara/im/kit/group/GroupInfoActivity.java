/*
 * Resolves the "groupId" extra to group info and checks that the current user is a member. An
 * unknown id, an unknown group or a non-member gets only the not-in-group title and no button. A
 * member sees the group's name and one button, added in code to the actions layout. That button
 * opens ConversationInfoActivity with "group_id" and closes this screen.
 */
package com.prilara.im.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationInfoActivity;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A group opened from its QR code ("groupId" extra): its name, and its information for a member.
 */
public class GroupInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String groupId = getIntent().getStringExtra("groupId");
        setContentView(R.layout.social_info);
        TextView title = findViewById(R.id.social_title);
        // Without an id, no lookup is made and the user is treated as a non-member.
        GroupInfo groupInfo = groupId == null ? null : ChatManager.Instance().getGroupInfo(groupId, true);
        // Membership needs both the group info and the current user's member entry to be non-null.
        boolean member = groupInfo != null && ChatManager.Instance().getGroupMember(groupId, ChatManager.Instance().getUserId()) != null;
        if (!member) {
            title.setText(R.string.social_not_in_group);
            return;
        }
        title.setText(groupInfo.name);
        Button open = new Button(this);
        open.setText(R.string.social_join_group);
        open.setOnClickListener(v -> {
            startActivity(new Intent(this, ConversationInfoActivity.class).putExtra("group_id", groupId));
            // finish removes this screen, so Back from the info screen does not return here.
            finish();
        });
        ((LinearLayout) findViewById(R.id.social_actions)).addView(open);
    }
}
