/*
 * Settings screen with items for battery optimization, logout, account, a global history-message
 * switch and about. initViews shows the history row only when
 * ConversationFilter.isHistoryMsgSupported(), and initData then loads the switch state from the
 * company app server. Tapping the history row calls toggleHistoryMsg, which posts an enable or
 * disable request; the switch changes only after the server reports success. Logout goes through a
 * ConfirmDialog whose LogoutCallback calls logout(), and the battery request comes back through
 * onActivityResult, matched by batteryRequestCode.
 */
package com.ixviria.qxda.im.ui.setting;

import androidx.annotation.Nullable;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.github.chat.model.HistoryMsgConfigInfo;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prilara.im.kit.BaseActivity;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.login.SelectCompanyAct;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;

import java.util.Map;

import app.ui.AppGlobals;
import app.ui.AppSettingsOpener;
import app.ui.BaseApplication;
import app.ui.ConfirmDialog;
import app.ui.ConversationFilter;
import app.ui.DatabaseHelper;
import app.ui.HttpClient;
import app.ui.JsonUtils;
import app.ui.ResponseConverter;
import app.ui.ApiCallback;
import app.ui.SdkManager;
import app.ui.ToastUtils;
import com.google.gson.reflect.TypeToken;

public class SettingActivity extends BaseActivity {
    public LinearLayout historyMsgLayout;
    public SwitchMaterial historyMsgSwitch;
    /**
     * Request code 100 identifies the battery-optimization result in onActivityResult; other codes
     * are passed to super.
     */
    public final int batteryRequestCode = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        super.initData();
        if (ConversationFilter.isHistoryMsgSupported()) {
            loadHistoryMsgConfig();
        }
    }

    @Override
    public void afterInitViews() {
        super.afterInitViews();
        findViewById(R.id.battery_item).setOnClickListener(this::onBatteryClick);
        findViewById(R.id.logout_item).setOnClickListener(this::onLogoutClick);
        findViewById(R.id.account_item).setOnClickListener(this::onAccountClick);
        findViewById(R.id.history_msg_item).setOnClickListener(this::onHistoryMsgClick);
        findViewById(R.id.about_item).setOnClickListener(this::onAboutClick);
    }

    @Override
    public void initViews() {
        super.initViews();
        historyMsgLayout = findViewById(R.id.history_msg_layout);
        historyMsgSwitch = findViewById(R.id.history_msg_switch);
        if (ConversationFilter.isHistoryMsgSupported()) {
            historyMsgLayout.setVisibility(View.VISIBLE);
        } else {
            historyMsgLayout.setVisibility(View.GONE);
        }
    }

    private void onBatteryClick(View view) {
        requestIgnoreBatteryOptimization();
    }

    private void onLogoutClick(View view) {
        // logout runs only when the dialog invokes LogoutCallback, not directly from this click.
        new ConfirmDialog(this, getString(R.string.logout_title), getString(R.string.logout_message), getString(R.string.confirm), getString(R.string.cancel))
                .innerCallback(new LogoutCallback(this))
                .show();
    }

    private void onAccountClick(View view) {
        openAccount();
    }

    private void onHistoryMsgClick(View view) {
        toggleHistoryMsg();
    }

    private void onAboutClick(View view) {
        openAbout();
    }

    /**
     * Static accessor the anonymous HTTP callbacks use to reach the switch of the given activity.
     */
    public static SwitchMaterial getHistoryMsgSwitch(SettingActivity activity) {
        return activity.historyMsgSwitch;
    }

    public void logout() {
        // Tears down session state in order: disconnect chat, cancel the proxy, wipe the "config"
        // and "moment" preferences, clear the HTTP session, then WebView storage and cookies.
        AppGlobals.chatManager.disconnect(true, false);
        BaseApplication.getInstance().cancelImProxy();
        getSharedPreferences("config", MODE_PRIVATE).edit().clear().apply();
        getSharedPreferences("moment", MODE_PRIVATE).edit().clear().apply();
        HttpClient.clearSession();
        // Any exception from clearing WebView storage is swallowed so the remaining logout steps
        // still run.
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Exception ignored) {
        }
        // removeAllCookies with a null callback does not wait for completion; flush then writes
        // the cookie store to persistent storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        Intent intent = new Intent(this, SelectCompanyAct.class);
        // NEW_TASK with CLEAR_TASK replaces the whole task, so back cannot return to screens of
        // the logged-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void openAccount() {
        AppSettingsOpener.openPage(this, AccountActivity.class);
    }

    @SuppressLint("BatteryLife")
    public void requestIgnoreBatteryOptimization() {
        try {
            Intent intent = new Intent();
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // The system dialog opens only when the app is not already exempt; otherwise a toast
            // says so and no result arrives.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The request action needs a package: URI naming this app.
                intent.setData(Uri.parse("package:" + packageName));
                startActivityForResult(intent, batteryRequestCode);
            } else {
                Toast.makeText(this, R.string.battery_already_ignored, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Failures such as no activity handling the intent are only printed; the user sees
            // nothing.
            e.printStackTrace();
        }
    }

    public void loadHistoryMsgConfig() {
        CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
        // Without company server info the load is skipped silently, leaving the switch unchanged.
        if (companyServerInfo == null) {
            return;
        }
        String url = ResponseConverter.buildHistoryQueryUrl(companyServerInfo.getAppServerAddress());
        Map<String, Object> params = new ArrayMap<>();
        // Every history request in this class sends type=global.
        params.put("type", "global");
        HttpClient.post(url, params, new ApiCallback<String>() {
            @Override
            public void onSuccess(String json) {
                dismissProgress();
                // The response is ignored once the activity is no longer alive, since it would
                // update views of a closed screen.
                if (SdkManager.isActivityAlive(SettingActivity.this)) {
                    CommonResult<HistoryMsgConfigInfo> result = JsonUtils.fromJsonType(json, new TypeToken<CommonResult<HistoryMsgConfigInfo>>() {
                    }.getType());
                    if (result != null && result.isSuccess()) {
                        // The switch follows model.isGlobalEnabled(), and model.global is stored
                        // in ConversationFilter as the last enable time.
                        getHistoryMsgSwitch(SettingActivity.this).setChecked(result.model.isGlobalEnabled());
                        ConversationFilter.INSTANCE.setLastEnableTime(result.model.global);
                    }
                }
            }

            // A network failure leaves the switch as it was, with no message.
            @Override
            public void onFailure(int code, String errorMessage) {
            }
        });
    }

    public void toggleHistoryMsg() {
        // The switch's current state picks the action: checked sends disable, unchecked sends
        // enable.
        if (historyMsgSwitch.isChecked()) {
            disableGlobalHistoryMsg();
        } else {
            enableGlobalHistoryMsg();
        }
    }

    public void enableGlobalHistoryMsg() {
        CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
        if (companyServerInfo == null) {
            // Missing company info aborts with a fixed toast before any request is sent.
            ToastUtils.INSTANCE.showToast(this, "公司信息为空");
            return;
        }
        showDefaultMessage();
        String url = ResponseConverter.buildEnableHistoryUrl(companyServerInfo.getAppServerAddress());
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", "global");
        HttpClient.post(url, params, new ApiCallback<String>() {
            @Override
            public void onSuccess(String json) {
                dismissProgress();
                CommonResult<String> result = JsonUtils.fromJsonType(json, new TypeToken<CommonResult<String>>() {
                }.getType());
                // On success the switch is checked and the last enable time is set to now in
                // milliseconds.
                if (result != null && result.isSuccess()) {
                    getHistoryMsgSwitch(SettingActivity.this).setChecked(true);
                    ConversationFilter.INSTANCE.setLastEnableTime(System.currentTimeMillis());
                    long time = ConversationFilter.getEnableTime();
                    long startTime = ConversationFilter.getStartTime();
                    // If the enable time is later than the start time, status 3 with startTime is
                    // set and both values persisted under keys suffixed with the user id; e.g.
                    // enable 2000 and start 1000 store 3 and 1000 under "first_login_is_enable"+id
                    // and "first_login_timestamp"+id.
                    if (time > startTime) {
                        ConversationFilter.INSTANCE.setStatus(3, startTime);
                        String key1 = "first_login_is_enable" + SdkManager.INSTANCE.getUserId();
                        String key2 = "first_login_timestamp" + SdkManager.INSTANCE.getUserId();
                        DatabaseHelper.put(key1, 3);
                        DatabaseHelper.put(key2, startTime);
                    }
                } else {
                    // A parsed failure shows the server's message, an unparseable body shows a
                    // fixed fallback toast, and either is shown only while the activity is alive.
                    if (result != null) {
                        if (SdkManager.isActivityAlive(SettingActivity.this)) {
                            ToastUtils.INSTANCE.showToast(SettingActivity.this, result.getMessage());
                        }
                    } else {
                        if (SdkManager.isActivityAlive(SettingActivity.this)) {
                            ToastUtils.INSTANCE.showToast(SettingActivity.this, "操作失败");
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // Transport errors show the message the callback received.
                dismissProgress();
                if (SdkManager.isActivityAlive(SettingActivity.this)) {
                    ToastUtils.INSTANCE.showToast(SettingActivity.this, errorMessage);
                }
            }
        });
    }

    public void openAbout() {
        AppSettingsOpener.openPage(this, AboutActivity.class);
    }

    public void disableGlobalHistoryMsg() {
        CompanyServerInfo companyServerInfo = BaseApplication.getInstance().getCompanyServerInfo();
        if (companyServerInfo == null) {
            ToastUtils.INSTANCE.showToast(this, "公司信息为空");
            return;
        }
        showDefaultMessage();
        String url = ResponseConverter.buildDisableHistoryUrl(companyServerInfo.getAppServerAddress());
        Map<String, Object> params = new ArrayMap<>();
        params.put("type", "global");
        HttpClient.post(url, params, new ApiCallback<String>() {
            @Override
            public void onSuccess(String json) {
                dismissProgress();
                // Here the whole response, including the switch update, is handled only while the
                // activity is alive.
                if (SdkManager.isActivityAlive(SettingActivity.this)) {
                    CommonResult<String> result = JsonUtils.fromJsonType(json, new TypeToken<CommonResult<String>>() {
                    }.getType());
                    if (result != null && result.isSuccess()) {
                        // Disabling only unchecks the switch; no ConversationFilter or
                        // DatabaseHelper state is changed.
                        getHistoryMsgSwitch(SettingActivity.this).setChecked(false);
                    } else {
                        if (result != null) {
                            ToastUtils.INSTANCE.showToast(SettingActivity.this, result.getMessage());
                        } else {
                            ToastUtils.INSTANCE.showToast(SettingActivity.this, "操作失败");
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                dismissProgress();
                if (SdkManager.isActivityAlive(SettingActivity.this)) {
                    ToastUtils.INSTANCE.showToast(SettingActivity.this, errorMessage);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == batteryRequestCode) {
            // Only a cancel is reported; RESULT_OK and any other result pass silently.
            if (resultCode == RESULT_CANCELED) {
                ToastUtils.INSTANCE.showToastRes(this, R.string.battery_permission_denied);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
