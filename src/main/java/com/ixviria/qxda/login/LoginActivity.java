/*
 * Runs the phone-number-and-code login screen. On start it may show an account dialog or query the
 * user status, depending on SdkManager flags, then fills the company labels and the mobile and
 * zone fields from static state or from values saved after the last successful login, and
 * re-fetches the company server in the background. Login needs the agreement box ticked, no forced
 * upgrade and an 11-character mobile. It then calls LoginManager, saves the zone and mobile on
 * success, and fetches the history-message config. Only after that config parses does
 * completeLogin connect chat, store the id and token, and start MainActivity with a cleared task.
 * The static mobile and checkTip keep their values across instances, and the static dialog helpers
 * take any Activity.
 */
package com.ixviria.qxda.login;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.annotation.NonNull;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.github.chat.model.UserStatusInfo;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.base.BaseEnjoyActivity;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.im.ui.setting.DeleteAccountActivity;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.AppUpgradeInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.LoginResult;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.ui.AppDialog;
import app.ui.AppGlobals;
import app.ui.AppSdk;
import app.ui.AppSettingsOpener;
import app.ui.BaseApplication;
import app.ui.BaseObserver;
import app.ui.CheckedDialogAction;
import app.ui.RuntimeConfig;
import app.ui.ConversationFilter;
import app.ui.DatabaseHelper;
import app.ui.ErrorLogger;
import app.ui.FlagNameUtil;
import app.ui.HostUtils;
import app.ui.HttpClient;
import app.ui.JsonUtils;
import app.ui.MainScheduler;
import app.ui.LoginManager;
import app.ui.ResponseConverter;
import app.ui.ApiCallback;
import app.ui.SdkManager;
import app.ui.SimpleTextWatcher;
import app.ui.SyncApiClient;
import app.ui.TextViewExtKt;
import app.ui.ToastUtils;
import app.ui.SingleToast;

public class LoginActivity extends BaseEnjoyActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";

    /**
     * Shared by all instances. onMobileChanged rewrites it with the trimmed text on every edit,
     * initData reads it to prefill the field, and openDeleteAccount reads it to build the
     * mobile_key extra. While it is empty, initData falls back to the mobile saved by the last
     * successful login.
     */
    public static String mobile = "";
    public TextView telZoneTv;
    public Button loginButton;
    public TextView companyCodeTv;
    public TextView companyNameTv;
    public EditText mobileEt;
    public EditText codeEt;
    public CheckBox checkBox;
    public TextView agreementTv;
    /**
     * Agreement checkbox state kept across instances. initView applies it and onAgreementToggle
     * keeps it equal to the new checked state; it starts false, so the box starts unticked.
     */
    public static boolean checkTip;
    /**
     * Starts as the SdkManager locale prefix and is replaced by onActivityResult. When non-empty
     * it takes precedence over the saved zone in initData.
     */
    public String telZone = SdkManager.getLocalePrefix();

    @Override
    public void initData() {
        super.initData();
        // The flags select at most one startup action: isNightOverride shows the account-removed
        // dialog with the stored company code and name, otherwise isTestBuild starts a user status
        // query.
        if (SdkManager.isNightOverride) {
            CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
            String message = getString(R.string.account_removed_tip, companyServerInfo.companyCode, companyServerInfo.companyName);
            showMessageDialog(LoginActivity.this, message);
        } else if (SdkManager.isTestBuild) {
            checkUserStatus();
        }
        // All three flags are cleared after being read, whichever branch ran, so a later initData
        // repeats neither action unless they are set again.
        SdkManager.isNightOverride = false;
        SdkManager.isTestBuild = false;
        SdkManager.isInitialized = false;
        //从本地配置中获取公司服务器对象
        CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
        // The labels are filled only when company info is stored; updateCompanyName may later
        // replace the plain name with formatted text or hide it.
        if (companyServerInfo != null) {
            companyCodeTv.setText(companyServerInfo.companyCode);
            companyNameTv.setText(companyServerInfo.companyName);
        }

        final String lastMobile = DatabaseHelper.getString("last_login_mobile_key", "");
        final String lastTelZone = DatabaseHelper.getString("last_login_tel_zone_key", "");
        // Mobile priority is the static mobile from this process first, then the mobile saved by
        // requestLogin on the last success; when both are empty the field keeps its layout value.
        if (FlagNameUtil.isNotEmpty(mobile)) {
            mobileEt.setText(mobile);
        } else if (!TextUtils.isEmpty(lastMobile)) {
            mobileEt.setText(lastMobile);
        }

        // Because telZone starts from the locale prefix, the saved zone is used only when that
        // prefix is empty.
        if (FlagNameUtil.isNotEmpty(telZone)) {
            telZoneTv.setText(telZone);
        } else if (!TextUtils.isEmpty(lastTelZone)) {
            telZoneTv.setText(lastTelZone);
        }
        // try sync new company info
        loadCompanyServer();
    }


    @Override
    public void initListener() {
        // click select company page
        findViewById(R.id.ll_select_company).setOnClickListener(this::openSelectCompany);
        telZoneTv.setOnClickListener(this);
        // sms login
        findViewById(R.id.tv_sms_login).setOnClickListener(this::onSmsLoginClick);
        // The create-account link does not open SMS login directly; it shows the hint dialog, and
        // only its positive button reaches openSmsLogin.
        findViewById(R.id.tv_create_account).setOnClickListener(this::onSmsHintClick);
        findViewById(R.id.ll_agreement).setOnClickListener(this::onAgreementToggle);
        // login
        findViewById(R.id.btn_login).setOnClickListener(this::onLoginClick);
        // Both watchers recompute the login button state, so the button stays enabled only while
        // both fields are non-empty; the mobile watcher also updates the static mobile.
        mobileEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                onMobileChanged(editable);
            }
        });
        codeEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                onCodeChanged(editable);
            }
        });
        // set click agreement or secret
        String[] PRIVACY_CLICKABLE_TEXTS = new String[]{getString(R.string.user_agreement), getString(R.string.privacy_agreement),};
        TextViewExtKt.setClickableParts(agreementTv,
                getResources().getColor(R.color.agreement_link),
                getString(R.string.agreement_tip),
                PRIVACY_CLICKABLE_TEXTS,
                new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String s) {
                        if (TextUtils.equals(s, LoginActivity.this.getString(R.string.user_agreement))) {
                            // 点击用户协议
                            AppSettingsOpener.openWebView(LoginActivity.this, AppSdk.getAppConfig().agreement_chuanshu);
                        } else if (TextUtils.equals(s,
                                LoginActivity.this.getString(R.string.privacy_agreement))) {
                            // 点击隐私政策
                            AppSettingsOpener.openWebView(LoginActivity.this, AppSdk.getAppConfig().privacy_chuanshu);
                        }
                        return null;
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();

        // The fields assigned here are used by initData and initListener, so they stay null until
        // this has run.
        telZoneTv = findViewById(R.id.tv_tel_zone);
        loginButton = findViewById(R.id.btn_login);
        companyCodeTv = findViewById(R.id.tv_company_code);
        companyNameTv = findViewById(R.id.tv_company_name);
        mobileEt = findViewById(R.id.et_mobile);
        codeEt = findViewById(R.id.et_code);
        checkBox = findViewById(R.id.cb_agreement);
        agreementTv = findViewById(R.id.tv_agreement);
        // Restores the agreement tick from the static checkTip, so a new instance shows the
        // previous choice.
        checkBox.setChecked(checkTip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isStatusBarDark() {
        return true;
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    //手机号码发生了变化
    public void onMobileChanged(Editable editable) {
        // Example: with the code field holding text and the mobile just cleared, the button is
        // disabled; typing one character back enables it again.
        if (!TextUtils.isEmpty(codeEt.getText()) && !TextUtils.isEmpty(editable)) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
        // The stored value is trimmed, so the static mobile can differ from the field text by
        // surrounding spaces.
        mobile = editable.toString().trim();
    }

    //验证码发生了变化
    public void onCodeChanged(Editable editable) {
        if (!TextUtils.isEmpty(mobileEt.getText()) && !TextUtils.isEmpty(editable)) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    public final void onAgreementToggle(View view) {
        // checkTip is set to the negation of the current state before the box flips. Example: an
        // unticked box sets checkTip to true and then becomes ticked, so both agree.
        checkTip = !checkBox.isChecked();
        checkBox.setChecked(!checkBox.isChecked());
    }

    //点击短信登录
    public final void onSmsLoginClick(View view) {
        openSmsLogin();
    }

    // 选择公司页
    public final void openSelectCompany(View view) {
        Bundle bundle = new Bundle();
        // Both extras are read by SelectCompanyAct under these exact keys.
        bundle.putBoolean("is_change_company", true);
        bundle.putBoolean("is_can_back_key", true);
        AppSettingsOpener.startActivity(this, SelectCompanyAct.class, bundle);
    }

    // 短信登录提示
    public final void onSmsHintClick(View view) {
        showSmsHintDialog();
    }

    public void openSmsLogin() {
        Intent intent = new Intent(LoginActivity.this, SMSLoginActivity.class);
        LoginActivity.this.startActivity(intent);
        // This activity finishes after starting the SMS screen, so going back from there does not
        // return here.
        LoginActivity.this.finish();
    }

    // 先刷新公司服务器对象
    public final void loadCompanyServer() {
        final CompanyServerInfo companyServerInfoCopy = BaseApplication.getInstance().getCompanyServerInfo();
        // Nothing is requested when no company is stored or its code is empty, and in that case
        // the name label is not refreshed either.
        if (companyServerInfoCopy != null && !TextUtils.isEmpty(companyServerInfoCopy.companyCode)) {
            // The anonymous HashMap holds the single companyCode parameter and is reused for every
            // request body built in the loop.
            final Map<String, String> params = new HashMap<String, String>() {{
                put("companyCode", companyServerInfoCopy.companyCode);
            }};
            // Tries each common server in order and stops at the first reply that is successful
            // and carries a valid model. IP entries are queried directly. For host names each
            // resolved IP is put into the URL in place of the host and tried in turn, and the URL
            // that worked is saved for that server. If nothing qualifies, nothing is emitted and
            // the stream only completes.
            Flowable<CommonResult<CompanyServerInfo>> dataApi = Flowable.defer(new Callable<Flowable<CommonResult<CompanyServerInfo>>>() {
                @Override
                public Flowable<CommonResult<CompanyServerInfo>> call() throws Exception {
                    CommonResult<CompanyServerInfo> companyServerInfoCommonResult = null;
                    AppCommonServerInfo appCommonServerInfo = AppSdk.resolveCommonServer();
                    if (null != appCommonServerInfo && null != appCommonServerInfo.commonServer && !appCommonServerInfo.commonServer.isEmpty()) {
                        // The label lets a success inside the resolved-IP loop leave both loops; a
                        // plain break there would only end the inner loop and move on to the next
                        // server.
                        walk:
                        for (String commonServer : appCommonServerInfo.commonServer) {
                            if (HostUtils.isIpAddress(commonServer)) {
                                String commonServerUrl = ResponseConverter.getCompanyServerUrl(commonServer);
                                okhttp3.RequestBody body = SdkManager.createJsonBody(params);
                                CommonResult<CompanyServerInfo> serverResult = SyncApiClient.queryCompanyServer(commonServerUrl, body, params);
                                // Missing or unsuccessful replies go to the next server. A
                                // successful reply whose model is null or invalid also falls
                                // through to the next server.
                                if (null == serverResult || !serverResult.isSuccess()) {
                                    continue;
                                }
                                if (null != serverResult.model && serverResult.model.isValid()) {
                                    companyServerInfoCommonResult = serverResult;
                                    break;
                                }
                            } else {
                                // 域名地址：解析出IP后逐个尝试
                                String domainAddress = HostUtils.getHost(commonServer);
                                // Entries from which no host can be taken are skipped.
                                if (!FlagNameUtil.isNotEmpty(domainAddress)) {
                                    continue;
                                }
                                List<String> ips = SyncApiClient.resolveDomainIps(domainAddress);
                                for (String ip : ips) {
                                    if (!FlagNameUtil.isNotEmpty(ip)) {
                                        continue;
                                    }
                                    // Every occurrence of the host text in the entry is replaced
                                    // by the resolved IP, and the rest of the entry, such as
                                    // scheme, port and path, is kept as it was.
                                    String replaceIpUrl = commonServer.replace(domainAddress, ip);
                                    String ipUrl = ResponseConverter.getCompanyServerUrl(replaceIpUrl);
                                    okhttp3.RequestBody body = SdkManager.createJsonBody(params);
                                    CommonResult<CompanyServerInfo> serverResult = SyncApiClient.queryCompanyServer(ipUrl, body, params);
                                    if (null == serverResult || !serverResult.isSuccess()) {
                                        continue;
                                    }
                                    if (null != serverResult.model && serverResult.model.isValid()) {
                                        // Only the IP-substituted form is saved, keyed by the
                                        // original entry; a direct IP entry that succeeds is not
                                        // saved.
                                        AppSdk.saveAddressIp(commonServer, replaceIpUrl);
                                        companyServerInfoCommonResult = serverResult;
                                        break walk;
                                    }
                                }
                            }
                        }
                    }
                    // An empty Flowable means onSuccess never runs but onComplete still does, so
                    // the name label is refreshed whether or not a server answered.
                    return null == companyServerInfoCommonResult
                            ? Flowable.<CommonResult<CompanyServerInfo>>empty()
                            : Flowable.just(companyServerInfoCommonResult);
                }
            });
            // The blocking requests in the callable run on the io scheduler, and the callbacks run
            // on the main thread because they touch views.
            dataApi = dataApi.subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.mainThread());
            addObserver(dataApi.subscribeWith(new BaseObserver<CommonResult<CompanyServerInfo>>() {
                // Under RxJava rules an error ends the stream without onComplete, so after an
                // error the company name is not refreshed.
                @Override
                public void handleError(Throwable t) {
                }

                @Override
                public void onSuccess(CommonResult<CompanyServerInfo> companyServerInfoCommonResult) {
                    if (null != companyServerInfoCommonResult &&
                            companyServerInfoCommonResult.isSuccess()) {
                        // The reply model becomes the stored company info, but its code is
                        // overwritten with the code captured before the request, so the stored
                        // code stays the one the user selected.
                        CompanyServerInfo score = companyServerInfoCommonResult.model;
                        //copy公司服务器对象的公司码到最新返回的公司对象中
                        score.companyCode = companyServerInfoCopy.companyCode;
                        BaseApplication.getInstance().setCompanyServerInfo(score);
                    }
                }

                @Override
                public void onComplete() {
                    // 刷新公司名称
                    LoginActivity.refreshCompanyInfo(LoginActivity.this);
                }
            }));
        }
    }

    public static void refreshCompanyInfo(LoginActivity activity) {
        // Static pass-through used by the observer's onComplete.
        activity.updateCompanyName();
    }

    public final void onLoginClick(View view) {
        attemptLogin();
    }

    public final void attemptLogin() {
        // 输入验证
        if (!checkBox.isChecked()) {
            ToastUtils.INSTANCE.showCenterToastRes(this, R.string.please_agree_agreement);
            return;
        }
        // A forced upgrade opens the browser and ends the attempt without a request.
        if (checkAppUpgrade()) {
            return;
        }
        final String telZone = telZoneTv.getText().toString().trim();
        final String userName = mobileEt.getText().toString().trim();
        final String password = codeEt.getText().toString().trim();
        // The trimmed mobile must be exactly 11 characters; a 10-character entry shows the
        // invalid-mobile toast. The zone and the code are not checked here.
        if (FlagNameUtil.length(userName) != 11) {
            ToastUtils.INSTANCE.showCenterToastRes(this, R.string.invalid_mobile);
            return;
        }
        // The loading view shown here is hidden by the failure handlers of requestLogin and
        // fetchHistoryConfig, or by completeLogin.
        showLoading(R.string.logging_in);
        requestLogin(telZone, userName, password);
    }

    // 更新公司名称
    public final void updateCompanyName() {
        CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
        // With stored info and a non-empty name, the formatted name is shown; otherwise the label
        // is hidden, replacing whatever initData set.
        if (null != companyServerInfo && !TextUtils.isEmpty(companyServerInfo.companyName)) {
            String companyServer = getString(R.string.company_name_format, companyServerInfo.companyName);
            companyNameTv.setText(companyServer);
            companyNameTv.setVisibility(View.VISIBLE);
        } else {
            companyNameTv.setVisibility(View.GONE);
        }
    }

    public boolean checkAppUpgrade() {
        AppUpgradeInfo upgradeInfo = AppSdk.getUpgradeInfo();
        // This returns true only when upgrade info has a non-empty url and the app config reports
        // the Android version as limited; in that case the url is opened.
        if (null != upgradeInfo && FlagNameUtil.isNotEmpty(upgradeInfo.url) && AppSdk.getAppConfig().isAndroidVersionLimited()) {
            openUpgradeUrl(upgradeInfo);
            return true;
        }
        return false;
    }

    // 打开升级链接
    public final void openUpgradeUrl(AppUpgradeInfo upgradeInfo) {
        // Re-checks the url so the method is also usable with info that did not pass
        // checkAppUpgrade.
        if (null != upgradeInfo && !FlagNameUtil.isEmpty(upgradeInfo.url)) {
            AppSettingsOpener.openBrowser(this, upgradeInfo.url);
        }
    }

    public void showSmsHintDialog() {
        // The dialog is cancelable and only the positive button gets a handler, which leads to
        // onSmsHintConfirmed.
        new AppDialog.AppDialogBuilder(this)
                .title("提示")
                .content("使用短信验证码登录，将会为您创建账户，请使用短信验证码登录")
                .cancelable(true)
                .positiveText("确定").negativeText("取消")
                .onPositive(this::onSmsHintConfirmed)
                .build()
                .show();
    }

    public final void onSmsHintConfirmed(final AppDialog dialog, final CheckedDialogAction action) {
        openSmsLogin();
        // The fade transition is applied after openSmsLogin has started the SMS screen and
        // finished this one.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void requestLogin(final String telZone, final String mobile, final String smsCode) {
        // The login name is the zone and the mobile joined by one space; for example, zone "+1"
        // and mobile "5550001111" give "+1 5550001111".
        LoginManager.getInstance().login(telZone + " " + mobile, smsCode, new LoginManager.LoginCallback() {
            @Override
            public void onFailure(int code, String message) {
                // Results arriving after the activity started finishing are dropped, so no dialog
                // or toast appears on a closing screen.
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                // A disabled account gets a dialog that offers deleting the account, while a
                // disabled company gets a plain message dialog; both use the stored company code
                // and name.
                if (ResponseConverter.isAccountDisabled(code)) {
                    CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
                    String logoutTip = getString(R.string.account_disabled_tip, companyServerInfo.companyCode, companyServerInfo.companyName);
                    showAccountDialog(LoginActivity.this, logoutTip);
                } else if (ResponseConverter.isCompanyDisabled(code)) {
                    CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
                    String disableTip = getString(R.string.company_disabled_tip, companyServerInfo.companyCode, companyServerInfo.companyName);
                    showMessageDialog(LoginActivity.this, disableTip);
                } else if (-1001 == code) {
                    SingleToast.showLong(LoginActivity.this, "登录超时，请稍后再试");
                } else {
                    // Example: code 5 with message "bad" gives "5 bad"; with an empty message the
                    // toast shows the failure prefix followed by "5 ".
                    String errorMsg = FlagNameUtil.isNotEmpty(message) ? code + " " + message : "登录失败:" + code + " " + message;
                    ToastUtils.INSTANCE.showToast(LoginActivity.this, errorMsg);
                }
            }

            @Override
            public void onSuccess(final LoginResult loginResult) {
                if (isFinishing()) {
                    return;
                }
                // 记录区号和手机号
                DatabaseHelper.putString("last_login_tel_zone_key", telZone);
                DatabaseHelper.putString("last_login_mobile_key", mobile);
                // Both keys append the user id, so the first-login values are kept per user.
                final String conversationKey = "first_login_is_enable" + loginResult.getUserId();
                final String conversationKey2 = "first_login_timestamp" + loginResult.getUserId();
                int conversationDayLimit = DatabaseHelper.getInt(conversationKey, -1);
                long firstLoginTimestamp = DatabaseHelper.getLong(conversationKey2, -1L);
                // 先获取历史消息配置
                if (firstLoginTimestamp > 0 && conversationDayLimit > 0) {
                    ConversationFilter.INSTANCE.setFirstLoginInfo(conversationDayLimit, firstLoginTimestamp);
                    // 获取配置完成后，进入主页
                    fetchHistoryConfig(loginResult, false);
                } else {
                    fetchHistoryConfig(loginResult, true);
                }
            }
        });
    }

    // 提示账号不可用，并可进入注销账户页面
    public static void showAccountDialog(final Activity activity, String message) {
        // Returns silently when the activity is no longer alive, so no dialog is attached to a
        // dead window.
        if (!SdkManager.isActivityAlive(activity)) {
            return;
        }
        String title = activity.getString(R.string.tip_title);
        String cancelText = activity.getString(R.string.cancel);
        String okText = activity.getString(R.string.delete_account);
        // The dialog cannot be cancelled or dismissed by touching outside it; cancel dismisses it
        // and the delete-account button opens DeleteAccountActivity.
        new AppDialog.AppDialogBuilder(activity)
                .title(title).content(message)
                .negativeText(cancelText).positiveText(okText)
                .cancelable(false).canceledOnTouchOutside(false)
                .onNegative((dialog, which) -> dismissAccountDialog(dialog, null))
                .onPositive((dialog, which) -> openDeleteAccount(activity, null))
                .show();
    }

    // 关闭账号提示对话框
    public static void dismissAccountDialog(final AppDialog dlg, View view) {
        dlg.dismiss();
    }

    // 提示信息对话框
    public static void showMessageDialog(final Activity activity, String message) {
        // Same liveness guard as showAccountDialog.
        if (!SdkManager.isActivityAlive(activity)) {
            return;
        }
        String title = activity.getString(R.string.tip_title);
        String cancelText = activity.getString(R.string.cancel);
        String okText = activity.getString(com.prilara.im.base.R.string.ok);
        // Not cancellable; only the cancel button is wired, to dismissDialog.
        new AppDialog.AppDialogBuilder(activity)
                .title(title).content(message)
                .negativeText(cancelText).positiveText(okText)
                .cancelable(false).canceledOnTouchOutside(false)
                .onNegative((dialog, which) -> dismissDialog(dialog, null))
                .show();
    }

    // 打开注销账户页面
    public static void openDeleteAccount(Activity activity, View view) {
        Bundle bundle = new Bundle();
        // The extra joins getPushAppId(), a space and the static mobile, which holds the last
        // typed mobile.
        bundle.putString("mobile_key", BaseApplication.getInstance().getPushAppId() + " " + mobile);
        AppSettingsOpener.startActivity(activity, DeleteAccountActivity.class, bundle);
    }

    // 关闭提示对话框
    public static void dismissDialog(final AppDialog dlg, View view) {
        dlg.dismiss();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择区号返回
        if (requestCode == 103 && resultCode == RESULT_OK) {
            String tel_zone_code = data.getStringExtra("tel_zone_code");
            if (FlagNameUtil.isNotEmpty(tel_zone_code)) {
                telZoneTv.setText(tel_zone_code);
                // Updating telZone as well as the label keeps the chosen zone in use if initData
                // runs again.
                telZone = tel_zone_code;
            }
        }
    }
    public void fetchHistoryConfig(final LoginResult loginResult, final boolean firstLogin) {
        // The single type=all parameter is posted to the history-config URL built from
        // RuntimeConfig.appServerAddress.
        Map<String, String> params = new ArrayMap<>();
        params.put("type", "all");
        String historyMsgUrl = ResponseConverter.getHistoryMsgConfigUrl(RuntimeConfig.appServerAddress);
        HttpClient.post(historyMsgUrl, params, new ApiCallback<String>() {
            @Override
            public void onFailure(int code, String message) {
                // On failure the loading view is hidden and a toast shown; completeLogin is not
                // reached, so the screen stays here even though LoginManager reported success.
                LoginActivity.this.hideLoading();
                if (-1001 == code) {
                    SingleToast.showLong(LoginActivity.this, "登录超时，请稍后再试");
                } else if (FlagNameUtil.isEmpty(message)) {
                    SingleToast.showLong(LoginActivity.this, "获取配置失败 -> " + code);
                } else {
                    SingleToast.showLong(LoginActivity.this, message);
                }
            }

            @Override
            public void onSuccess(String response) {
                // The anonymous TypeToken subclass captures the full generic type so Gson can
                // parse the nested model.
                Type responseType = new TypeToken<CommonResult<HistoryMsgConfigInfo>>() {
                }.getType();
                CommonResult<HistoryMsgConfigInfo> commonResult = JsonUtils.fromJsonType(response, responseType);
                // A null result, an unsuccessful result or a null model each stop here with a
                // parse-failure toast.
                if (null == commonResult || !commonResult.isSuccess() || null == commonResult.model) {
                    LoginActivity.this.hideLoading();
                    SingleToast.showLong(LoginActivity.this, "获取配置解析内容失败...");
                    return;
                }
                // 启用配置项
                ConversationFilter.INSTANCE.setHistoryMsgConfig(commonResult.model);
                // 进行登录后操作
                LoginActivity.proceedLogin(LoginActivity.this, loginResult, firstLogin, commonResult.model);
            }
        });
    }
    // 登录后操作
    public static void proceedLogin(LoginActivity activity, LoginResult loginResult, boolean firstLogin, HistoryMsgConfigInfo model) {
        // 完成登录
        activity.completeLogin(loginResult, firstLogin, model);
    }

    // 完成登录
    public final void completeLogin(LoginResult loginResult, boolean firstLogin, @NonNull HistoryMsgConfigInfo historyMsgConfigInfo) {
        // If the activity is finishing, none of the login side effects below run.
        if (isFinishing()) {
            return;
        }
        // The conversation filter is set for this user before the company config loads, auto-login
        // is enabled when RuntimeConfig.AUTO_LOGIN is set, push is registered, and chat connects
        // with the user id and token before its listeners are initialized.
        ConversationFilter.initLoginUser(loginResult.getUserId(), firstLogin, historyMsgConfigInfo);
        hideLoading();
        BaseApplication.getInstance().loadCompanyConfig();

        if (RuntimeConfig.AUTO_LOGIN) {
            BaseApplication.getInstance().openAutoLogin();
        }
        AppSdk.INSTANCE.registerPush();
        AppGlobals.chatManager.connect(loginResult.getUserId(), loginResult.getToken());
        BaseApplication.getInstance().initChatManagerListeners();
        // The id and token are also kept in the private "config" preferences; apply writes them
        // asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
        editor.putString("id", loginResult.getUserId());
        editor.putString("token", loginResult.getToken()).apply();


        ErrorLogger.log(TAG, "Starting MainActivity from LoginActivity");
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the existing task, this activity included, so
        // MainActivity becomes the root and back does not return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ErrorLogger.log(TAG, "LoginActivity finish()");
    }

    // 查询用户状态，不可用时弹出提示
    public final void checkUserStatus() {
        final CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
        // Needs stored company info and a non-empty SdkManager.languageTag, which is sent as the
        // userId parameter.
        if (null == companyServerInfo || FlagNameUtil.isEmpty(SdkManager.languageTag)) {
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("userId", SdkManager.languageTag);
        String userStatusUrl = ResponseConverter.getUserStatusUrl(companyServerInfo.getAppServerAddress());
        HttpClient.post(userStatusUrl, params, new ApiCallback<String>() {
            @Override
            public void onFailure(int code, String message) {
                // The tag is cleared on failure as on success, so each stored value is queried at
                // most once.
                SdkManager.languageTag = "";
            }

            @Override
            public void onSuccess(String response) {
                SdkManager.languageTag = "";
                Type responseType = new TypeToken<CommonResult<UserStatusInfo>>() {
                }.getType();
                CommonResult<UserStatusInfo> commonResult = JsonUtils.fromJsonType(response, responseType);
                if (null != commonResult && commonResult.isSuccess() && null != commonResult.model) {
                    // Status -1 shows the account-removed dialog and returns.
                    if (commonResult.model.status == -1) {
                        String message = getString(R.string.account_removed_tip, companyServerInfo.companyCode, companyServerInfo.companyName);
                        showMessageDialog(LoginActivity.this, message);
                        return;
                    }
                }
                // Status 2 shows the account-disabled dialog; any other status, or a null or
                // failed result, shows nothing. Example: status 2 skips the first block and is
                // handled here.
                if (null != commonResult && commonResult.isSuccess() && null != commonResult.model) {
                    if (commonResult.model.status == 2) {
                        String message = getString(R.string.account_disabled_tip, companyServerInfo.companyCode, companyServerInfo.companyName);
                        showMessageDialog(LoginActivity.this, message);
                    }
                }
            }
        });
    }
}
