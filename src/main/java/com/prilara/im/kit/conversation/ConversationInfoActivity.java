/*
 * Works out which conversation to describe from the intent and closes at once when the intent
 * names none. A parceled ConversationInfo wins over "group_id", which wins over "user_id". Groups
 * get their whole screen from GroupSettingsFragment in the container layout. Single chats get the
 * social_info layout, and show() rebuilds its action buttons on every resume. The conversation
 * field is set in onCreate and is then read by isGroup(), onResume and the button actions.
 */
package com.prilara.im.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;
import com.prilara.im.kit.user.UserInfoActivity;

import app.ui.GroupSettingsFragment;
import app.ui.UserItem;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Information on a conversation ("conversationInfo", else "group_id" or "user_id"): for a group the tree's
 * GroupSettingsFragment (members, name, portrait, QR code, announcement, remark, management, my alias in the
 * group, pin, silence, clear history, quit or dismiss); for a user the profile and clearing the history.
 */
public class ConversationInfoActivity extends AppCompatActivity {
    /**
     * Set once in onCreate; every other method here dereferences it without a null check.
     */
    public Conversation conversation;
    public GroupSettingsFragment fragment;
    public TextView titleView;
    public TextView detailView;
    public LinearLayout actions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three extras are read up front so that the if-chain below can apply the precedence
        // conversationInfo, then group_id, then user_id.
        ConversationInfo conversationInfo = getIntent().getParcelableExtra("conversationInfo");
        String groupId = getIntent().getStringExtra("group_id");
        String userId = getIntent().getStringExtra("user_id");
        if (conversationInfo != null) {
            conversation = conversationInfo.conversation;
        } else if (groupId != null) {
            conversation = new Conversation(Conversation.ConversationType.Group, groupId, 0);
        } else if (userId != null) {
            conversation = new Conversation(Conversation.ConversationType.Single, userId, 0);
        } else {
            finish();
            return;
        }
        if (isGroup()) {
            // A group opened by id only gets the stored conversation from ChatManager. If that is
            // also null, an empty ConversationInfo carrying just the conversation is used, so
            // newInstance never receives null.
            if (conversationInfo == null) {
                conversationInfo = ChatManager.Instance().getConversation(conversation);
            }
            if (conversationInfo == null) {
                conversationInfo = new ConversationInfo();
                conversationInfo.conversation = conversation;
            }
            setContentView(R.layout.container_layout);
            // After recreation, for example a rotation, the fragment manager has already restored
            // the fragment into the container. Reusing it keeps its state instead of replacing it
            // with a fresh instance.
            fragment = (GroupSettingsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment == null) {
                fragment = GroupSettingsFragment.newInstance(conversationInfo);
                // commitNow attaches the fragment synchronously, so it is in place before onCreate
                // returns.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
            }
            return;
        }
        setContentView(R.layout.social_info);
        titleView = findViewById(R.id.social_title);
        detailView = findViewById(R.id.social_detail);
        actions = findViewById(R.id.social_actions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Groups refresh inside their fragment. Only the single-chat layout is rebuilt here, so
        // that profile changes show after returning from another screen.
        if (!isGroup()) {
            show();
        }
    }

    public boolean isGroup() {
        return conversation.type == Conversation.ConversationType.Group;
    }

    public void show() {
        // Keeps the first two children from the layout and drops the buttons added by the previous
        // show(), so that resumes do not stack duplicates. For example, with 4 children it removes
        // 2 starting at index 2. The layout must hold at least two children.
        actions.removeViews(2, actions.getChildCount() - 2);
        UserInfo user = ChatManager.Instance().getUserInfo(conversation.target, false);
        // Falls back to the raw target id when no UserInfo is found.
        titleView.setText(user == null ? conversation.target : UserItem.displayName(user));
        // The first button repeats the title. A tap opens the profile only when the user was
        // found; otherwise it does nothing.
        addAction(titleView.getText().toString(), () -> {
            if (user != null) {
                startActivity(new Intent(this, UserInfoActivity.class).putExtra("userInfo", user));
            }
        });
        addAction(getString(R.string.social_clear_history), () -> ChatManager.Instance().clearMessages(conversation));
    }

    /**
     * Appends a plain Button after any existing ones, so the call order of addAction fixes the
     * button order.
     */
    private void addAction(String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        actions.addView(button);
    }
}
