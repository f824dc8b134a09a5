/*
 * Edits the alias of the user in the "userId" extra. The box starts with the cached alias, and
 * save sends the trimmed text through ContactViewModel.setAlias. A successful result closes the
 * screen, and a failed one shows its error code.
 */
package com.prilara.im.kit.user;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;

import app.ui.ContactViewModel;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Sets the alias of the friend in the "userId" extra; an empty alias removes it.
 */
public class SetAliasActivity extends AppCompatActivity {
    public ContactViewModel contactViewModel;
    public String userId;
    public EditText aliasEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        // With no user there is nothing to edit, so the screen closes before any view is set up.
        if (userId == null) {
            finish();
            return;
        }
        setContentView(R.layout.social_edit);
        ((TextView) findViewById(R.id.social_title)).setText(R.string.social_set_alias);
        aliasEdit = findViewById(R.id.social_input);
        UserInfo userInfo = ChatManager.Instance().getUserInfo(userId, false);
        // A user with no cached info or no alias starts with an empty box.
        if (userInfo != null && userInfo.friendAlias != null) {
            aliasEdit.setText(userInfo.friendAlias);
        }
        findViewById(R.id.social_save).setOnClickListener(v -> save(aliasEdit.getText().toString().trim()));
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
    }

    public void save(String alias) {
        // Each save adds a new observer to the LiveData that setAlias returns, bound to this
        // activity's lifecycle.
        contactViewModel.setAlias(userId, alias).observe(this, result -> {
            if (result.isSuccess()) {
                finish();
            } else {
                Toast.makeText(this, getString(R.string.social_failed, String.valueOf(result.errorCode)), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
