/*
 * Lets the user change their display name. The current name from the userInfo extra is shown as a
 * hint, the confirm menu item is enabled only while the trimmed input is non-empty, and confirming
 * sends the name through the user manager. On success the screen closes; on failure it stays open
 * and shows the error code and message.
 */
package com.prilara.im.kit.user;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import cn.wildfirechat.model.UserInfo;

import com.prilara.im.kit.BaseActivity;
import com.prilara.im.kit.KitManager;
import com.prilara.im.kit.R;

import app.ui.ApiCallback;
import app.ui.SimpleTextWatcher;

public class SetNameActivity extends BaseActivity {

    EditText nameEditText;

    private UserInfo userInfo;
    private MenuItem confirmMenuItem;

    @Override
    public void initViews() {
        super.initViews();

        nameEditText = findViewById(R.id.nameEditText);
        nameEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmEnabled();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirmMenuItem) {
            submitName();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMenuCreated(Menu menu) {
        // Text changes made before the menu exists cannot reach the item, so its state is
        // recomputed here from the current text once the item is found.
        confirmMenuItem = menu.findItem(R.id.confirmMenuItem);
        updateConfirmEnabled();
    }

    @Override
    public void initData() {
        userInfo = getIntent().getParcelableExtra("userInfo");

        // Without a userInfo extra there is nothing to edit, so the activity closes right away.
        if (userInfo == null) {
            finish();
            return;
        }

        if (!TextUtils.isEmpty(userInfo.name)) {
            // Set as a hint, not as text, so the field starts empty and confirm stays disabled
            // until the user types.
            nameEditText.setHint(userInfo.name);
        }
    }

    void updateConfirmEnabled() {
        // Whitespace-only input counts as empty; for example "  " trims to length 0 and disables
        // confirm.
        boolean enable = nameEditText.getText().toString().trim().length() > 0;
        if (confirmMenuItem != null) {
            confirmMenuItem.setEnabled(enable);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_name;
    }

    @Override
    public int getMenuResId() {
        return R.menu.change_name;
    }

    private void submitName() {
        String name = nameEditText.getText().toString().trim();
        // Checks the trimmed value again at submit time, because the trimmed string is what gets
        // sent.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, getString(R.string.name_not_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        KitManager.getInstance().getUserManager().updateName(name, new ApiCallback<Void>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Toast.makeText(SetNameActivity.this, getString(R.string.msg_save_name_failure) + errorCode + " " + errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Void unused) {
                Toast.makeText(SetNameActivity.this, getString(R.string.msg_save_name_success), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
