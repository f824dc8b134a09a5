/*
 * Edits the name of the group in the "groupInfo" extra. The field starts with the current name,
 * and Save trims the text and refuses an empty result before sending updateGroup under the key
 * "name". Success closes the screen; failure shows a toast and keeps the input. A missing extra
 * closes the screen at once.
 */
package com.prilara.im.kit.group;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;

import app.ui.GroupViewModel;
import cn.wildfirechat.model.GroupInfo;

/**
 * The group's new name; an empty name is refused. The group is the "groupInfo" extra.
 */
public class SetGroupNameActivity extends AppCompatActivity {
    public GroupViewModel groupViewModel;
    public GroupInfo group;
    public EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        group = getIntent().getParcelableExtra("groupInfo");
        // Without a group nothing can be saved, so the screen closes before any view is set.
        if (group == null) {
            finish();
            return;
        }
        setContentView(R.layout.social_edit);
        ((TextView) findViewById(R.id.social_title)).setText(R.string.social_group_name);
        input = findViewById(R.id.social_input);
        input.setText(group.name);
        // The lambda reads groupViewModel when clicked, so assigning it on the next line is in
        // time.
        findViewById(R.id.social_save).setOnClickListener(v -> save(input.getText().toString().trim()));
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
    }

    public void save(String value) {
        // The value was trimmed, so input of only spaces, such as "   ", arrives as "" and is
        // refused with no request.
        if (value.isEmpty()) {
            Toast.makeText(this, R.string.social_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        groupViewModel.updateGroup(group.target, "name", value).observe(this, success -> {
            // The screen closes only after a successful update.
            if (success) {
                finish();
            } else {
                Toast.makeText(this, getString(R.string.social_failed, ""), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
