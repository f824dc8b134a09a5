/*
 * Shows the signed-in user's profile and company details above option rows that open activities,
 * dialogs or checks. onCreateView finds the views, wires the clicks and only then sets up the view
 * models, because their observers write straight into those views. User data reaches bindUserInfo
 * both from a fetch observed with the view lifecycle and from a forever observer on the user list,
 * which onDestroyView removes. Company data passes from an activity-scoped view model into the
 * application-wide company record that updateCompanyText reads. Upgrade checks read the cached app
 * config and query common servers on a background thread only when it offers none.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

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
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.AppUpgradeInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.ConfigItemInfo;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import io.reactivex.Flowable;

public class SettingsFragment extends Fragment {
    public TextView accountText;
    public ImageView avatarView;
    public LinearLayout companyLayout;
    public TextView companyCodeText;
    public TextView companyNameText;
    /**
     * Scoped to the activity, so the activity's other fragments share the same company data. It
     * stays null when the activity is not alive during initViewModel.
     */
    public AppConfigInfoViewModel companyViewModel;

    /**
     * Holds the last user seen from either source. openUserInfo passes it on as it is, so it is
     * still null if no user data has arrived yet.
     */
    public UserInfo currentUser;
    public TextView nicknameText;
    public OptionItemView notifyItem;
    public OptionItemView settingItem;
    public OptionItemView themeItem;
    public OptionItemView upgradeItem;
    /**
     * Created in initViewModel; onDestroyView and showQrCode dereference it, so they rely on
     * onCreateView having run first.
     */
    public ChatUserViewModel viewModel;

    /**
     * Registered with observeForever, so it has no lifecycle owner and stays active until
     * onDestroyView removes it. It takes the first list entry whose uid matches the view model's
     * user id, and ignores a null list or a list without that user.
     */
    public Observer<List<UserInfo>> userListObserver = new Observer<List<UserInfo>>() {
        @Override
        public void onChanged(@Nullable List<UserInfo> userInfos) {
            if (userInfos == null) {
                return;
            }
            for (UserInfo userInfo : userInfos) {
                if (userInfo.uid.equals(viewModel.getUserId())) {
                    currentUser = userInfo;
                    bindUserInfo(currentUser);
                    break;
                }
            }
        }
    };

    private void onProfileClick(View view) {
        openUserInfo();
    }

    /**
     * The user fetch is observed with the view lifecycle, while the company data is observed with
     * the fragment as owner, which outlives its view.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ChatUserViewModel.class);
        viewModel.fetchUserInfo(viewModel.getUserId(), true)
                .observe(getViewLifecycleOwner(), this::updateUser);
        viewModel.getUserInfoLiveData().observeForever(userListObserver);
        FragmentActivity activity = getActivity();
        // If the activity is not alive, companyViewModel stays null and the company text comes
        // only from the stored record.
        if (SdkManager.isActivityAlive(activity)) {
            companyViewModel = new ViewModelProvider(activity).get(AppConfigInfoViewModel.class);
            companyViewModel.getCompanyServerData().observe(this, info -> this.onCompanyInfoChanged(info));
        }
    }

    private void onCompanyClick(View view) {
        AppSettingsOpener.startForResult(getActivity(), CompanyInfoAct.class, 6688);
    }

    private void onThemeClick(View view) {
        openThemeSelect();
    }

    private void onAccountClick(View view) {
        openAccount();
    }

    private void onSettingClick(View view) {
        openSettings();
    }

    private void onNotifyClick(View view) {
        openNotifySettings();
    }

    private void onQrClick(View view) {
        showQrCode();
    }

    private void onUpgradeClick(View view) {
        checkForUpgrade();
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    /**
     * Redraws the company text directly on the calling thread through updateCompanyText.
     */
    private void refreshCompanyAsync() {
        updateCompanyText();
    }

    private void onWebVersionClick(View view) {
        showWebLoginHint();
    }

    /**
     * Static, and ignores its argument; the logout dialog's callback calls it with null. The
     * application instance is passed in as its own context.
     */
    public static void onLogoutConfirmed(View view) {
        BaseApplication.getInstance().logout(BaseApplication.getInstance());
    }

    /**
     * Returns early once the fragment is detached, since getString needs an attached context.
     * Without a stored company record the code line shows an empty value and the name line is
     * hidden; 0 and 8 are View.VISIBLE and View.GONE.
     */
    private void updateCompanyText() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
        companyCodeText.setText(getString(R.string.my_company_code, serverInfo != null ? serverInfo.companyCode : ""));
        if (serverInfo != null && !TextUtils.isEmpty(serverInfo.companyName)) {
            companyNameText.setText(getString(R.string.my_company_name, serverInfo.companyName));
            companyNameText.setVisibility(0);
        } else {
            companyNameText.setVisibility(8);
        }
    }

    /**
     * Returns an upgrade only off the google channel, and only when the cached config holds
     * new-version JSON that parses, has a non-empty url and reports isNeedUpgrade; any failed step
     * gives null. For example, an empty android_new_version skips parsing and returns null.
     */
    private AppUpgradeInfo findUpgrade() {
        if (FlagNameUtil.isEqual(DefaultServerProvider.getChannel(), "google")) {
            return null;
        }
        AppConfigInfo appConfigInfo = AppSdk.getAppConfig();
        boolean hasNewVersion = FlagNameUtil.isNotEmpty(appConfigInfo.android_new_version);
        if (hasNewVersion) {
            AppUpgradeInfo upgradeInfo = JsonUtils.fromJson(appConfigInfo.android_new_version, AppUpgradeInfo.class);
            if (upgradeInfo != null && FlagNameUtil.isNotEmpty(upgradeInfo.url)) {
                boolean needUpgrade = upgradeInfo.isNeedUpgrade();
                if (needUpgrade) {
                    return upgradeInfo;
                }
            }
        }
        return null;
    }

    /**
     * Must run before bindClicks, onResume and the view-model observers, which all use these
     * fields.
     */
    private void bindViews(View root) {
        companyCodeText = root.findViewById(R.id.my_company_code_txt);
        companyNameText = root.findViewById(R.id.my_company_name_txt);
        companyLayout = root.findViewById(R.id.user_info_layout);
        avatarView = root.findViewById(R.id.my_avatar_img);
        nicknameText = root.findViewById(R.id.my_nick_name_txt);
        accountText = root.findViewById(R.id.my_account_txt);
        notifyItem = root.findViewById(R.id.notify_opt);
        themeItem = root.findViewById(R.id.theme_opt);
        settingItem = root.findViewById(R.id.settings_opt);
        upgradeItem = root.findViewById(R.id.upgrade_opt);
    }

    /**
     * The theme row gets a listener only when night mode can be overridden, and is otherwise
     * removed from the layout. The row with the favorites id opens the web login hint. upgradeItem
     * is the field set in bindViews, not a fresh lookup.
     */
    private void bindClicks(View root) {
        root.findViewById(R.id.my_company_layout).setOnClickListener(this::onCompanyClick);
        root.findViewById(R.id.user_info_layout).setOnClickListener(this::onProfileClick);
        root.findViewById(R.id.account_info).setOnClickListener(this::onAccountClick);
        if (SdkManager.isOverrideNightMode()) {
            root.findViewById(R.id.theme_opt).setOnClickListener(this::onThemeClick);
        } else {
            root.findViewById(R.id.theme_opt).setVisibility(View.GONE);
        }
        root.findViewById(R.id.settings_opt).setOnClickListener(this::onSettingClick);
        root.findViewById(R.id.notify_opt).setOnClickListener(this::onNotifyClick);
        root.findViewById(R.id.myQr).setOnClickListener(this::onQrClick);
        root.findViewById(R.id.favorites).setOnClickListener(this::onWebVersionClick);
        upgradeItem.setOnClickListener(this::onUpgradeClick);
        root.findViewById(R.id.logout_opt).setOnClickListener(this::onLogoutClick);
    }

    /**
     * A null user clears currentUser but leaves the views showing the previous user.
     */
    public final void updateUser(UserInfo info) {
        currentUser = info;
        if (currentUser != null) {
            bindUserInfo(currentUser);
        }
    }

    /**
     * Supplies the upgrade row's description when no upgrade is pending: a fixed prefix followed
     * by the app version.
     */
    public String getThemeText() {
        String keyValue = SdkManager.INSTANCE.getAppVersion();
        return "当前" + keyValue;
    }

    /**
     * Re-reads the cached config, which checkForUpgrade may just have refreshed. It opens the
     * upgrade url only when the same checks as findUpgrade pass, and otherwise shows a no-upgrade
     * toast. It does not look at the channel, because checkForUpgrade has already returned on the
     * google channel before calling it.
     */
    public void checkUpgrade() {
        AppConfigInfo appConfigInfo = AppSdk.getAppConfig();
        boolean hasNewVersion = FlagNameUtil.isNotEmpty(appConfigInfo.android_new_version);
        AppUpgradeInfo upgradeInfo = null;
        boolean needUpgrade = false;
        if (hasNewVersion) {
            upgradeInfo = JsonUtils.fromJson(appConfigInfo.android_new_version, AppUpgradeInfo.class);
            if (upgradeInfo != null && FlagNameUtil.isNotEmpty(upgradeInfo.url)) {
                needUpgrade = upgradeInfo.isNeedUpgrade();
            }
        }
        if (needUpgrade) {
            AppSettingsOpener.openUrl(getActivity(), upgradeInfo.url);
        } else {
            ToastUtils.INSTANCE.showToastRes(getActivity(), R.string.upgrade_no);
        }
    }

    public void openNotifySettings() {
        Intent intent = new Intent(getActivity(), MessageNotifySettingActivity.class);
        startActivity(intent);
    }

    /**
     * Only an info with a non-empty code replaces the stored record, so a null or codeless
     * emission keeps the previous company. The text is redrawn either way.
     */
    public final void onCompanyInfoChanged(CompanyServerInfo info) {
        if (info != null && FlagNameUtil.isNotEmpty(info.companyCode)) {
            BaseApplication.getInstance().setCompanyServerInfo(info);
        }
        updateCompanyText();
    }

    /**
     * Neither back nor an outside tap dismisses the dialog, so the user must pick a button.
     */
    public void showLogoutDialog() {
        ConfirmDialog logoutDialog = new ConfirmDialog(getActivity(),
                getString(R.string.tips),
                getString(R.string.logout_tip),
                getString(R.string.logout),
                getString(R.string.cancel));
        logoutDialog.setCancelable(false);
        logoutDialog.setCanceledOnTouchOutside(false);
        // Confirming logs out through BaseApplication: the session is cleared and company selection opens.
        logoutDialog.innerCallback(() -> {
            onLogoutConfirmed(null);
            // Returns Unit because the callback has a Kotlin function type.
            return kotlin.Unit.INSTANCE;
        });
        logoutDialog.show();
    }

    /**
     * Builds the launch intent for this package and adds FLAG_ACTIVITY_CLEAR_TOP, so if that
     * activity is already in the task, the activities above it are finished.
     */
    public final void restartApp() {
        Intent i = getActivity().getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(getActivity().getApplicationContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public void openSettings() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    /**
     * Passes currentUser, which may be null, along with the stored company's name and code; both
     * are null when no company record is stored.
     */
    public void openUserInfo() {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        intent.putExtra("userInfo", currentUser);
        CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
        intent.putExtra("company_name", serverInfo != null ? serverInfo.companyName : null);
        intent.putExtra("company_code", serverInfo != null ? serverInfo.companyCode : null);

        startActivity(intent);
    }

    /**
     * Does nothing without a stored company record. The dialog shows that company's web host; the
     * positive button copies the host to the clipboard, and both buttons dismiss.
     */
    public void showWebLoginHint() {
        CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
        if (serverInfo == null) {
            return;
        }
        new AppDialog.AppDialogBuilder(getContext())
                .content("请使用电脑打开网页版\n" + serverInfo.webHost)
                .positiveText("复制网址")
                .negativeText("取消")
                .onPositive(new AppDialog.ButtonListener() {
                    @Override
                    public void onClick(@NonNull AppDialog dialog, @NonNull CheckedDialogAction which) {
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
     * The QR payload is the user QR prefix followed by the uid, so a uid of abc yields the prefix
     * plus abc. When the view model returns no user, a toast asks the user to log in again
     * instead.
     */
    public void showQrCode() {
        UserInfo userInfo = viewModel.getUserInfo(viewModel.getUserId(), false);
        if (userInfo != null) {
            String qrUrl = QrCodeConfig.getUserQrPrefix() + userInfo.uid;
            Intent intent = QRCodeActivity.createIntentForUser(getActivity(), "二维码", userInfo.portrait, qrUrl, userInfo, true);
            startActivity(intent);
        } else {
            ToastUtils.INSTANCE.showToast(getActivity(), "查询用户信息为空，请尝试重新登录。");
        }
    }

    public void openThemeSelect() {
        AppSettingsOpener.start(getActivity(), SelectThemeAct.class);
    }

    /**
     * Loads the portrait with a default placeholder, centre-cropped and rounded by 8 dp, and
     * Glide.with(this) ties the request to this fragment's lifecycle. The account line formats the
     * user's name, and the nickname line shows displayName.
     */
    public final void bindUserInfo(UserInfo info) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.avatar_def)
                .transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dp2px(getContext(), 8)));
        Glide.with(this).load(info.portrait)
                .apply(options)
                .into(avatarView);
        nicknameText.setText(info.displayName);
        accountText.setText(getString(R.string.account_number, info.name));
    }

    /**
     * Clears the red dot first, on every channel. On the google channel nothing else happens, and
     * if the cached config already offers an upgrade, its url opens at once. Otherwise a
     * non-cancelable progress dialog stays up while common servers are queried for fresh config,
     * and checkUpgrade then decides from whatever config is cached.
     */
    public void checkForUpgrade() {
        upgradeItem.setRedDot(false);
        if (FlagNameUtil.isEqual(DefaultServerProvider.getChannel(), "google")) {
            return;
        }
        AppUpgradeInfo upgradeInfo = findUpgrade();
        if (upgradeInfo != null) {
            AppSettingsOpener.openUrl(getActivity(), upgradeInfo.url);
            return;
        }
        AppDialog dialog = new AppDialog.AppDialogBuilder(getActivity())
                .content("检查新版本中...")
                .progress(true, 10)
                .cancelable(false)
                .show();
        // defer builds the query only at subscription. subscribeOn runs the blocking network calls
        // on the IO scheduler, and observeOn returns the callbacks to the main thread, where the
        // dialog and the toasts are handled.
        Flowable.defer(new Callable<Flowable<CommonResult<List<ConfigItemInfo>>>>() {
            @Override
            public Flowable<CommonResult<List<ConfigItemInfo>>> call() throws Exception {
                CommonResult<List<ConfigItemInfo>> configItemInfoCommonResult = null;
                AppCommonServerInfo info = AppSdk.resolveCommonServer();
                // Query each common server; a host name is retried through its resolved IPs
                if (info.commonServer != null && !info.commonServer.isEmpty()) {
                    // The walk label lets a success found through a resolved IP leave both loops
                    // at once.
                    walk:
                    for (String commonServer : info.commonServer) {
                        // An IP url is queried directly: success ends the outer loop, and failure
                        // moves on to the next server.
                        if (HostUtils.isIpUrl(commonServer)) {
                            CommonResult<List<ConfigItemInfo>> result = SyncApiClient.queryAppConfig(ResponseConverter.buildConfigUrl(commonServer));
                            // A result counts only when it is non-null, reports success and
                            // carries a non-empty model list.
                            if (result != null && result.isSuccess() && result.model != null && !result.model.isEmpty()) {
                                configItemInfoCommonResult = result;
                                break;
                            }
                            continue;
                        }
                        String host = HostUtils.getHost(commonServer);
                        if (FlagNameUtil.isNotEmpty(host)) {
                            // Each non-empty resolved IP is tried in order until one of them
                            // answers.
                            List<String> ips = SyncApiClient.resolveDomainIps(host);
                            for (String ip : ips) {
                                if (FlagNameUtil.isNotEmpty(ip)) {
                                    // String.replace swaps every occurrence of the host text for
                                    // the IP, which keeps the scheme, port and path.
                                    String newUrl = commonServer.replace(host, ip);
                                    CommonResult<List<ConfigItemInfo>> result = SyncApiClient.queryAppConfig(ResponseConverter.buildConfigUrl(newUrl));
                                    if (result != null && result.isSuccess() && result.model != null && !result.model.isEmpty()) {
                                        // Records the working IP url against the original server
                                        // entry before leaving both loops.
                                        AppSdk.saveAddressIp(commonServer, newUrl);
                                        configItemInfoCommonResult = result;
                                        break walk;
                                    }
                                }
                            }
                        }
                    }
                }

                return Flowable.just(configItemInfoCommonResult);
            }
        }).subscribeOn(IoScheduler.ioThread())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseObserver<CommonResult<List<ConfigItemInfo>>>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        // On failure checkUpgrade still runs against the config cached earlier,
                        // and then the progress dialog closes.
                        checkUpgrade();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(CommonResult<List<ConfigItemInfo>> cfgLists) {
                        // Configs are saved only from a successful result. checkUpgrade runs
                        // either way and reads the cache that saveConfigs may have just updated.
                        if (cfgLists != null && cfgLists.isSuccess()) {
                            List<ConfigItemInfo> list = cfgLists.model;
                            ApiClient.saveConfigs(list);
                        }
                        checkUpgrade();
                    }

                    @Override
                    public void onComplete() {
                        // After a result the progress dialog closes here; on failure it is closed
                        // in handleError instead.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Receives the fetch started in setUserVisibleHint. As in updateUser, a null user leaves the
     * views unchanged.
     */
    public final void updateUserVisible(UserInfo info) {
        currentUser = info;
        if (currentUser != null) {
            bindUserInfo(currentUser);
        }
    }

    public void openFileRecords() {
        Intent intent = new Intent(getActivity(), FileRecordListActivity.class);
        startActivity(intent);
    }

    public void openAccount() {
        Intent intent = new Intent(getActivity(), AccountActivity.class);
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: views are found first, clicks next because they use upgradeItem, and
        // view models last because their observers write into the views.
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        bindViews(root);
        bindClicks(root);
        initViewModel();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // observeForever has no owner to stop it, so the observer is removed here. Otherwise it
        // would keep this fragment reachable and write into the views of a destroyed view
        // hierarchy.
        viewModel.getUserInfoLiveData().removeObserver(userListObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // night_mode 1 shows bright and 2 shows dark; any other value, including the default 0
        // when the key is unset, shows the default theme.
        int nightMode = PreferenceStore.Companion.getInstance().getInt("night_mode", 0);
        if (nightMode == 1) {
            themeItem.setDesc(R.string.theme_bright);
        } else if (nightMode == 2) {
            themeItem.setDesc(R.string.theme_dark);
        } else {
            themeItem.setDesc(R.string.theme_default);
        }

        // The notification row reflects the system setting on every resume and turns red when
        // notifications are off.
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            notifyItem.setDesc(getString(R.string.status_enable));
            notifyItem.setDescColor(getResources().getColor(R.color.gray1));
        } else {
            notifyItem.setDesc(getString(R.string.status_disable));
            notifyItem.setDescColor(getResources().getColor(R.color.red));
        }

        // With a pending upgrade the row shows the new version name and the dot flag from the
        // config; without one it shows the version text and no dot.
        AppUpgradeInfo info = findUpgrade();
        if (info != null) {
            upgradeItem.setRedDot(info.red_dot);
            upgradeItem.setDesc("有新版 " + info.version_name);
        } else {
            upgradeItem.setRedDot(false);
            upgradeItem.setDesc(getThemeText());
        }

        updateCompanyText();
        // When the fragment is visible, refreshCompanyAsync redraws the company text a second
        // time.
        if (isVisible()) {
            refreshCompanyAsync();
        }
    }

    public void openFavorites() {
        Intent intent = new Intent(getActivity(), FavoriteListActivity.class);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, so the fetch needs both viewModel and a view.
        // The company refresh guards itself through isAdded, and on MIUI the push token is
        // refreshed as well.
        if (isVisibleToUser) {
            if (viewModel != null && getView() != null) {
                viewModel.fetchUserInfo(viewModel.getUserId(), true).observe(getViewLifecycleOwner(), info -> updateUserVisible(info));
            }

            refreshCompanyAsync();
            if (RomUtil.isMiui()) {
                AppSdk.INSTANCE.refreshPushToken();
            }
        }
    }
}
