/*
 * Lets the signed-in user delete their account after confirming a verification code sent to their
 * mobile. The number that is shown and sent comes from the chat SDK's cached user info, or from
 * the "mobile_key" intent extra when the cached mobile is missing or empty. Tapping the countdown
 * view requests a code, and only a successful request starts a countdown from 60 that locks the
 * view. Submitting posts the typed code to the company app server. On a successful result the
 * screen disconnects chat, wipes local preferences, HTTP state and WebView state, then returns to
 * MainActivity after a confirmation dialog.
 */
package com.ixviria.qxda.im.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.BaseActivity;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.im.widget.CountDownTextView;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;

import java.lang.reflect.Type;
import java.util.Map;

import app.ui.AppDialog;
import app.ui.AppGlobals;
import app.ui.AppService;
import app.ui.BaseApplication;
import app.ui.CheckedDialogAction;
import app.ui.DohKeyUtils;
import app.ui.FlagNameUtil;
import app.ui.HttpClient;
import app.ui.JsonUtils;
import app.ui.ResponseConverter;
import app.ui.ApiCallback;
import app.ui.SdkManager;
import app.ui.SimpleTextWatcher;
import app.ui.ToastUtils;
import com.google.gson.reflect.TypeToken;

public class DeleteAccountActivity extends BaseActivity {


    public CountDownTextView countDownView;
    public EditText codeInput;
    public TextView mobileText;
    public Button submitButton;

    /**
     * Fallback number from the launching intent. It starts as the empty string, but loadMobile
     * overwrites it with getStringExtra, which yields null when the extra is absent.
     */
    public String mobileFromIntent = "";

    @Override
    public int getLayoutId() {
        return R.layout.o00;
    }

    @Override
    public void initViews() {
        super.initViews();

        submitButton = findViewById(R.id.o00o0000);
        countDownView = findViewById(R.id.oOo00ooo);
        codeInput = findViewById(R.id.o000O0oO);
        mobileText = findViewById(R.id.o0oOo0O);

        // Runs after every edit so the submit button tracks whether a code has been typed.
        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton(s);
            }
        });
    }

    /**
     * Called from initData. The cached profile's mobile wins, and the intent value is used only
     * when that is empty, so a profile with no mobile still shows the number passed in.
     */
    public void loadMobile() {
        if (getIntent() != null) {
            mobileFromIntent = getIntent().getStringExtra("mobile_key");
        }
        String mobile = "";
        UserInfo userInfo = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        if(userInfo!=null){
            mobile = userInfo.mobile;
        }
        if(FlagNameUtil.isEmpty(mobile)){
            mobile = mobileFromIntent;
        }
        mobileText.setText(DohKeyUtils.formatMobile(mobile));
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.oO00o0O));

        loadMobile();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        countDownView.setOnClickListener(this::onSendCodeClick);
        countDownView.setCallback(countDownCallback);
        submitButton.setOnClickListener(this::onDeleteClick);

    }

    /**
     * Drives the label of the send-code view: each tick shows the remaining seconds, e.g. "42 s".
     * The zero tick is skipped, so the label goes straight to the resend text that onFinish2 sets
     * when it re-enables the view.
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
     * Called only after a code was sent successfully; disabling the view blocks further requests
     * until onFinish2 re-enables it.
     */
    private void startCountDown() {
        countDownView.startCountDown(60);
        countDownView.setEnabled(false);
    }

    private void onDeleteClick(View view) {
        deleteAccount();
    }
    /**
     * Checks input before any network work: an empty trimmed code or missing company server info
     * stops here with a toast. The loading dialog cannot be cancelled by the user and is dismissed
     * in both callbacks.
     */
    public void deleteAccount() {
        String code = codeInput.getText().toString().trim();
        if (FlagNameUtil.isEmpty(code)) {
            ToastUtils.INSTANCE.showToast(this, "请输入验证码");
            return;
        }
        CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
        if (companyServerInfo == null) {
            ToastUtils.INSTANCE.showToast(this, "公司信息为空");
            return;
        }
        AppDialog loadingDialog = new AppDialog.AppDialogBuilder(this)
                .message("提交中...")
                .progress(true, 10)
                .cancelable(false)
                .show();

        // The mobile is added only when the cached profile has none, using the intent value;
        // otherwise just the code is posted.
        Map<String, String> params = new ArrayMap<>();
        UserInfo userInfo = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        if(userInfo==null||FlagNameUtil.isEmpty(userInfo.mobile)){
            params.put("mobile", mobileFromIntent);
        }
        params.put("code", code);
        // Set before the request and cleared again only in onFailure; the success path leaves it
        // set.
        SdkManager.isInitialized = true;
        HttpClient.post(ResponseConverter.buildUrl(companyServerInfo.getAppServerAddress()), params, new ApiCallback<String>() {
            @Override
            public void onFailure(int code, String message) {
                if (loadingDialog != null) loadingDialog.dismiss();
                SdkManager.isInitialized = false;
                ToastUtils.INSTANCE.showToast(DeleteAccountActivity.this, message);
            }

            @Override
            public void onSuccess(String s) {
                // The TypeToken keeps the generic CommonResult<String> type, which erasure would
                // otherwise lose, so the JSON can be read into a typed result.
                Type type = new TypeToken<CommonResult<String>>() {
                }.getType();
                CommonResult<String> result = (CommonResult<String>) JsonUtils.fromJsonType(s, type);
                if (loadingDialog != null) loadingDialog.dismiss();
                // Both a null result and a non-success result keep the user on this screen with a
                // toast; only success runs the teardown below.
                if (result != null && result.isSuccess()) {
                    // Teardown order: chat connection and IM proxy first, then the "config" and
                    // "moment" preferences, the HTTP client, then WebView storage and cookies. The
                    // flush writes the cookie removal to disk.
                    AppGlobals.chatManager.disconnect(true, true);
                    BaseApplication.getInstance().cancelImProxy();
                    SharedPreferences defaultPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
                    defaultPreferences.edit().clear().apply();
                    SharedPreferences moment = getSharedPreferences("moment", Context.MODE_PRIVATE);
                    moment.edit().clear().apply();

                    HttpClient.reset();
                    //清除所有数据
                    WebStorage.getInstance().deleteAllData();
                    //webview清除所有cookie
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();

                    // The dialog cannot be cancelled and has only a positive button, so the user
                    // can leave only through returnToMain.
                    new AppDialog.AppDialogBuilder(DeleteAccountActivity.this)
                            .message("账号已注销，将退出登录？")
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .positiveText("确定")
                            .onPositive((dialog, doNotAgain) -> returnToMain(dialog, doNotAgain))
                            .build()
                            .show();
                } else {
                    if (result != null) {
                        ToastUtils.INSTANCE.showToast(DeleteAccountActivity.this, result.getMessage());
                    } else {
                        ToastUtils.INSTANCE.showToast(DeleteAccountActivity.this, "注销失败");
                    }
                }
            }
        });
    }

    /**
     * CLEAR_TOP removes any activities above an existing MainActivity in the task before it is
     * shown. This screen then finishes, and the fade replaces the default exit transition.
     */
    private void returnToMain(AppDialog dialog, CheckedDialogAction doNotAgain) {
        Intent intent1 = new Intent(DeleteAccountActivity.this, MainActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.putExtra("isKickedOff", false);
        startActivity(intent1);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Resolves the number the same way as loadMobile, cached profile first and then the intent
     * value, and asks the app service for a deletion code. The countdown starts only on success,
     * so after a failure the view stays tappable for a retry.
     */
    public void sendVerifyCode() {
        ToastUtils.INSTANCE.showToast(this, "请求验证码...");
        UserInfo userInfo = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        String mobile = null;
        if(userInfo==null){
        }else{
            mobile = userInfo.mobile;
        }
        if(FlagNameUtil.isEmpty(mobile)){
            mobile = mobileFromIntent;
        }
        AppService.getInstance().sendDeleteAccountCode(mobile, new AppService.GeneralCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.INSTANCE.showToast(DeleteAccountActivity.this, "发送验证码失败: " + errorCode + " " + message);
            }

            @Override
            public void onSuccess() {
                ToastUtils.INSTANCE.showToast(DeleteAccountActivity.this, "发送验证码成功");
                DeleteAccountActivity.this.startCountDown();
            }
        });
    }

    /**
     * Enables submit only when the code field is non-empty. Both checks read that same field's
     * untrimmed text, so a code of only spaces enables the button, but deleteAccount rejects it
     * after trimming.
     */
    public void updateSubmitButton(Editable s) {
        if (TextUtils.isEmpty(codeInput.getText()) || TextUtils.isEmpty(s)) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }
}
