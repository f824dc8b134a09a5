/*
 * Lets the user set a new password, verified either by a reset code passed in the launching Intent
 * or by a code the user requests and types in. initViews binds the views, afterInitViews wires the
 * send-code button, the submit button and three text watchers, and initData reads the Intent
 * extras "resetCode", "isCanSkip" and "mobileNumber". When resetCode is present the code row is
 * hidden and that code is sent in place of typed input. The watchers enable submit only when both
 * password fields and a code source are non-empty, and resetPassword posts the request through
 * AccountRepository, closing the screen on success.
 */
package com.ixviria.qxda.im.ui.setting;

import androidx.core.content.ContextCompat;

import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.BaseActivity;
import com.prilara.im.kit.net.base.StatusResult;
import com.ixviria.qixunda.im.R;

import app.ui.AccountRepository;
import app.ui.AppDialog;
import app.ui.DohKeyUtils;
import app.ui.ApiCallback;
import app.ui.SimpleTextWatcher;
import app.ui.ToastUtils;

public class ResetPasswordActivity extends BaseActivity {
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public Button submitButton;
    public TextView sendCodeButton;
    public FrameLayout codeLayout;
    public EditText codeInput;
    public MenuItem skipMenuItem;
    public TextView phoneText;
    public String mobileNumber;
    /**
     * Defaults to false, so the skip item stays hidden unless the Intent sets "isCanSkip".
     */
    public boolean canSkip = false;
    /**
     * Code handed over by the caller; when non-empty it replaces the typed code and satisfies the
     * code requirement in the password watchers.
     */
    public String resetCode;
    /**
     * Created on the thread that constructs the activity; used only to re-enable the send-code
     * button after its cooldown.
     */
    public Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public int getMenuResId() {
        return R.menu.reset_password_menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Skipping just closes the screen without submitting anything.
        if (item.getItemId() == R.id.action_skip) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMenuCreated(Menu menu) {
        skipMenuItem = menu.findItem(R.id.action_skip);
        // Menu creation and initData can run in either order, so both apply canSkip to this item;
        // this call covers the case where initData ran first.
        skipMenuItem.setVisible(canSkip);

        // Recolors the whole title, from index 0 to its length, with the skip color by wrapping it
        // in a span.
        SpannableString s = new SpannableString(skipMenuItem.getTitle().toString());
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.skip_color)), 0, s.length(), 0);
        skipMenuItem.setTitle(s);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            resetCode = getIntent().getStringExtra("resetCode");

            canSkip = getIntent().getBooleanExtra("isCanSkip", false);
            // skipMenuItem is still null if the menu has not been created yet; onMenuCreated then
            // applies canSkip itself.
            if (skipMenuItem != null) {
                skipMenuItem.setVisible(canSkip);
            }
        }
        mobileNumber = getIntent().getStringExtra("mobileNumber");
        // A caller-supplied code makes the manual code row unnecessary, so it is hidden.
        if (!TextUtils.isEmpty(resetCode)) {
            codeLayout.setVisibility(View.GONE);
        }
        // The number is shown only in masked form, and the row is hidden when the extra is an
        // empty string.
        phoneText.setText(DohKeyUtils.maskPhone(mobileNumber));
        phoneText.setVisibility(mobileNumber.isEmpty() ? View.GONE : View.VISIBLE);
        // When skipping is allowed the reset tip is hidden; otherwise isSetPassword is set to 1 on
        // the UserInfo that ChatManager returns for the current user id.
        if (canSkip) {
            findViewById(R.id.reset_tip).setVisibility(View.GONE);
        } else {
            ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false).isSetPassword = 1;
        }
    }

    @Override
    public void afterInitViews() {
        super.afterInitViews();

        sendCodeButton.setOnClickListener(this::onSendCodeClick);
        submitButton.setOnClickListener(this::onSubmitClick);
        // Each watcher judges the submit button from its own field's fresh text plus the current
        // text of the other fields, so editing any one field can enable or disable it.
        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitFromCode(s);
            }
        });
        newPasswordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitFromNewPassword(s);
            }
        });
        confirmPasswordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitFromConfirm(s);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();


        // initData and afterInitViews dereference these fields without null checks, so these
        // lookups must succeed before either runs.
        submitButton = findViewById(R.id.submit_button);
        codeInput = findViewById(R.id.code_input);
        newPasswordInput = findViewById(R.id.new_password_input);
        confirmPasswordInput = findViewById(R.id.confirm_password_input);
        sendCodeButton = findViewById(R.id.send_code_button);
        codeLayout = findViewById(R.id.code_layout);
        phoneText = findViewById(R.id.phone_text);
    }

    /**
     * Enables submit only if a code is available (typed or resetCode), the new password is
     * non-empty and the confirmation s is non-empty; e.g. resetCode set, code field empty, new
     * "a", confirm "b" enables it, because equality is checked only on submit.
     */
    public void updateSubmitFromConfirm(Editable s) {
        if (!TextUtils.isEmpty(codeInput.getText()) || !TextUtils.isEmpty(resetCode)) {
            if (!TextUtils.isEmpty(newPasswordInput.getText())) {
                if (!TextUtils.isEmpty(s)) {
                    submitButton.setEnabled(true);
                    return;
                }
            }
        }

        submitButton.setEnabled(false);
    }

    /**
     * Same rule as updateSubmitFromConfirm with the roles swapped: s is the new password and the
     * confirmation is read from its field.
     */
    public void updateSubmitFromNewPassword(Editable s) {
        if (!TextUtils.isEmpty(codeInput.getText()) || !TextUtils.isEmpty(resetCode)) {
            if (!TextUtils.isEmpty(confirmPasswordInput.getText())) {
                if (!TextUtils.isEmpty(s)) {
                    submitButton.setEnabled(true);
                    return;
                }
            }
        }
        submitButton.setEnabled(false);
    }

    /**
     * Checks the typed code s with both password fields but does not consult resetCode, so an
     * empty s disables submit even when a caller code exists.
     */
    public void updateSubmitFromCode(Editable s) {
        if (!TextUtils.isEmpty(newPasswordInput.getText())) {
            if (!TextUtils.isEmpty(confirmPasswordInput.getText())) {
                if (!TextUtils.isEmpty(s)) {
                    submitButton.setEnabled(true);
                    return;
                }
            }
        }
        submitButton.setEnabled(false);
    }

    private void onSubmitClick(View view) {
        resetPassword();
    }

    private void onSendCodeClick(View view) {
        sendResetCode();
    }

    public void sendResetCode() {
        // The button stays disabled for 60 * 1000 ms, that is 60 seconds; the delayed task
        // re-enables it only if the activity is not finishing.
        sendCodeButton.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    sendCodeButton.setEnabled(true);
                }
            }
        }, 60 * 1000);
        // showMessage here is paired with dismissProgress in both callbacks below.
        showMessage("");
        // Both outcomes end in a toast; a failure puts the server message into the send_code_error
        // string.
        AccountRepository.getInstance().sendCode(null, 0, new AccountRepository.SendCodeCallback() {
            @Override
            public void onSuccess() {
                dismissProgress();
                ToastUtils.INSTANCE.showToastRes(ResetPasswordActivity.this, R.string.code_sent);
            }

            @Override
            public void onFailure(int code, String message) {
                dismissProgress();
                ToastUtils.INSTANCE.showToast(ResetPasswordActivity.this, getString(R.string.send_code_error, message));
            }
        });
    }

    public void resetPassword() {
        // Both fields are trimmed before comparing, so "abc " and "abc" match and "abc" is what
        // gets sent.
        String newPassword = newPasswordInput.getText().toString().trim();
        String confirmPassword = confirmPasswordInput.getText().toString().trim();

        // A mismatch stops here with a toast, before any dialog is shown or request sent.
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            Toast.makeText(this, R.string.password_mismatch, Toast.LENGTH_SHORT).show();
            return;
        }

        // Non-cancelable loading dialog blocks further input until a callback dismisses it.
        AppDialog dialog = new AppDialog.AppDialogBuilder(this).setMessage(R.string.submitting).setLoading(true, 10).setCancelable(false).build();
        dialog.show();

        // The caller's resetCode takes priority; the typed code is used only when resetCode is
        // null or empty.
        String verifyCode = resetCode;
        if (TextUtils.isEmpty(resetCode)) {
            verifyCode = codeInput.getText().toString();
        }
        AccountRepository.getInstance().resetPassword(null, verifyCode, newPassword, new ApiCallback<StatusResult>() {
            @Override
            public void onSuccess(StatusResult result) {
                // A callback may arrive after the screen has begun closing; in that case nothing
                // is touched.
                if (isFinishing()) {
                    return;
                }
                Toast.makeText(ResetPasswordActivity.this, R.string.password_reset_success, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (isFinishing()) {
                    return;
                }
                dialog.dismiss();
                Toast.makeText(ResetPasswordActivity.this, getString(R.string.reset_password_error, msg), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
