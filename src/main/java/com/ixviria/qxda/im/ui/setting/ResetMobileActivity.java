/*
 * Changes the signed-in user's mobile number using a verification code sent to the new number. The
 * current number comes from the chat SDK's cached profile, or else from the last saved login
 * mobile. Requesting a code and submitting both prefix the new number with a zone read from a
 * string resource, followed by a space. A successful change saves the new zone and number as the
 * last login values, asks the SDK to refresh the profile, and finishes with RESULT_OK. Failures
 * leave the screen open and show a toast.
 */
package com.ixviria.qxda.im.ui.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.BaseActivity;
import com.prilara.im.kit.net.base.StatusResult;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.widget.CountDownTextView;

import app.ui.AppDialog;
import app.ui.AppService;
import app.ui.FlagNameUtil;
import app.ui.DatabaseHelper;
import app.ui.ApiCallback;
import app.ui.SimpleTextWatcher;
import app.ui.ToastUtils;

public class ResetMobileActivity extends BaseActivity {

    public CountDownTextView countDownView;
    public EditText codeInput;
    public EditText oldMobileText;
    public EditText newMobileInput;
    public Button submitButton;
    public FrameLayout countDownFrame;

    @Override
    public int getLayoutId() {
        return R.layout.o0O00o;
    }

    @Override
    public void initViews() {
        super.initViews();

        submitButton = findViewById(R.id.o00o0000);
        codeInput = findViewById(R.id.o000O0oO);
        oldMobileText = findViewById(R.id.o00oOoOo);
        newMobileInput = findViewById(R.id.o0oOo0);
        countDownView = findViewById(R.id.oOo00ooo);
        countDownFrame = findViewById(R.id.o000O0oo);
    }

    @Override
    public void initData() {
        setTitle(R.string.o0OO0OoO);

        // A profile with an empty mobile falls back to the stored last login mobile, or to an
        // empty string if none was saved. resetMobile writes that key after a successful change.
        UserInfo userInfo = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        if(userInfo!=null&& FlagNameUtil.isNotEmpty(userInfo.mobile)){
            oldMobileText.setText(userInfo.mobile);
        }else{
            oldMobileText.setText(DatabaseHelper.getString("last_login_mobile_key", ""));
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        countDownView.setOnClickListener(this::onSendCodeClick);

        countDownView.setCallback(countDownCallback);
        submitButton.setOnClickListener(this::onSubmitClick);

        // Each watcher checks the field it watches through the untrimmed Editable and the other
        // field after trimming. Submit is therefore enabled only while both the code and the new
        // mobile hold text, whichever was edited last.
        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitForMobile(s);
            }
        });
        newMobileInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitForCode(s);
            }
        });
    }

    /**
     * Same label scheme as the deletion screen: remaining seconds on each tick, the zero tick
     * skipped, and onFinish2 re-enabling the view with the resend text.
     */
    public final CountDownTextView.CountDownCallback countDownCallback = new CountDownTextView.CountDownCallback() {
        @Override
        public void onTick2(CountDownTextView view, long second) {
            if (second != 0)
                countDownView.setText(second + " s");
        }

        @Override
        public void onFinish2(CountDownTextView view) {
            countDownView.setEnabled(true);
            countDownView.setText(R.string.o00o000O);
        }
    };

    private void onSendCodeClick(View view) {
        sendVerifyCode();
    }

    /**
     * Runs only after a code request succeeds, keeping the view disabled until the countdown
     * finishes.
     */
    private void startCountDown() {
        countDownView.startCountDown(60);
        countDownView.setEnabled(false);
    }

    private void onSubmitClick(View view) {
        resetMobile();
    }

    public void updateSubmitForMobile(Editable s) {
        if (TextUtils.isEmpty(newMobileInput.getText().toString().trim()) || TextUtils.isEmpty(s)) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    public void updateSubmitForCode(Editable s) {
        if (TextUtils.isEmpty(codeInput.getText().toString().trim()) || TextUtils.isEmpty(s)) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    /**
     * Needs a non-empty trimmed new mobile; without one it shows a toast and sends nothing. The
     * request target is the zone, a space, then the number, e.g. zone "86" and "5551234" give "86
     * 5551234".
     */
    public void sendVerifyCode() {
        String newMobile = newMobileInput.getText().toString().trim();
        String telZone = getString(R.string.o0ooOoo);
        if (TextUtils.isEmpty(newMobile)) {
            Toast.makeText(ResetMobileActivity.this, R.string.o00OOOoO, Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading("");

        AppService.getInstance().requestAuthCode(telZone + " " + newMobile, 1, new AppService.GeneralCallback() {
            // On failure only the loading indicator is hidden and the countdown is not started, so
            // the send view stays enabled for another try.
            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                ToastUtils.INSTANCE.showToast(ResetMobileActivity.this, getString(R.string.oOo00ooo, message));
            }

            @Override
            public void onSuccess() {
                startCountDown();
                hideLoading();
                ToastUtils.INSTANCE.showToastRes(ResetMobileActivity.this, R.string.oO00oO0o);
            }
        });
    }

    /**
     * Does not check the fields itself and relies on the watchers keeping submit disabled until
     * both hold text. The dialog cannot be cancelled, so it stays up until a callback dismisses
     * it.
     */
    public void resetMobile() {

        AppDialog loadingDialog = new AppDialog.AppDialogBuilder(this)
                .messageRes(R.string.o0oooO0o)
                .progress(true, 10)
                .cancelable(false)
                .build();
        loadingDialog.show();

        String telZone = getString(R.string.o0ooOoo);
        String newMobile = newMobileInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        // Both callbacks return early once the activity is finishing, which skips the dialog
        // dismissal, the stored values and the toasts.
        AppService.getInstance().changeMobile(telZone + " " + newMobile, code, new ApiCallback<StatusResult>() {
            @Override
            public void onSuccess(StatusResult result) {
                if (ResetMobileActivity.this.isFinishing()) {
                    return;
                }
                // Saved so later screens, including the fallback in this screen's initData, see
                // the new zone and number.
                DatabaseHelper.putString("last_login_tel_zone_key", telZone);
                DatabaseHelper.putString("last_login_mobile_key", newMobile);
                Toast.makeText(ResetMobileActivity.this, getString(R.string.ooOOOOoo), Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();

                // The return value is ignored; passing true asks the SDK to fetch fresh user info
                // so the cached profile picks up the changed mobile.
                ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), true);
                // RESULT_OK tells the launching screen that the number changed before this one
                // closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (ResetMobileActivity.this.isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                Toast.makeText(ResetMobileActivity.this, getString(R.string.oO0OoOoO, message), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("tel_zone_code");
                if(FlagNameUtil.isNotEmpty(result)){
                }
            }
        }
    }

}
