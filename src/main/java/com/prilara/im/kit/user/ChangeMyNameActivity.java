/*
 * Shows the current user's display name in an edit box and sends the trimmed text to
 * ChatManager.modifyMyInfo as a single display-name change. Success closes the screen; failure
 * keeps it open with a toast that carries the error code.
 */
package com.prilara.im.kit.user;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;

import java.util.Collections;

import app.ui.OperationCallback;
import cn.wildfirechat.model.ModifyMyInfoEntry;
import cn.wildfirechat.model.ModifyMyInfoType;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Changes the current user's display name; an empty name is refused.
 */
public class ChangeMyNameActivity extends AppCompatActivity {
    public EditText nameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_edit);
        ((TextView) findViewById(R.id.social_title)).setText(R.string.social_change_my_name);
        nameEdit = findViewById(R.id.social_input);
        // Reads the cached profile; with no profile or no name, the box starts empty.
        UserInfo me = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        if (me != null && me.displayName != null) {
            nameEdit.setText(me.displayName);
        }
        // Because of the trim, a name made only of spaces counts as empty.
        findViewById(R.id.social_save).setOnClickListener(v -> save(nameEdit.getText().toString().trim()));
    }

    public void save(String name) {
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.social_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the display name is changed; the list holds this one entry.
        ModifyMyInfoEntry entry = new ModifyMyInfoEntry(ModifyMyInfoType.Modify_DisplayName, name);
        ChatManager.Instance().modifyMyInfo(Collections.singletonList(entry), new OperationCallback() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFailure(int errorCode) {
                // The outer class is named because this, inside the callback, is the anonymous
                // object.
                Toast.makeText(ChangeMyNameActivity.this, getString(R.string.social_failed, String.valueOf(errorCode)), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
