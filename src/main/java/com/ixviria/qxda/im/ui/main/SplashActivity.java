/*
 * Decides where the app goes at launch: to the privacy agreement screen, to company selection, or
 * to the main screen. On Android 12 (API 31) and later it keeps the system splash up and opens the
 * separate agreement screen until consent is stored. On older versions it shows an in-place
 * consent dialog when all three agreement links are configured. Once past consent, loadAppConfig
 * either reuses a cached config or queries the common servers on an I/O thread, then after a short
 * delay calls navigateByState. navigateByState reads the consent flag and the id and token loaded
 * in onCreate to pick the next screen.
 */
package com.ixviria.qxda.im.ui.main;

import androidx.annotation.Nullable;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.base.bean.AppConfigInfo;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.common.PrivacyAgreementAct;
import com.ixviria.qxda.login.SelectCompanyAct;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.ConfigItemInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

import app.ui.ApiClient;
import app.ui.AppSdk;
import app.ui.AppSettingsOpener;
import app.ui.BaseApplication;
import app.ui.BaseObserver;
import app.ui.BindingAdapters2;
import app.ui.ChatHelper;
import app.ui.ModalConfirmDialog;
import app.ui.DatabaseHelper;
import app.ui.DefaultServerProvider;
import app.ui.FlagNameUtil;
import app.ui.HostUtils;
import app.ui.IoScheduler;
import app.ui.JsonUtils;
import app.ui.MainScheduler;
import app.ui.ResponseConverter;
import app.ui.SdkManager;
import app.ui.SplashScreenCompat;
import app.ui.StartupInitializer;
import app.ui.SyncApiClient;

/**
 * Launcher screen that only routes: each path that leaves it (main screen, company selection,
 * agreement screen, second decline) calls finish, so Back never returns here.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    /**
     * Created only on the pre-API-31 path; kept as a field so both button callbacks can restyle or
     * dismiss the same dialog.
     */
    public ModalConfirmDialog privacyDialog;
    /**
     * Read once in onCreate from the "config" preferences and null when absent; navigateByState
     * treats null or empty userId or token as not logged in.
     */
    public String userId;
    public String token;
    /**
     * Counts consent-dialog declines: at 0 a decline shows the second-chance text, and any later
     * decline closes the activity.
     */
    public int retryCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SplashScreenCompat splashScreen = SplashScreenCompat.create(this);
        // getSplashScreen exists only from API 31 (S), hence the guard; the splash theme follows
        // SdkManager.isDarkTheme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (SdkManager.isDarkTheme()) {
                getSplashScreen().setSplashScreenTheme(R.style.splashThemeDark);
            } else {
                getSplashScreen().setSplashScreenTheme(R.style.splashThemeLight);
            }
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        userId = sp.getString("id", null);
        token = sp.getString("token", null);
        if (Build.VERSION.SDK_INT >= 31) {
            // Because keepSplashScreen always returns true, the system splash is never released by
            // this activity, and the user next sees whichever screen navigation opens.
            splashScreen.setKeepCondition(() -> keepSplashScreen());// 控制启动页的显示时长

            // On API 31+, missing consent skips the dialog and goes straight to the agreement
            // screen, which also finishes this activity.
            if (!DatabaseHelper.getBoolean("agree_privacy_policy_key", false)) {
                openPrivacyAgreement();
            } else {
                loadAppConfig();
            }
        } else {
            if (!DatabaseHelper.getBoolean("agree_privacy_policy_key", false)) {
                String agreementUrl = AppSdk.getAppConfig().agreement_chuanshu;
                String privacyUrl = AppSdk.getAppConfig().privacy_chuanshu;
                String thirdParty = AppSdk.getAppConfig().third_party_sharing;
                // The dialog is shown only if all three links have text; otherwise config loads
                // anyway, and navigateByState then finds no consent and opens the agreement
                // screen.
                if (FlagNameUtil.hasText(agreementUrl) && FlagNameUtil.hasText(privacyUrl) && FlagNameUtil.hasText(thirdParty)) {
                    showPrivacyDialog(agreementUrl, privacyUrl, AppSdk.getAppConfig().personal_info_collected, AppSdk.getAppConfig().third_party_sharing);
                } else {
                    loadAppConfig();
                }
            } else {
                loadAppConfig();
            }
        }
    }

    @Override
    public void onResume() {

        // Reapplied on every resume with the same rule as onCreate, so the splash theme tracks the
        // current dark-theme setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (SdkManager.isDarkTheme()) {
                getSplashScreen().setSplashScreenTheme(R.style.splashThemeDark);
            } else {
                getSplashScreen().setSplashScreenTheme(R.style.splashThemeLight);
            }
        }
        super.onResume();
    }

    public static boolean keepSplashScreen() {
        // 始终保持系统启动页显示
        return true;
    }

    /**
     * Runs preInit, then init, on the SDK context, and only then copies ChatManager's current user
     * id into ChatHelper, so the id is read after init.
     */
    public static void initChatSdk() {
        StartupInitializer.preInit(SdkManager.getContext());
        StartupInitializer.init(SdkManager.getContext());

        ChatHelper.INSTANCE.getInstance().setUserId(ChatManager.Instance().getUserId());
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Checks run in order: consent first, then credentials. With consent stored, userId "u1" and
     * token "" it opens company selection. With both set, SDK init is posted to ChatManager's main
     * handler, so it runs after MainActivity has been started and this call has returned.
     */
    private void navigateByState() {
        if (!DatabaseHelper.getBoolean("agree_privacy_policy_key", false)) {
            openPrivacyAgreement();
        } else if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            startSelectCompany();
        } else {
            ChatManager.Instance().getMainHandler().post(() -> initChatSdk());
            startMainActivity();
        }
    }

    // 展示隐私协议弹窗
    private void showPrivacyDialog(String userProtocolUrl, String privacyUrl, String personal, String tyUrl) {

        // Accept path: the flag is stored before navigateByState runs, because navigateByState
        // reads it first and would otherwise send the user to the agreement screen again.
        privacyDialog = new ModalConfirmDialog(this, it -> {
            DatabaseHelper.putBoolean("agree_privacy_policy_key", Boolean.TRUE); // 保存用户同意状态
            privacyDialog.dismiss();
            BaseApplication.getInstance().initAppServices();
            navigateByState();
            return null;
        }, it -> {
            // First decline raises retryCount to 1 and rewrites the dialog with the disagree text
            // and an exit button; the next decline dismisses it and finishes, leaving no next
            // screen.
            if (retryCount == 0) {
                retryCount = retryCount + 1;
                privacyDialog.setExtraText(SplashActivity.this.getString(R.string.disagreeExtra));
                BindingAdapters2.setHtml(privacyDialog.getMessageView(), getString(R.string.disagreeMessage, userProtocolUrl, privacyUrl));
                privacyDialog.setConfirmText(getString(R.string.confirmText));
                privacyDialog.setCancelText(getString(R.string.exitText));
            } else {
                privacyDialog.dismiss();
                finish();
            }
            return null;
        });

        privacyDialog.setExtraText(getString(R.string.privacyExtra));
        // The message format takes five arguments, with privacyUrl passed twice.
        BindingAdapters2.setHtml(privacyDialog.getMessageView(), getString(R.string.privacyMessage, userProtocolUrl, privacyUrl, personal, tyUrl, privacyUrl));
        privacyDialog.setConfirmText(getString(R.string.confirmText));
        privacyDialog.setCancelText(getString(R.string.cancelText));
        privacyDialog.show();
    }

    private void startSelectCompany() {
        Intent intent = new Intent(this, SelectCompanyAct.class);
        // Forwards the flag from the intent that launched this activity, defaulting to false.
        boolean isKickedOff = getIntent().getBooleanExtra("isKickedOff", false);
        intent.putExtra("isKickedOff", isKickedOff);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 非应用宝(yyb)渠道且本地已缓存可用配置时直接使用缓存，
     * 否则依次请求公共服务器拉取配置
     */
    public void loadAppConfig() {

        String config = DatabaseHelper.getString("app_config_info", "");
        // The cache is used only off the "yyb" channel, when the stored JSON parses and has a
        // non-empty android_new_version; then navigation follows after 1000 ms with no network
        // call.
        if (FlagNameUtil.hasText(config) && !FlagNameUtil.isChannel(DefaultServerProvider.getChannel(), "yyb")) {
            AppConfigInfo config1 = JsonUtils.fromJson(config, AppConfigInfo.class);
            if (config1 != null && FlagNameUtil.hasText(config1.android_new_version)) {
                AppSdk.setAppConfig(config1);
                new Handler().postDelayed(this::navigateByState, 1000);
                return;
            }
        }

        // defer delays the whole server walk until subscription, so it runs on the I/O scheduler,
        // not the caller's thread.
        Flowable.defer(new Callable<Flowable<CommonResult<List<ConfigItemInfo>>>>() {
            @Override
            public Flowable<CommonResult<List<ConfigItemInfo>>> call() throws Exception {

                AppCommonServerInfo info = AppSdk.resolveCommonServer();
                List<String> commonServer = info.commonServer;
                CommonResult<List<ConfigItemInfo>> result = null;
                if (commonServer != null && !commonServer.isEmpty()) {
                    // Servers are tried in list order and the first successful response with a
                    // non-empty model wins. The plain break after an IP address and break walk
                    // after a hostname both stop the outer loop.
                    walk:
                    for (String address : info.commonServer) {
                        // Literal IP addresses are queried as they are; hostnames are resolved
                        // first and each IP is tried in turn.
                        if (HostUtils.isIpAddress(address)) {
                            CommonResult<List<ConfigItemInfo>> response = SyncApiClient.queryAppConfig(ResponseConverter.toConfigUrl(address));
                            if (response != null && response.isSuccess() && response.model != null && !response.model.isEmpty()) {
                                result = response;
                                break;
                            }
                        } else {
                            String host = HostUtils.extractHost(address);
                            if (FlagNameUtil.hasText(host)) {
                                List<String> domainIps = SyncApiClient.resolveDomainIps(host);
                                for (String ip : domainIps) {
                                    if (FlagNameUtil.hasText(ip)) {
                                        String newHost = address.replace(host, ip);
                                        CommonResult<List<ConfigItemInfo>> response = SyncApiClient.queryAppConfig(ResponseConverter.toConfigUrl(newHost));
                                        if (response != null && response.isSuccess() && response.model != null && !response.model.isEmpty()) {
                                            // The mapping from the original address to its IP form
                                            // is saved only on the hostname path.
                                            AppSdk.saveAddressIp(address, newHost);
                                            result = response;
                                            break walk;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // result is still null here when the server list is null or empty, or when no
                // server returned a usable answer.
                return Flowable.just(result);
            }
        }).subscribeOn(IoScheduler.ioThread()).observeOn(MainScheduler.mainThread()).subscribe(new BaseObserver<CommonResult<List<ConfigItemInfo>>>() {
            @Override
            public void handleError(Throwable e) {
                // Errors fall back to AppSdk.loadAppConfig and still navigate after 500 ms, so a
                // failed fetch does not stop startup.
                AppSdk.loadAppConfig();
                new Handler().postDelayed(() -> navigateByState(), 500);
            }

            @Override
            public void onSuccess(CommonResult<List<ConfigItemInfo>> result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        // Configs are saved before the BaseApplication follow-up initialization
                        // runs; a null or unsuccessful result uses the local fallback instead.
                        ApiClient.saveConfigs(result.model);
                        BaseApplication.getInstance().initBuglyIfAllowed();
                    } else {
                        AppSdk.loadAppConfig();
                    }
                } else {
                    AppSdk.loadAppConfig();
                }
                new Handler().postDelayed(() -> navigateByState(), 500);
            }
        });
    }

    /**
     * Opens the agreement screen and finishes this one; it is reached from onCreate on API 31+ and
     * from navigateByState whenever consent is missing.
     */
    public final void openPrivacyAgreement() {
        AppSettingsOpener.openActivity(this, PrivacyAgreementAct.class);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
