package com.prilara.im.kit.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;

import app.ui.ContactViewModel;
import app.ui.OperationResult;
import app.ui.UserProfileFragment;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A user's profile (the "userInfo" extra, and "groupId" with "boolean_key" from a group's member list): the
 * tree's UserProfileFragment (name or alias, gender, portrait, chat with a friend or add the user, alias or
 * my name, QR code, the member's mute and history in a group), then the mobile and what the fragment leaves
 * to the screen: blacklist the user or take it off the blacklist, delete the friend.
 */
public class UserInfoActivity extends AppCompatActivity {
    public ContactViewModel contactViewModel;
    public UserInfo userInfo;
    public UserProfileFragment fragment;
    public TextView nameView;
    public LinearLayout actions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = getIntent().getParcelableExtra("userInfo");
        if (userInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.social_user_info);
        nameView = findViewById(R.id.social_title);
        actions = findViewById(R.id.social_actions);
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        Fragment hosted = getSupportFragmentManager().findFragmentById(R.id.social_profile);
        if (hosted == null) {
            hosted = UserProfileFragment.newInstance(userInfo, getIntent().getStringExtra("groupId"),
                    getIntent().getStringExtra("company_name"), getIntent().getStringExtra("company_code"),
                    getIntent().getBooleanExtra("boolean_key", false));
            getSupportFragmentManager().beginTransaction().replace(R.id.social_profile, hosted).commitNow();
        }
        fragment = (UserProfileFragment) hosted;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the alias or name screen the profile shows the new name.
        UserInfo current = ChatManager.Instance().getUserInfo(userInfo.uid, false);
        if (current != null) {
            userInfo = current;
        }
        if (fragment.getView() != null) {
            fragment.bindUserInfo(userInfo);
        }
        show();
    }

    public boolean isSelf() {
        return userInfo.uid.equals(ChatManager.Instance().getUserId());
    }

    public void show() {
        nameView.setText(getString(R.string.social_mobile, userInfo.mobile == null ? "" : userInfo.mobile));
        actions.removeViews(1, actions.getChildCount() - 1);
        if (isSelf()) {
            return;
        }
        boolean friend = contactViewModel.isFriend(userInfo.uid);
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
