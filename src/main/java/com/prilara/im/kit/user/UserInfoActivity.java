package com.prilara.im.kit.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;
import com.prilara.im.kit.contact.newfriend.InviteFriendActivity;
import com.prilara.im.kit.conversation.ConversationActivity;
import com.prilara.im.kit.qrcode.QRCodeActivity;

import app.ui.ContactViewModel;
import app.ui.OperationResult;
import app.ui.QrCodeConfig;
import app.ui.UserItem;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A user's profile (the "userInfo" extra): name or alias, mobile and online state, and what the current user
 * can do with it: chat, set an alias, add or delete the friend, blacklist it or take it off the blacklist;
 * on the own profile, change the name and show the QR code.
 */
public class UserInfoActivity extends AppCompatActivity {
    public ContactViewModel contactViewModel;
    public UserInfo userInfo;
    public TextView nameView;
    public TextView detailView;
    public LinearLayout actions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = getIntent().getParcelableExtra("userInfo");
        if (userInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.social_info);
        nameView = findViewById(R.id.social_title);
        detailView = findViewById(R.id.social_detail);
        actions = findViewById(R.id.social_actions);
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the alias or name screen the profile shows the new name.
        UserInfo current = ChatManager.Instance().getUserInfo(userInfo.uid, false);
        if (current != null) {
            userInfo = current;
        }
        show();
    }

    public boolean isSelf() {
        return userInfo.uid.equals(ChatManager.Instance().getUserId());
    }

    public void show() {
        nameView.setText(UserItem.displayName(userInfo));
        String detail = getString(R.string.social_mobile, userInfo.mobile == null ? "" : userInfo.mobile);
        if (contactViewModel.isOnline(userInfo.uid)) {
            detail += "\n" + getString(R.string.social_online);
        }
        detailView.setText(detail);
        actions.removeViews(2, actions.getChildCount() - 2);
        if (isSelf()) {
            addAction(R.string.social_change_my_name, () -> startActivity(new Intent(this, ChangeMyNameActivity.class)));
            addAction(R.string.qrCodeTitle, this::showQrCode);
            return;
        }
        boolean friend = contactViewModel.isFriend(userInfo.uid);
        if (friend) {
            addAction(R.string.social_start_chat, this::startChat);
            addAction(R.string.social_set_alias, () -> {
                Intent intent = new Intent(this, SetAliasActivity.class);
                intent.putExtra("userId", userInfo.uid);
                startActivity(intent);
            });
        } else {
            addAction(R.string.social_add_friend, () -> {
                Intent intent = new Intent(this, InviteFriendActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            });
        }
        boolean blocked = contactViewModel.isBlocked(userInfo.uid);
        addAction(blocked ? R.string.social_remove_blacklist : R.string.social_add_blacklist, () -> setBlocked(!blocked));
        if (friend) {
            addAction(R.string.social_delete_friend, this::deleteFriend);
        }
    }

    private void addAction(int text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        actions.addView(button);
    }

    /** Opens the chat with the user; the profile closes, so back does not return to it. */
    public void startChat() {
        Intent intent = new Intent(this, ConversationActivity.class);
        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, userInfo.uid, 0));
        startActivity(intent);
        finish();
    }

    /** My QR code: the user prefix followed by the uid. */
    public void showQrCode() {
        startActivity(QRCodeActivity.createIntentForUser(this, getString(R.string.qrCodeTitle), userInfo.portrait,
                QrCodeConfig.getUserQrPrefix() + userInfo.uid, userInfo, true));
    }

    public void setBlocked(boolean blocked) {
        contactViewModel.setBlocked(userInfo.uid, blocked).observe(this, this::onChanged);
    }

    /** Deletes the friend and its conversation. */
    public void deleteFriend() {
        contactViewModel.createSingleConversation(userInfo.uid).observe(this, this::onChanged);
    }

    private void onChanged(OperationResult<Boolean> result) {
        if (result.isSuccess()) {
            show();
        } else {
            Toast.makeText(this, getString(R.string.social_failed, String.valueOf(result.errorCode)), Toast.LENGTH_SHORT).show();
        }
    }
}
