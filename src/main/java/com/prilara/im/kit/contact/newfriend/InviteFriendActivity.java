/*
 * Shows a reason box filled in with a greeting that names the current user. Send asks
 * ContactViewModel to send a friend request to the target user. The screen closes on success and
 * stays open with the error on failure.
 */
package com.prilara.im.kit.contact.newfriend;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;

import app.ui.ContactViewModel;
import app.ui.UserItem;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Sends a friend request with its reason to the user in the "userInfo" extra.
 */
public class InviteFriendActivity extends AppCompatActivity {
    public ContactViewModel contactViewModel;
    public UserInfo userInfo;
    public EditText reasonEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = getIntent().getParcelableExtra("userInfo");
        // Without a target there is nobody to invite, so the screen closes; the return keeps the
        // rest of the setup from running on a null user.
        if (userInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.social_edit);
        ((TextView) findViewById(R.id.social_title)).setText(getString(R.string.social_invite) + ": " + UserItem.displayName(userInfo));
        reasonEdit = findViewById(R.id.social_input);
        UserInfo me = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        // When the current user's info is not found (me is null), the name in the reason is left
        // empty.
        reasonEdit.setText(getString(R.string.social_invite_reason, me == null ? "" : UserItem.displayName(me)));
        TextView send = findViewById(R.id.social_save);
        send.setText(R.string.social_send);
        // The reason is trimmed when sent, so a reason of only spaces goes out as an empty string.
        send.setOnClickListener(v -> invite(reasonEdit.getText().toString().trim()));
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
    }

    public void invite(String reason) {
        contactViewModel.sendFriendRequest(userInfo.uid, reason).observe(this, result -> {
            if (result.isSuccess()) {
                Toast.makeText(this, R.string.social_request_sent, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, getString(R.string.social_failed, result.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
