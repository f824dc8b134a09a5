/*
 * Shows the signed-in user's profile page: avatar, display and account names, company code and
 * name, and a list of options that open account, theme, settings, notification, QR code, web
 * address, purchase, upgrade and logout screens or dialogs. onCreateView builds it in a fixed
 * order: bindViews fills the view fields, bindClickListeners attaches the handlers, and
 * initViewModels subscribes to user and company data. User data comes in through several LiveData
 * paths that each store currentUser and call bindUserInfo. Company data is cached on the
 * application object and read back by updateCompanyInfo. onResume rebuilds the option descriptions
 * from preferences, notification permission and the stored app config, and checkUpgrade can
 * refresh that config from the server before it decides what to open.
 */
package com.ixviria.qxda.im.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import api.ApiService;
import app.ui.ApiClient;
import app.ui.AppConfigInfoViewModel;
import app.ui.AppDialog;
import app.ui.AppSdk;
import app.ui.AppSettingsOpener;
import app.ui.BaseApplication;
import app.ui.BaseObserver;
import app.ui.ChatUserViewModel;
import app.ui.CheckedDialogAction;
import app.ui.ClipboardHelper;
import app.ui.ConfirmDialog;
import app.ui.DefaultServerProvider;
import app.ui.JsonUtils;
import app.ui.MainScheduler;
import app.ui.PreferenceStore;
import app.ui.QrCodeConfig;
import app.ui.RetrofitClient;
import app.ui.ScreenMetrics;
import app.ui.SdkManager;
import app.ui.ToastUtils;
import cn.wildfirechat.model.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prilara.im.base.bean.AppConfigInfo;
import com.prilara.im.kit.conversation.file.FileRecordListActivity;
import com.prilara.im.kit.favorite.FavoriteListActivity;
import com.prilara.im.kit.qrcode.QRCodeActivity;
import com.prilara.im.kit.settings.MessageNotifySettingActivity;
import com.prilara.im.kit.user.UserInfoActivity;
import com.prilara.im.kit.widget.OptionItemView;
import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.app.CompanyInfoAct;
import com.ixviria.qxda.im.ui.setting.AccountActivity;
import com.ixviria.qxda.im.ui.setting.SelectThemeAct;
import com.ixviria.qxda.im.ui.setting.SettingActivity;
import com.ixviria.qxda.model.AppUpgradeInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.ConfigItemInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MineFragment extends Fragment {
    /**
     * These view fields are assigned only in bindViews and stay null until onCreateView has run,
     * so every method that touches them needs an existing view.
     */
    LinearLayout userInfoLayout;
    ImageView avatarView;
    TextView displayNameText;
    TextView accountNameText;
    TextView companyNameText;
    TextView companyCodeText;
    OptionItemView notifyItem;
    OptionItemView settingItem;
    OptionItemView upgradeItem;
    OptionItemView themeItem;

    /**
     * Scoped to the host activity rather than this fragment, so it outlives view recreation. It
     * stays null if the activity was not alive when initViewModels ran.
     */
    private AppConfigInfoViewModel myViewModel;
    private ChatUserViewModel userViewModel;
    /**
     * Holds the last user delivered by any of the three update paths. openUserInfo sends it as the
     * "userInfo" extra even when it is still null.
     */
    private UserInfo currentUser;

    private void onThemeClick(View view) {
        openThemeSelect();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (userViewModel != null && getView() != null) {
                userViewModel.fetchUserInfo(userViewModel.getUserId(), true)
                        .observe(getViewLifecycleOwner(), this::onUserInfoUpdated);
            }
            refreshCompanyInfo();
            if (cn.wildfirechat.push.PushTokenCheck.hasDeviceToken()) {
                AppSdk.INSTANCE.registerPush();
            }
        }
    }

    void openThemeSelect() {
        AppSettingsOpener.start(getActivity(), SelectThemeAct.class);
    }

    private void restartApp() {
        // 重启应用
        Intent intent = getActivity().getApplicationContext().getPackageManager().getLaunchIntentForPackage(getActivity().getApplicationContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Must run after bindViews, because upgradeItem is used directly at the end rather than looked
     * up in the view.
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.company_info).setOnClickListener(this::onCompanyClick);

        view.findViewById(R.id.user_info_layout).setOnClickListener(this::onUserInfoClick);
        view.findViewById(R.id.account_option).setOnClickListener(this::onAccountClick);
        // The theme row is clickable only when night mode is overridden; otherwise it is removed
        // from layout entirely.
        if (SdkManager.isOverrideNightMode()) {
            view.findViewById(R.id.theme_option).setOnClickListener(this::onThemeClick);
        } else {
            view.findViewById(R.id.theme_option).setVisibility(View.GONE);
        }
        view.findViewById(R.id.setting_option).setOnClickListener(this::onSettingClick);
        view.findViewById(R.id.notify_option).setOnClickListener(this::onMessageNotifyClick);

        View qrCodeView = view.findViewById(R.id.qrcode_option);
        qrCodeView.setOnClickListener(this::onQrCodeClick);
        view.findViewById(R.id.web_version_option).setOnClickListener(this::onWebVersionClick);

        int buyId = R.id.buy_server_option;
        view.findViewById(buyId).setOnClickListener(this::onBuyServerClick);
        // The purchase row is made visible only when the config has a non-empty purchase URL;
        // otherwise it keeps whatever visibility the layout gives it.
        if (StringUtils.isNotEmpty(AppSdk.getAppConfig().client_buy_new_server)) {
            view.findViewById(buyId).setVisibility(View.VISIBLE);
        }
        upgradeItem.setOnClickListener(this::onUpgradeClick);

        view.findViewById(R.id.logout_option).setOnClickListener(this::onLogoutClick);
    }

    private void bindViews(View view) {
        companyCodeText = view.findViewById(R.id.company_code_text);
        companyNameText = view.findViewById(R.id.company_name_text);
        userInfoLayout = view.findViewById(R.id.user_info_layout);
        avatarView = view.findViewById(R.id.avatar_image);
        displayNameText = view.findViewById(R.id.display_name_text);
        accountNameText = view.findViewById(R.id.account_name_text);
        notifyItem = view.findViewById(R.id.notify_option);
        themeItem = view.findViewById(R.id.theme_option);
        settingItem = view.findViewById(R.id.setting_option);
        upgradeItem = view.findViewById(R.id.upgrade_option);
    }

    /**
     * Returns null for the "google" channel, an empty android_new_version string, JSON that parses
     * to null, an empty url, or isNeedUpgrade() returning false. Only an entry that passes all
     * checks is returned, for example a parsed object with a url that reports an upgrade is
     * needed.
     */
    private AppUpgradeInfo getAvailableUpgrade() {
        if (StringUtils.equals(DefaultServerProvider.getChannel(), "google")) {
            return null;
        }
        AppConfigInfo appConfigInfo = AppSdk.getAppConfig();
        if (!StringUtils.isNotEmpty(appConfigInfo.android_new_version)) {
            return null;
        }
        AppUpgradeInfo info = JsonUtils.fromJson(appConfigInfo.android_new_version, AppUpgradeInfo.class);
        if (info == null || !StringUtils.isNotEmpty(info.url) || !info.isNeedUpgrade()) {
            return null;
        }
        return info;
    }

    private void initViewModels() {
        // The user ViewModel is fragment-scoped, and its fetch result is observed on the view
        // lifecycle, so delivery stops once the view is destroyed.
        userViewModel = new ViewModelProvider(this).get(ChatUserViewModel.class);
        userViewModel.fetchUserInfo(userViewModel.getUserId(), true)
                .observe(getViewLifecycleOwner(), this::onCurrentUserChanged);

        // userListObserver is handed to getUserInfoLiveData() here and again in onDestroyView. Both
        // calls must keep using the same field instance.
        userViewModel.getUserInfoLiveData().observeForever(userListObserver);

        if (SdkManager.isActivityAlive(getActivity())) {
            myViewModel = new ViewModelProvider(getActivity()).get(AppConfigInfoViewModel.class);
            // Observed with the fragment's own lifecycle, not the view's, so it stays subscribed
            // across view recreation for as long as the fragment lives.
            myViewModel.getCompanyServerData().observe(this, this::onCompanyServerChanged);
        }
    }

    private void onAccountClick(View view) {
        openAccount();
    }

    void openAccount() {
        Intent intent = new Intent(getActivity(), AccountActivity.class);
        startActivity(intent);
    }

    private void onBuyServerClick(View view) {
        AppSettingsOpener.openUrl(getContext(), AppSdk.getAppConfig().client_buy_new_server);
    }

    private void onWebVersionClick(View view) {
        showWebVersionDialog();
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    private void onSettingClick(View view) {
        openSettings();
    }

    private void onQrCodeClick(View view) {
        showQrCode();
    }

    private void onMessageNotifyClick(View view) {
        openMessageNotifySettings();
    }

    private void onUpgradeClick(View view) {
        checkUpgrade();
    }

    private void onCompanyClick(View view) {
        AppSettingsOpener.startForResult(getActivity(), CompanyInfoAct.class, 6688);
    }

    private void onUserInfoClick(View view) {
        openUserInfo();
    }

    void openFavorites() {
        Intent intent = new Intent(getActivity(), FavoriteListActivity.class);
        startActivity(intent);
    }

    /**
     * Scans the list for the entry whose uid matches the current user id and binds only the first
     * match. A null list is ignored, and a list with no match leaves currentUser unchanged. It is
     * registered with observeForever, so it keeps receiving updates while the fragment is stopped
     * until it is removed.
     */
    private final Observer<List<UserInfo>> userListObserver = new Observer<List<UserInfo>>() {
        @Override
        public void onChanged(@Nullable List<UserInfo> userInfos) {
            if (userInfos == null) {
                return;
            }
            for (UserInfo userInfo : userInfos) {
                if (userInfo.uid.equals(userViewModel.getUserId())) {
                    currentUser = userInfo;
                    bindUserInfo(currentUser);
                    break;
                }
            }
        }
    };

    void openFileRecords() {
        Intent intent = new Intent(getActivity(), FileRecordListActivity.class);
        startActivity(intent);
    }

    /**
     * Used as the upgrade row description when no newer version is available: a fixed prefix
     * followed by the app version with no separator.
     */
    String getCurrentVersionText() {
        return "当前" + SdkManager.INSTANCE.getAppVersion();
    }

    void openMessageNotifySettings() {
        Intent intent = new Intent(getActivity(), MessageNotifySettingActivity.class);
        startActivity(intent);
    }

    /**
     * 处理软件更新
     */
    void openUpgradePage() {
        AppConfigInfo appConfigInfo = AppSdk.getAppConfig();

        // 新版本的信息
        boolean showUpgrade = false;
        AppUpgradeInfo upgradeInfo = null;
        if (StringUtils.isNotEmpty(appConfigInfo.android_new_version)) {
            upgradeInfo = JsonUtils.fromJson(appConfigInfo.android_new_version, AppUpgradeInfo.class);
            showUpgrade = upgradeInfo != null && StringUtils.isNotEmpty(upgradeInfo.url) && upgradeInfo.isNeedUpgrade();
        }
        if (showUpgrade) {
            AppSettingsOpener.openUrl(getActivity(), upgradeInfo.url);
        } else {
            ToastUtils.INSTANCE.showToastRes(getActivity(), R.string.your_version_is_latest);
        }
    }

    /**
     * Company name and code are sent as null extras when no company info has been cached yet.
     */
    void openUserInfo() {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        intent.putExtra("userInfo", currentUser);
        CompanyServerInfo companyServer = BaseApplication.getInstance().getCompanyServerInfo();
        intent.putExtra("company_name", companyServer != null ? companyServer.companyName : null);
        intent.putExtra("company_code", companyServer != null ? companyServer.companyCode : null);
        startActivity(intent);
    }

    void showLogoutDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(),
                getString(R.string.hint),
                getString(R.string.title_logout),
                getString(R.string.sure),
                getString(R.string.cancel));
        // Back press and outside touches cannot dismiss the dialog, so only its buttons close it;
        // only the confirm callback triggers logout.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.innerCallback(() -> {
            onLogoutConfirmed(null);
            // The callback is a Kotlin function type, so the Java lambda must return Unit
            // explicitly.
            return kotlin.Unit.INSTANCE;
        });
        confirmDialog.show();
    }

    void openSettings() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    /**
     * 显示二维码界面
     */
    void showQrCode() {
        // Reads the user already held by the ViewModel (second argument false) instead of
        // currentUser. The QR content is the user QR prefix joined directly to the uid.
        UserInfo userInfo = userViewModel.getUserInfo(userViewModel.getUserId(), false);
        if (userInfo != null) {
            String content = QrCodeConfig.getUserQrPrefix() + userInfo.uid;
            Intent intent = QRCodeActivity.createIntentForUser(getActivity(), "二维码", userInfo.portrait, content, userInfo, true);
            startActivity(intent);
        } else {
            ToastUtils.INSTANCE.showToast(getActivity(), "查询用户信息为空，请尝试重新登录。");
        }
    }

    /**
     * 显示网页版地址，可复制网址
     */
    void showWebVersionDialog() {
        final CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
        // With no cached company server the method returns silently, and no dialog is shown.
        if (serverInfo == null) {
            return;
        }

        new AppDialog.Builder(getContext())
                .content("请使用电脑打开网页版\n" + serverInfo.webHost)
                .positiveText("复制网址")
                .negativeText("取消")
                .onPositive(new AppDialog.ButtonListener() {
                    @Override
                    public void onClick(@NonNull AppDialog dialog, @NonNull CheckedDialogAction which) {
                        // Copies the same webHost string that the dialog text displays.
                        ClipboardHelper.INSTANCE.copyText(getContext(), serverInfo.webHost);
                        dialog.dismiss();
                    }
                })
                .onNegative(new AppDialog.ButtonListener() {
                    @Override
                    public void onClick(@NonNull AppDialog dialog, @NonNull CheckedDialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Static and ignores its view argument; the application instance is passed as both receiver
     * and context for logout.
     */
    private static void onLogoutConfirmed(View view) {
        BaseApplication.getInstance().logout(BaseApplication.getInstance());
    }

    /**
     * Caches the server info only when it is non-null with a non-empty companyCode, so a null or
     * code-less update keeps the previous cache. The labels are refreshed in every case.
     */
    private void onCompanyServerChanged(CompanyServerInfo companyServer) {
        if (companyServer != null) {
            if (StringUtils.isNotEmpty(companyServer.companyCode)) {
                BaseApplication.getInstance().setCompanyServerInfo(companyServer);
            }
        }
        refreshCompanyInfo();
    }

    /**
     * Result of the refresh started in setUserVisibleHint. A null value clears currentUser but
     * leaves the previously bound views showing the old user.
     */
    private void onUserInfoUpdated(UserInfo updatedUserInfo) {
        currentUser = updatedUserInfo;
        if (currentUser != null) {
            bindUserInfo(currentUser);
        }
    }

    /**
     * Result of the initial fetch in initViewModels; it handles values the same way as
     * onUserInfoUpdated.
     */
    private void onCurrentUserChanged(UserInfo currentUser) {
        this.currentUser = currentUser;
        if (this.currentUser != null) {
            bindUserInfo(this.currentUser);
        }
    }

    private void updateCompanyInfo() {
        // Guards against callbacks arriving after the fragment has detached, when getString and
        // the host activity are not available.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        CompanyServerInfo companyServer = BaseApplication.getInstance().getCompanyServerInfo();
        // Without cached company info the code label is still shown, formatted with an empty
        // string, while the name label is hidden.
        companyCodeText.setText(getString(R.string.company_code, companyServer != null ? companyServer.companyCode : ""));
        if (companyServer != null && !TextUtils.isEmpty(companyServer.companyName)) {
            companyNameText.setText(getString(R.string.company_name, companyServer.companyName));
            companyNameText.setVisibility(View.VISIBLE);
        } else {
            companyNameText.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates straight to updateCompanyInfo with no extra work.
     */
    private void refreshCompanyInfo() {
        updateCompanyInfo();
    }

    private void bindUserInfo(UserInfo userInfo) {
        // The corner radius is 8 dp converted to pixels for the current screen, applied after a
        // center crop; the placeholder shows while the portrait loads.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.avatar_default)
                .transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dp2px(getContext(), 8)));

        // Glide is bound to this fragment, so the load follows the fragment's lifecycle.
        Glide.with(this)
                .load(userInfo.portrait)
                .apply(options)
                .into(avatarView);
        displayNameText.setText(userInfo.displayName);
        accountNameText.setText(getString(R.string.wfc_account, userInfo.name));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only MODE_NIGHT_YES and MODE_NIGHT_NO have their own labels; any other stored value,
        // including the default 0, shows the follow-system label.
        int nightMode = PreferenceStore.Companion.getInstance().getInt("night_mode", 0);
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            themeItem.setDesc(R.string.theme_dark);
        } else if (nightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            themeItem.setDesc(R.string.theme_light);
        } else {
            themeItem.setDesc(R.string.theme_follow_system);
        }
        // Reflects the system-level notification permission for the app: enabled shows "open" in
        // red, disabled shows "close" in gray.
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            notifyItem.setDesc(getString(R.string.open));
            notifyItem.setDescColor(getResources().getColor(R.color.red));
        } else {
            notifyItem.setDesc(getString(R.string.close));
            notifyItem.setDescColor(getResources().getColor(R.color.gray));
        }

        // The red dot follows the config's red_dot flag, so a newer version can be listed without
        // a dot.
        AppUpgradeInfo upgradeInfo = getAvailableUpgrade();
        if (upgradeInfo != null) {
            upgradeItem.setRedDot(upgradeInfo.red_dot);
            upgradeItem.setDesc("有新版 " + upgradeInfo.version_name);
        } else {
            upgradeItem.setRedDot(false);
            upgradeItem.setDesc(getCurrentVersionText());
        }

        updateCompanyInfo();

        if (isVisible()) {
            refreshCompanyInfo();
        }
    }

    void checkUpgrade() {
        // The red dot is cleared before the channel check, so even the "google" channel loses it
        // on click.
        upgradeItem.setRedDot(false);
        if (StringUtils.equals(DefaultServerProvider.getChannel(), "google")) {
            return;
        }
        AppUpgradeInfo upgradeInfo = getAvailableUpgrade();
        // If the stored config already offers an upgrade, its url opens at once and no network
        // request is made.
        if (upgradeInfo != null) {
            AppSettingsOpener.openUrl(getActivity(), upgradeInfo.url);
            return;
        }

        AppDialog progressDialog = new AppDialog.Builder(getActivity())
                .content("检查新版本中...")
                .progress(true, 10)
                .cancelable(false)
                .show();

        ApiService apiService = RetrofitClient.getApiService()
                .getService(ApiService.class);
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the callbacks can touch views and open screens.
        apiService.getAppConfigs(SdkManager.createJsonBody(AppSdk.getConfigRequestParams()))
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseObserver<CommonResult<List<ConfigItemInfo>>>() {
                    @Override
                    public void onSuccess(CommonResult<List<ConfigItemInfo>> result) {
                        if (result != null && result.isSuccess()) {
                            // The fetched configs are saved before openUpgradePage runs, because
                            // that method reads AppSdk.getAppConfig() again rather than this
                            // result.
                            ApiClient.saveConfigs(result.model);
                        }
                        openUpgradePage();
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // On failure the decision falls back to the config already stored, which
                        // usually means the "already latest" toast; the progress dialog is closed
                        // after that.
                        openUpgradePage();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On the success path the progress dialog is closed here, after onSuccess
                        // has already opened the page or shown the toast.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // bindViews must run before bindClickListeners and initViewModels, since both rely on the
        // view fields it assigns.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        bindViews(view);
        bindClickListeners(view);
        initViewModels();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userViewModel.getUserInfoLiveData().removeObserver(userListObserver);
    }

}
