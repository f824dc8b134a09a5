/*
 * Runs the SMS-code login screen: the user types a mobile number, asks for a code, and signs in
 * with it, while the stored company server info is refreshed in the background. The widgets bound
 * in initView are used by initListener and initData, so both need initView to have run first.
 * Login is a chain where each step starts only when the one before succeeds: doLogin, then
 * fetchHistoryConfig, then showCompanyNameDialog, then enterMainActivity. Sending a code starts a
 * countdown that keeps the send button disabled. The mobile number and the agreement state are
 * shared with LoginActivity through its static fields.
 */
package com.ixviria.qxda.login;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.annotation.NonNull;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.github.chat.model.HistoryMsgConfigInfo;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.base.BaseEnjoyActivity;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.im.ui.setting.ResetPasswordActivity;
import com.ixviria.qxda.im.widget.CountDownTextView;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.AppUpgradeInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.LoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.ui.AppGlobals;
import app.ui.AppSdk;
import app.ui.AppSettingsOpener;
import app.ui.BaseApplication;
import app.ui.BaseObserver;
import app.ui.AppDialog;
import app.ui.ConversationFilter;
import app.ui.DatabaseHelper;
import app.ui.ErrorLogger;
import app.ui.FlagNameUtil;
import app.ui.HostUtils;
import app.ui.HttpClient;
import app.ui.JsonUtils;
import app.ui.MainScheduler;
import app.ui.TextViewExtKt;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import app.ui.RuntimeConfig;
import app.ui.ResponseConverter;
import app.ui.SdkCore;
import app.ui.ApiCallback;
import app.ui.SdkManager;
import app.ui.SimpleTextWatcher;
import app.ui.SmsApi;
import app.ui.SyncApiClient;
import app.ui.ToastUtils;
import app.ui.SingleToast;

/**
 * Screen controller. Text watchers and the countdown callback keep the send and login buttons'
 * enabled state in step with the inputs.
 */
public class SMSLoginActivity extends BaseEnjoyActivity implements View.OnClickListener {
    public static final String TAG = "SMSLoginActivity";
    public CheckBox agreementCheckBox;
    public TextView agreementView;
    public Button loginButton;
    public EditText mobileEditText;
    public TextView companyNameView;
    public TextView companyCodeView;
    public EditText codeEditText;
    public CountDownTextView countDownView;
    /**
     * True while the send-code countdown is ticking. onMobileTextChanged reads it so that editing
     * the number does not re-enable sending in the middle of a countdown.
     */
    public boolean isCountingDown = false;
    /**
     * Ties the countdown view to the send button. Ticks show the remaining seconds and set the
     * counting flag; finishing restores the send label, re-enables the button and clears the flag.
     */
    public final CountDownTextView.CountDownCallback countDownCallback = new CountDownTextView.CountDownCallback() {
        @Override
        public void onFinish2(CountDownTextView countDownView) {
            SMSLoginActivity.this.countDownView.setEnabled(true);
            SMSLoginActivity.this.isCountingDown = false;
            SMSLoginActivity.this.countDownView.setText(R.string.sendCodeText);
        }

        @Override
        public void onTick2(CountDownTextView countDownView, long time) {
            // A tick of 0 changes neither the text nor the flag.
            if (time != 0) {
                SMSLoginActivity.this.isCountingDown = true;
                SMSLoginActivity.this.countDownView.setText(time + " s");
            }
        }
    };

    /**
     * Shows the formatted company name only when the stored info has a non-empty name; otherwise
     * the view is hidden. It runs from the lookup's onComplete, so it reflects whatever info is
     * stored by then.
     */
    private void showCompanyName() {
        CompanyServerInfo info = BaseApplication.getInstance().getCompanyServerInfo();
        if (info != null && !TextUtils.isEmpty(info.companyName)) {
            this.companyNameView.setText(getString(R.string.companyNameFormat, new Object[]{info.companyName}));
            this.companyNameView.setVisibility(0);
        } else {
            this.companyNameView.setVisibility(8);
        }
    }

    /**
     * Does nothing when no company info or no company code is stored. Otherwise it posts the code
     * to the common servers and replaces the stored info with the answer.
     */
    private void fetchCompanyServer() {
        final CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
        if (serverInfo != null && !TextUtils.isEmpty(serverInfo.companyCode)) {
            // An anonymous HashMap subclass with the single companyCode entry. The same map is
            // passed both as the JSON body source and as the params argument of each post.
            final Map<String, String> params = new HashMap<String, String>() {
                {
                    put("companyCode", serverInfo.companyCode);
                }
            };
            // The lookup is only attempted when a company code is already stored. Each common
            // server is tried in list order, and the first response that succeeds and carries a
            // valid CompanyServerInfo is kept. If no server answers validly, nothing is emitted
            // and the stream only completes.
            addObserver(Flowable.defer(new Callable<Flowable<CommonResult<CompanyServerInfo>>>() {
                @Override
                public Flowable<CommonResult<CompanyServerInfo>> call() throws Exception {
                    // Server discovery and every post run inside defer, so nothing touches the
                    // network until subscription, and that happens on the io scheduler.
                    AppCommonServerInfo commonServerInfo = AppSdk.resolveCommonServer();
                    CommonResult result = null;
                    if (commonServerInfo != null) {
                        List<String> commonServer = commonServerInfo.commonServer;
                        if (commonServer != null && !commonServer.isEmpty()) {
                            for (String server : commonServerInfo.commonServer) {
                                // A server given as an IP URL is posted to as it is; a host-name
                                // server goes through address resolution in the else branch.
                                if (HostUtils.isIpUrl(server)) {
                                    CommonResult candidate = SyncApiClient.post(ResponseConverter.buildServerInfoUrl(server),
                                            SdkManager.createJsonBody(params), params);
                                    if (candidate != null && candidate.isSuccess()) {
                                        Object model = candidate.model;
                                        if (model != null && ((CompanyServerInfo) model).isValid()) {
                                            result = candidate;
                                            break;
                                        }
                                    }
                                } else {
                                    // Try each resolved address of the host in its place
                                    String host = HostUtils.getHost(server);
                                    if (FlagNameUtil.isNotEmpty(host)) {
                                        for (String address : SyncApiClient.resolveHost(host)) {
                                            if (FlagNameUtil.isNotEmpty(address)) {
                                                // Every occurrence of the host text is replaced. For
                                                // example, a server string containing host H, with a
                                                // resolved address A, becomes the same string with A
                                                // wherever H was.
                                                String resolvedServer = server.replace(host, address);
                                                CommonResult candidate = SyncApiClient.post(ResponseConverter.buildServerInfoUrl(resolvedServer),
                                                        SdkManager.createJsonBody(params), params);
                                                if (candidate != null && candidate.isSuccess()) {
                                                    Object model = candidate.model;
                                                    if (model != null && ((CompanyServerInfo) model).isValid()) {
                                                        // Records which resolved form of this server gave a
                                                        // valid answer.
                                                        AppSdk.saveAddressIp(server, resolvedServer);
                                                        result = candidate;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Returning an empty Flowable instead of null keeps the stream valid. The
                    // observer then gets completion with no success call.
                    if (result == null) {
                        return Flowable.empty();
                    }
                    return Flowable.just(result);
                }
            }).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread()).subscribeWith(new BaseObserver<CommonResult<CompanyServerInfo>>() {
                @Override
                public void handleError(Throwable e) {
                }

                @Override
                public void onSuccess(CommonResult<CompanyServerInfo> model) {
                    if (model != null && model.isSuccess()) {
                        CompanyServerInfo companyServerInfo = model.model;
                        // The code sent in the request is copied onto the new info before it
                        // replaces the stored one, so the stored company code stays the same
                        // across the refresh.
                        companyServerInfo.companyCode = serverInfo.companyCode;
                        BaseApplication.getInstance().setCompanyServerInfo(companyServerInfo);
                    }
                }

                @Override
                public void onComplete() {
                    // Runs after the stream completes, whether or not a result was stored, so the
                    // name view shows the newest info available.
                    SMSLoginActivity.this.showCompanyName();
                }
            }));
        }
    }

    @Override
    public void initData() {
        // Company fields are filled from stored info when present, and the company lookup starts
        // at the end.
        super.initData();
        CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
        if (serverInfo != null) {
            this.companyCodeView.setText(serverInfo.companyCode);
            this.companyNameView.setText(serverInfo.companyName);
        }
        String lastMobile = DatabaseHelper.getString("last_login_mobile_key", "");
        String lastTelZone = DatabaseHelper.getString("last_login_tel_zone_key", "");
        // A number carried over from LoginActivity takes priority over the last saved login
        // number.
        if (FlagNameUtil.isNotEmpty(LoginActivity.mobile)) {
            this.mobileEditText.setText(LoginActivity.mobile);
        } else if (!TextUtils.isEmpty(lastMobile)) {
            this.mobileEditText.setText(lastMobile);
        }
        // Sending is enabled at once only when both a last mobile and a last zone are saved.
        // Without them, the user must type at least five characters before onMobileTextChanged
        // enables it.
        if (!TextUtils.isEmpty(lastMobile) && !TextUtils.isEmpty(lastTelZone)) {
            this.countDownView.setEnabled(true);
        }
        fetchCompanyServer();
    }

    @Override
    public void initListener() {
        // Each click is routed to a private handler that forwards to the public action.
        findViewById(R.id.changeCompany).setOnClickListener(view -> onChangeCompanyClick(view));
        findViewById(R.id.backToLogin).setOnClickListener(view -> onBackToLoginClick(view));
        findViewById(R.id.login).setOnClickListener(view -> onLoginClick(view));
        findViewById(R.id.sendCode).setOnClickListener(view -> onSendCodeClick(view));
        // The send-code view and the countdown view are the same widget, found by R.id.sendCode in
        // initView.
        this.countDownView.setCallback(this.countDownCallback);
        findViewById(R.id.agreementToggle).setOnClickListener(view -> onAgreementToggleClick(view));
        // Each edit of the mobile field re-evaluates the send and login buttons and copies the
        // trimmed text to LoginActivity.mobile.
        this.mobileEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                SMSLoginActivity.this.onMobileTextChanged(editable);
            }
        });
        // Each edit of the code field re-evaluates the login button through onCodeTextChanged.
        this.codeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                SMSLoginActivity.this.onCodeTextChanged(editable);
            }
        });
        String agreementLink = getString(R.string.agreementLink);
        String privacyLink = getString(R.string.privacyLink);
        // Makes the agreement and privacy link texts inside the agreement sentence clickable, in
        // the link color. The callback gets the clicked text and compares it with the same string
        // resources to choose which configured page to open.
        TextViewExtKt.setClickableParts(this.agreementView, getResources().getColor(R.color.linkColor), getString(R.string.agreementText), new String[]{agreementLink, privacyLink}, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String url) {
                if (TextUtils.equals(url, SMSLoginActivity.this.getString(R.string.agreementLink))) {
                    AppSettingsOpener.openWebPage(SMSLoginActivity.this, AppSdk.getAppConfig().agreement_chuanshu);
                    return null;
                } else if (!TextUtils.equals(url, SMSLoginActivity.this.getString(R.string.privacyLink))) {
                    return null;
                } else {
                    AppSettingsOpener.openWebPage(SMSLoginActivity.this, AppSdk.getAppConfig().privacy_chuanshu);
                    return null;
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        this.loginButton = (Button) findViewById(R.id.login);
        this.companyCodeView = (TextView) findViewById(R.id.companyCode);
        this.companyNameView = (TextView) findViewById(R.id.companyName);
        this.mobileEditText = (EditText) findViewById(R.id.mobileEditText);
        this.codeEditText = (EditText) findViewById(R.id.codeEditText);
        this.agreementCheckBox = (CheckBox) findViewById(R.id.agreementCheckBox);
        this.agreementView = (TextView) findViewById(R.id.agreementView);
        this.countDownView = (CountDownTextView) findViewById(R.id.sendCode);
        // The checkbox starts from LoginActivity.checkTip, so the agreement choice carries over
        // between the two login screens.
        this.agreementCheckBox.setChecked(LoginActivity.checkTip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.smsLogin;
    }

    /**
     * Positive action of the recently-deleted-account dialog: it closes the dialog and goes on
     * into the app with the same login data.
     */
    public final void onLoginDialogConfirm(AppDialog dialog, LoginResult model, String mobile, boolean isFirstLogin, HistoryMsgConfigInfo historyMsgConfigInfo, View v) {
        dialog.dismiss();
        enterMainActivity(model, mobile, isFirstLogin, historyMsgConfigInfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Opens SelectCompanyAct marked as a company change that the user can back out of.
     */
    private void onChangeCompanyClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_change_company", true);
        bundle.putBoolean("is_can_back_key", true);
        AppSettingsOpener.openWithBundle(this, SelectCompanyAct.class, bundle);
    }

    /**
     * Starts LoginActivity and closes this screen, so back navigation does not return here.
     */
    public void backToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void onBackToLoginClick(View view) {
        backToLogin();
    }

    private void onLoginClick(View view) {
        doLogin();
    }

    private void onSendCodeClick(View view) {
        sendSmsCode();
    }

    /**
     * checkTip is set to the inverse of the current state before the box is flipped, so afterwards
     * both agree. For example, with the box unchecked, checkTip becomes true and the box becomes
     * checked.
     */
    private void onAgreementToggleClick(View view) {
        LoginActivity.checkTip = !this.agreementCheckBox.isChecked();
        CheckBox checkBox = this.agreementCheckBox;
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * A code of three or more characters defers to updateLoginButton, which also checks the mobile
     * field; a shorter code disables login directly.
     */
    public void onCodeTextChanged(Editable s2) {
        if (s2.toString().length() > 2) {
            updateLoginButton();
        } else {
            this.loginButton.setEnabled(false);
        }
    }

    /**
     * Example: "12345" with no countdown running enables sending; the same text during a countdown
     * keeps it disabled. The text is trimmed before its length is counted.
     */
    public void onMobileTextChanged(Editable s2) {
        String mobile = s2.toString().trim();
        if (mobile.length() >= 5 && !this.isCountingDown) {
            this.countDownView.setEnabled(true);
        } else {
            this.countDownView.setEnabled(false);
        }
        updateLoginButton();
        LoginActivity.mobile = mobile;
    }

    /**
     * Returns true only when upgrade info with a non-empty URL exists and the app config marks the
     * Android version as limited. In that case it opens the URL first. doLogin stops when this
     * returns true.
     */
    public boolean checkAppUpgrade() {
        AppUpgradeInfo upgradeInfo = AppSdk.getUpgradeInfo();
        if (upgradeInfo == null || !FlagNameUtil.isNotEmpty(upgradeInfo.url) || !AppSdk.getAppConfig().isAndroidVersionLimited()) {
            return false;
        }
        openUpgradeUrl(upgradeInfo);
        return true;
    }

    private void openUpgradeUrl(AppUpgradeInfo upgradeInfo) {
        // The URL check is repeated so that this helper also guards on its own.
        if (upgradeInfo != null && !FlagNameUtil.isEmpty(upgradeInfo.url)) {
            AppSettingsOpener.openUrl(this, upgradeInfo.url);
        }
    }

    /**
     * Sends a code to the locale prefix joined directly to the trimmed mobile number.
     */
    public void sendSmsCode() {
        String telZoneCode = SdkManager.getLocalePrefix();
        String mobile = this.mobileEditText.getText().toString().trim();
        // Exactly 11 characters are required. The five-character rule in onMobileTextChanged only
        // enables the button; this check decides whether a code is requested.
        if (FlagNameUtil.getLength(mobile) != 11) {
            ToastUtils.INSTANCE.showCenterToastRes(this, R.string.mobileInvalid);
            return;
        }
        // Each callback path below hides this loading indicator.
        showLoading("");
        SmsApi.getInstance().sendCode(telZoneCode + mobile, new SmsApi.SmsCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                SMSLoginActivity.this.hideLoading();
                // Error handling: a missing company shows the account dialog, a missing user shows
                // a message dialog, code -1001 shows a fixed long toast, and any other code shows
                // a formatted toast with the server message.
                if (ResponseConverter.isCompanyNotExist(errorCode)) {
                    CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
                    // The dialog text is built from the stored company code and name, so stored
                    // company info must exist at this point.
                    LoginActivity.showAccountDialog(SMSLoginActivity.this, SMSLoginActivity.this.getString(R.string.companyNotExistFormat, new Object[]{companyServerInfo.companyCode, companyServerInfo.companyName}));
                } else if (ResponseConverter.isUserNotExist(errorCode)) {
                    CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
                    LoginActivity.showMessageDialog(SMSLoginActivity.this, SMSLoginActivity.this.getString(R.string.userNotExistFormat, new Object[]{serverInfo.companyCode, serverInfo.companyName}));
                } else if (-1001 == errorCode) {
                    SingleToast.showLong(SMSLoginActivity.this, "请求验证码超时，请稍后再试");
                } else {
                    ToastUtils.INSTANCE.showToast(SMSLoginActivity.this, SMSLoginActivity.this.getString(R.string.sendCodeFailedFormat, new Object[]{errorMessage}));
                }
            }

            @Override
            public void onSuccess() {
                // The countdown starts only after the server confirms the send, so a failed send
                // leaves the button usable.
                SMSLoginActivity.this.startCountDown();
                SMSLoginActivity.this.hideLoading();
                ToastUtils.INSTANCE.showToastRes(SMSLoginActivity.this, R.string.codeSent);
            }
        });
    }

    /**
     * Login is attempted only if the agreement is checked, no forced upgrade is pending and the
     * number has 11 characters. Only then is the button disabled and SmsApi called with the
     * prefix, number and trimmed code.
     */
    public void doLogin() {
        if (!this.agreementCheckBox.isChecked()) {
            ToastUtils.INSTANCE.showCenterToastRes(this, R.string.mustAgreeTerms);
        } else if (checkAppUpgrade()) {
        } else {
            // The zone and mobile are kept final because the success callback saves them as the
            // last login.
            final String telZoneCode = SdkManager.getLocalePrefix();
            final String mobile = this.mobileEditText.getText().toString().trim();
            String code = this.codeEditText.getText().toString().trim();
            if (FlagNameUtil.getLength(mobile) != 11) {
                ToastUtils.INSTANCE.showCenterToastRes(this, R.string.mobileInvalid);
                return;
            }
            // The button stays disabled during the request. onError and the deleted-account cancel
            // action turn it back on; a successful login leaves it off.
            this.loginButton.setEnabled(false);
            showLoading(R.string.loggingIn);
            SmsApi.getInstance().login(telZoneCode + mobile, code, new SmsApi.LoginCallback() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // A result that arrives while the screen is finishing is ignored, and nothing
                    // is saved.
                    if (!SMSLoginActivity.this.isFinishing()) {
                        DatabaseHelper.putString("last_login_tel_zone_key", telZoneCode);
                        DatabaseHelper.putString("last_login_mobile_key", mobile);
                        // The keys are per user: the user id is appended, so an id of 42 gives the
                        // key first_login_is_enable42.
                        String key = "first_login_is_enable" + loginResult.getUserId();
                        String key2 = "first_login_timestamp" + loginResult.getUserId();
                        int enable = DatabaseHelper.getInt(key, -1);
                        long timestamp = DatabaseHelper.getLong(key2, -1L);
                        // Both stored values must be positive. Then the saved first-login data is
                        // restored and the flow goes on with isFirstLogin false. Any missing value
                        // reads as -1, so the flow goes on with true.
                        if (timestamp > 0 && enable > 0) {
                            ConversationFilter.INSTANCE.saveFirstLogin(enable, timestamp);
                            SMSLoginActivity.this.fetchHistoryConfig(mobile, loginResult, false);
                            return;
                        }
                        SMSLoginActivity.this.fetchHistoryConfig(mobile, loginResult, true);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    // An error that arrives while the screen is finishing is dropped without
                    // touching the views.
                    if (SMSLoginActivity.this.isFinishing()) {
                        return;
                    }
                    SMSLoginActivity.this.hideLoading();
                    // Same branching as in sendSmsCode. Here a non-empty server message is shown
                    // with its code, and an empty one falls back to a prefixed text that shows the
                    // code.
                    if (ResponseConverter.isCompanyNotExist(errorCode)) {
                        CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
                        LoginActivity.showAccountDialog(SMSLoginActivity.this, SMSLoginActivity.this.getString(R.string.companyNotExistFormat, new Object[]{companyServerInfo.companyCode, companyServerInfo.companyName}));
                    } else if (ResponseConverter.isUserNotExist(errorCode)) {
                        CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
                        LoginActivity.showMessageDialog(SMSLoginActivity.this, SMSLoginActivity.this.getString(R.string.userNotExistFormat, new Object[]{serverInfo.companyCode, serverInfo.companyName}));
                    } else if (-1001 == errorCode) {
                        SingleToast.showLong(SMSLoginActivity.this, "登录超时，请稍后再试");
                    } else if (FlagNameUtil.isNotEmpty(errorMessage)) {
                        ToastUtils.INSTANCE.showToast(SMSLoginActivity.this, errorCode + " " + errorMessage);
                    } else {
                        ToastUtils.INSTANCE.showToast(SMSLoginActivity.this, "登录失败:" + errorCode + " " + errorMessage);
                    }
                    SMSLoginActivity.this.loginButton.setEnabled(true);
                }
            });
        }
    }

    /**
     * Gets the history-message config with type=all from the app server address. When the response
     * parses as a successful result with a model, the model is saved and passed to
     * showCompanyNameDialog; otherwise loading is hidden and a long toast is shown.
     */
    public void fetchHistoryConfig(final String mobile, final LoginResult model, final boolean isFirstLogin) {
        final String url = ResponseConverter.getHistoryMsgConfigUrl(RuntimeConfig.appServerAddress);
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("type", "all");
        HttpClient.get(url, arrayMap, new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The response string is parsed with a Gson TypeToken so that the generic model
                // type survives.
                CommonResult<HistoryMsgConfigInfo> commonResult = (CommonResult) JsonUtils.fromJsonType(response, new TypeToken<CommonResult<HistoryMsgConfigInfo>>() {
                }.getType());
                // On this path and in onFailure the login button stays disabled, because doLogin
                // turned it off and only its onError re-enables it.
                if (commonResult == null || !commonResult.isSuccess() || commonResult.model == null) {
                    SMSLoginActivity.this.hideLoading();
                    SingleToast.showLong(SMSLoginActivity.this, "获取配置解析内容失败...");
                    return;
                }
                ConversationFilter.INSTANCE.saveHistoryMsgConfig(commonResult.model);
                SMSLoginActivity.this.showCompanyNameDialog(model, mobile, isFirstLogin, commonResult.model);
            }

            @Override
            public void onFailure(int errorCode, String status) {
                SMSLoginActivity.this.hideLoading();
                // Code -1001 gets a fixed message; otherwise an empty status shows only the code,
                // and a non-empty status shows the code and status.
                if (-1001 == errorCode) {
                    SingleToast.showLong(SMSLoginActivity.this, "登录超时，请稍后再试");
                } else if (FlagNameUtil.isEmpty(status)) {
                    SingleToast.showLong(SMSLoginActivity.this, "获取配置失败 -> " + errorCode);
                } else {
                    SingleToast.showLong(SMSLoginActivity.this, errorCode + " " + status);
                }
            }
        });
    }

    /**
     * Counts down from 60. The button is disabled along with it, so a repeat send needs onFinish2
     * to run first.
     */
    public final void startCountDown() {
        this.countDownView.startCountDown(60L);
        this.countDownView.setEnabled(false);
    }

    /**
     * Initializes app services, reports a login event and saves the user id and token into the
     * "config" preferences before any dialog. So these happen even if the user then cancels the
     * deleted-account dialog.
     */
    public final void showCompanyNameDialog(LoginResult model, String mobile, boolean isFirstLogin, @NonNull HistoryMsgConfigInfo historyMsgConfigInfo) {
        BaseApplication.getInstance().initAppServices();
        AppSdk.INSTANCE.reportEventAsync(BaseApplication.getInstance(), "login");
        getSharedPreferences("config", 0).edit().putString("id", model.getUserId()).putString("token", model.getToken()).apply();
        // A recently deleted account must be confirmed in a dialog that can't be dismissed by back
        // or outside touch. Cancelling hides loading and re-enables login; confirming continues
        // into the app.
        if (model.isRecentlyDeleted()) {
            CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
            new AppDialog.AppDialogBuilder(this)
                    .title(getString(R.string.deletedAccountTitle))
                    .content(getString(R.string.deletedAccountFormat, new Object[]{serverInfo.companyCode, serverInfo.companyName}))
                    .negativeText(getString(R.string.cancel)).positiveText(getString(R.string.confirm))
                    .cancelable(false).canceledOnTouchOutside(false)
                    .onPositive((dialog, which) -> onLoginDialogConfirm(dialog, model, mobile, isFirstLogin, historyMsgConfigInfo, null))
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                        hideLoading();
                        this.loginButton.setEnabled(true);
                    })
                    .show();
            return;
        }
        enterMainActivity(model, mobile, isFirstLogin, historyMsgConfigInfo);
    }

    /**
     * Login needs at least five characters of mobile and at least three of code. Here raw lengths
     * are used without trimming, unlike the mobile watcher.
     */
    public void updateLoginButton() {
        if (TextUtils.isEmpty(this.mobileEditText.getText()) || TextUtils.isEmpty(this.codeEditText.getText())) {
            this.loginButton.setEnabled(false);
        } else {
            this.loginButton.setEnabled(this.mobileEditText.getText().length() >= 5 && this.codeEditText.getText().length() > 2);
        }
    }

    /**
     * Skips everything if the screen is finishing. Otherwise it applies the history config for the
     * user, hides loading, logs into chat with the user id and token, registers the chat listeners
     * and starts MainActivity.
     */
    public final void enterMainActivity(LoginResult model, String mobile, boolean isFirstLogin, @NonNull HistoryMsgConfigInfo historyMsgConfigInfo) {
        if (isFinishing()) {
            return;
        }
        ConversationFilter.applyHistoryConfig(model.getUserId(), isFirstLogin, historyMsgConfigInfo);
        hideLoading();
        // The proxy is applied only in debug builds, before the chat login.
        if (SdkCore.isDebug()) {
            BaseApplication.getInstance().applyImProxy();
        }
        AppGlobals.chatManager.loginChat(model.getUserId(), model.getToken());
        BaseApplication.getInstance().initChatManagerListeners();
        ErrorLogger.log(TAG, "Starting MainActivity from SMSLoginActivity");
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(268468224);
        startActivity(intent);
        // Newly registered users also get ResetPasswordActivity on top of MainActivity, with the
        // reset code, a skip option and the mobile number. Other users get a login event reported.
        if (model.isRegister()) {
            AppSdk.INSTANCE.reportEventAsync(BaseApplication.getInstance(), "register");
            Intent intent2 = new Intent(this, ResetPasswordActivity.class);
            intent2.putExtra("resetCode", model.getResetCode());
            intent2.putExtra("isCanSkip", true);
            intent2.putExtra("mobileNumber", mobile);
            startActivity(intent2);
        } else {
            AppSdk.INSTANCE.reportEventAsync(BaseApplication.getInstance(), "login");
        }
        setResult(-1);
        ErrorLogger.log(TAG, "SMSLoginActivity finish()");
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103 && resultCode == -1) {
            FlagNameUtil.isNotEmpty(data.getStringExtra("tel_zone_code"));
        }
    }
}
