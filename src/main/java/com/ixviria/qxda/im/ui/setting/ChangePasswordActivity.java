/*
 * Change-password form with old, new and confirm fields. Each field's watcher enables the submit
 * button only while all three fields hold text. On submit the trimmed new and confirm values must
 * match, or a toast is shown and no request is sent. A non-cancelable loading dialog covers the
 * ApiClient.changePassword call; failure shows the server message, and success closes the screen.
 */
package com.ixviria.qxda.im.ui.setting;

import androidx.annotation.Nullable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.prilara.im.kit.BaseActivity;
import com.prilara.im.kit.net.base.StatusResult;
import com.ixviria.qixunda.im.R;

import app.ui.ApiClient;
import app.ui.AppDialog;
import app.ui.ApiCallback;
import app.ui.SimpleTextWatcher;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * Assigned in initViews; the click listener is attached separately through findViewById on the
     * same id.
     */
    public Button submitButton;
    public EditText oldPasswordEdit;
    public EditText newPasswordEdit;
    public EditText confirmPasswordEdit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        super.initListeners();

        findViewById(R.id.submitButton).setOnClickListener(this::onSubmitClick);

        // The three watchers share one rule: each checks the other two fields plus its own new
        // text. With old "a", new "b" and confirm empty, the button is disabled; typing "b" into
        // confirm enables it.
        oldPasswordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onOldPasswordChanged(s);
            }
        });

        newPasswordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                onNewPasswordChanged(editable);
            }
        });
        confirmPasswordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onConfirmPasswordChanged(s);
            }
        });
    }

    private void onSubmitClick(View view) {
        submitPasswordChange();
    }

    @Override
    public void initViews() {
        super.initViews();
        submitButton = findViewById(R.id.submitButton);
        oldPasswordEdit = findViewById(R.id.oldPasswordEdit);
        newPasswordEdit = findViewById(R.id.newPasswordEdit);
        confirmPasswordEdit = findViewById(R.id.confirmPasswordEdit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }


    public void onOldPasswordChanged(Editable s) {
        // Uses s rather than oldPasswordEdit.getText(), because s is this field's text after the
        // edit.
        if (!TextUtils.isEmpty(newPasswordEdit.getText()) && !TextUtils.isEmpty(confirmPasswordEdit.getText()) && !TextUtils.isEmpty(s))
            submitButton.setEnabled(true);
        else
            submitButton.setEnabled(false);

    }

    public void onConfirmPasswordChanged(Editable s) {
        if (!TextUtils.isEmpty(oldPasswordEdit.getText()) && !TextUtils.isEmpty(newPasswordEdit.getText()) && !TextUtils.isEmpty(s))
            submitButton.setEnabled(true);
        else
            submitButton.setEnabled(false);
    }

    public void onNewPasswordChanged(Editable s) {
        if (!TextUtils.isEmpty(oldPasswordEdit.getText()) && !TextUtils.isEmpty(confirmPasswordEdit.getText()) && !TextUtils.isEmpty(s))
            submitButton.setEnabled(true);
        else
            submitButton.setEnabled(false);
    }


    public void submitPasswordChange() {
        // Values are trimmed before comparing and sending, so "abc " and "abc" count as the same
        // password.
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        String newPassword = newPasswordEdit.getText().toString().trim();
        String confirmPassword = confirmPasswordEdit.getText().toString().trim();
        // TextUtils.equals compares contents; a mismatch stops here, before any dialog or request.
        if (!TextUtils.equals(newPassword, confirmPassword)){
            Toast.makeText(this, R.string.passwordMismatch, Toast.LENGTH_SHORT).show();
            return;
        }
        // setCancelable(false) keeps the user from dismissing the loading dialog while the request
        // is in flight.
        AppDialog dialog = new AppDialog.AppDialogBuilder(this)
                .setMessageRes(R.string.submittingPassword)
                .setLoading(true, 10)
                .setCancelable(false)
                .create();
        dialog.show();
        ApiClient.getInstance().changePassword(oldPassword, newPassword, new ApiCallback<StatusResult>() {
            @Override
            public void onFailure(int code, String msg) {
                // If the activity is already finishing, the callback returns before touching the
                // dialog or showing a toast.
                if (isFinishing()) return;
                dialog.dismiss();
                // The server's message is formatted into the failure string, and the form stays
                // open for another try.
                Toast.makeText(ChangePasswordActivity.this, getString(R.string.changePasswordFailed, msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(StatusResult data) {
                if (isFinishing()) return;
                // On success the toast is shown, the dialog dismissed, and the screen finished,
                // returning to the previous screen.
                Toast.makeText(ChangePasswordActivity.this, R.string.passwordChanged, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                finish();
            }
        });
    }
}
