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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import api.ApiService;
import channel.ChannelUtil;
import cn.wildfirechat.model.UserInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.OooOOO0_2;
import com.bumptech.glide.load.resource.bitmap.Oooo0OO_2;
import com.bumptech.glide.request.RequestOptions;
import com.solnorio.android.retrofit.RxSchedulers;
import com.prilara.im.app.AppHelper;
import com.prilara.im.app.Navigator;
import com.prilara.im.base.NotificationHelper;
import com.prilara.im.base.bean.AppConfigInfo;
import com.prilara.im.base.dialog.ConfirmDialog;
import com.prilara.im.base.util.ToastUtils;
import com.prilara.im.base.utils.ClipboardUtils;
import com.prilara.im.base.utils.PreferenceUtils;
import com.prilara.im.kit.KitConfig;
import com.prilara.im.kit.conversation.file.FileRecordListActivity;
import com.prilara.im.kit.favorite.FavoriteListActivity;
import com.prilara.im.kit.qrcode.QRCodeActivity;
import com.prilara.im.kit.settings.MessageNotifySettingActivity;
import com.prilara.im.kit.third.utils.DensityUtils;
import com.prilara.im.kit.user.UserInfoActivity;
import com.prilara.im.kit.user.UserViewModel;
import com.prilara.im.kit.widget.OptionItemView;
import com.ixviria.qixunda.im.ResourceIds;
import com.ixviria.qxda.api.retrofit.BaseObserver;
import com.ixviria.qxda.api.retrofit.RetrofitClient;
import com.ixviria.qxda.app.CompanyInfoAct;
import com.ixviria.qxda.im.AppConfigStore;
import com.ixviria.qxda.im.ImSession;
import com.ixviria.qxda.im.ui.setting.AccountActivity;
import com.ixviria.qxda.im.ui.setting.SelectThemeAct;
import com.ixviria.qxda.im.ui.setting.SettingActivity;
import com.ixviria.qxda.model.AppUpgradeInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.ConfigItemInfo;
import com.ixviria.qxda.my.viewmodel.MineViewModel;
import com.ixviria.qxda.sdk.AppSdk;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import json.JSON;

import org.apache.commons.lang3.StringUtils;

import request.RequestBodyFactory;

/**
 * "Mine" tab: the current user's profile, company info and account options. Views are bound in
 * onCreateView, and lifecycle callbacks keep their text current.
 */
public class MineFragment extends Fragment {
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

    private MineViewModel myViewModel;
    private UserViewModel userViewModel;
    private UserInfo currentUser;

    private void onThemeClick(View view) {
        openThemeSelect();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every show of the tab. userViewModel is null until onCreateView has run, so the
        // user refresh is skipped before that.
        if (isVisibleToUser) {
            if (userViewModel != null) {
                userViewModel.getUserInfoAsync(userViewModel.getUserId(), true)
                        .OooOO0O(getViewLifecycleOwner(), this::onUserInfoUpdated);
            }
            refreshCompanyInfo();
            // registerPush only runs when this check passes, and it can run again on every show of
            // the tab.
            if (cn.wildfirechat.push.OooO0o_2.OooOO0()) {
                AppSdk.INSTANCE.registerPush();
            }
        }
    }

    void openThemeSelect() {
        Navigator.start(getActivity(), SelectThemeAct.class);
    }

    private void restartApp() {
        // 重启应用
        Intent intent = getActivity().getApplicationContext().getPackageManager().getLaunchIntentForPackage(getActivity().getApplicationContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void bindClickListeners(View view) {
        view.findViewById(ResourceIds.id.company_info).setOnClickListener(this::onCompanyClick);

        view.findViewById(ResourceIds.id.user_info_layout).setOnClickListener(this::onUserInfoClick);
        view.findViewById(ResourceIds.id.account_option).setOnClickListener(this::onAccountClick);
        // With theme switching off, the option is hidden and never gets a click listener.
        if (AppHelper.isThemeSwitchEnabled()) {
            view.findViewById(ResourceIds.id.theme_option).setOnClickListener(this::onThemeClick);
        } else {
            view.findViewById(ResourceIds.id.theme_option).setVisibility(View.GONE);
        }
        view.findViewById(ResourceIds.id.setting_option).setOnClickListener(this::onSettingClick);
        view.findViewById(ResourceIds.id.notify_option).setOnClickListener(this::onMessageNotifyClick);

        View qrCodeView = view.findViewById(ResourceIds.id.qrcode_option);
        qrCodeView.setOnClickListener(this::onQrCodeClick);
        view.findViewById(ResourceIds.id.web_version_option).setOnClickListener(this::onWebVersionClick);

        // This option is never hidden here. It only becomes visible when the config value passes
        // the check, so its starting visibility comes from the layout.
        int buyId = ResourceIds.id.buy_server_option;
        view.findViewById(buyId).setOnClickListener(this::onBuyServerClick);
        if (StringUtils.o0000(AppSdk.getAppConfig().client_buy_new_server)) {
            view.findViewById(buyId).setVisibility(View.VISIBLE);
        }
        // upgradeItem is a field set by bindViews, so bindViews must run before this method.
        upgradeItem.setOnClickListener(this::onUpgradeClick);

        view.findViewById(ResourceIds.id.logout_option).setOnClickListener(this::onLogoutClick);
    }

    private void bindViews(View view) {
        companyCodeText = view.findViewById(ResourceIds.id.company_code_text);
        companyNameText = view.findViewById(ResourceIds.id.company_name_text);
        userInfoLayout = view.findViewById(ResourceIds.id.user_info_layout);
        avatarView = view.findViewById(ResourceIds.id.avatar_image);
        displayNameText = view.findViewById(ResourceIds.id.display_name_text);
        accountNameText = view.findViewById(ResourceIds.id.account_name_text);
        notifyItem = view.findViewById(ResourceIds.id.notify_option);
        themeItem = view.findViewById(ResourceIds.id.theme_option);
        settingItem = view.findViewById(ResourceIds.id.setting_option);
        upgradeItem = view.findViewById(ResourceIds.id.upgrade_option);
    }

    /**
     * Returns null for the google channel, for a config value that fails the check, for JSON that
     * parses to null, for a bad url, or when isNeedUpgrade is false. Callers treat null as "no
     * upgrade on offer".
     */
    private AppUpgradeInfo getAvailableUpgrade() {
        if (StringUtils.OoooOo0(ChannelUtil.getChannel(), "google")) {
            return null;
        }
        AppConfigInfo appConfigInfo = AppSdk.getAppConfig();
        if (!StringUtils.o0000(appConfigInfo.android_new_version)) {
            return null;
        }
        AppUpgradeInfo info = JSON.parseObject(appConfigInfo.android_new_version, AppUpgradeInfo.class);
        if (info == null || !StringUtils.o0000(info.url) || !info.isNeedUpgrade()) {
            return null;
        }
        return info;
    }

    private void initViewModels() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.getUserInfoAsync(userViewModel.getUserId(), true)
                .OooOO0O(getViewLifecycleOwner(), this::onCurrentUserChanged);

        // userListObserver is handed to userInfoLiveData() here and again in onDestroyView. Both
        // calls must keep using the same field instance.
        userViewModel.userInfoLiveData().OooOO0o(userListObserver);

        // The ViewModel is scoped to the activity, so this instance is shared with other fragments
        // of the same activity. It is skipped when the activity check fails, and myViewModel then
        // stays null.
        if (AppHelper.isActivityValid(getActivity())) {
            myViewModel = new ViewModelProvider(getActivity()).get(MineViewModel.class);
            myViewModel.getCompanyServerLiveData().OooOO0O(this, this::onCompanyServerChanged);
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
        Navigator.openUrl(getContext(), AppSdk.getAppConfig().client_buy_new_server);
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
        // 6688 is the request code that identifies this launch when the result comes back.
        Navigator.startForResult(getActivity(), CompanyInfoAct.class, 6688);
    }

    private void onUserInfoClick(View view) {
        openUserInfo();
    }

    void openFavorites() {
        Intent intent = new Intent(getActivity(), FavoriteListActivity.class);
        startActivity(intent);
    }

    /**
     * Picks the current user's entry out of a batch of user updates. Only the first entry with a
     * matching uid is bound, and a null list is ignored.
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

    String getCurrentVersionText() {
        // The text is "当前" followed by the version name.
        return "当前" + AppHelper.INSTANCE.getVersionName();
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
        if (StringUtils.o0000(appConfigInfo.android_new_version)) {
            upgradeInfo = JSON.parseObject(appConfigInfo.android_new_version, AppUpgradeInfo.class);
            showUpgrade = upgradeInfo != null && StringUtils.o0000(upgradeInfo.url) && upgradeInfo.isNeedUpgrade();
        }
        if (showUpgrade) {
            Navigator.openUrl(getActivity(), upgradeInfo.url);
        } else {
            ToastUtils.Companion.showRes(getActivity(), ResourceIds.string.your_version_is_latest);
        }
    }

    void openUserInfo() {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        // currentUser holds whatever an observer delivered last, and it can be null before the
        // first delivery.
        intent.putExtra("userInfo", currentUser);
        intent.putExtra("company_name", ImSession.getInstance().getCompanyServer().companyName);
        intent.putExtra("company_code", ImSession.getInstance().getCompanyServer().companyCode);
        startActivity(intent);
    }

    void showLogoutDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(),
                getString(ResourceIds.string.hint),
                getString(ResourceIds.string.title_logout),
                getString(ResourceIds.string.sure),
                getString(ResourceIds.string.cancel));
        // Back and outside taps are both disabled, so only the dialog buttons close it.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setOnConfirmListener(v -> onLogoutConfirmed(v));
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
        UserInfo userInfo = userViewModel.getUserInfo(userViewModel.getUserId(), false);
        if (userInfo != null) {
            // The QR payload is the kit's user prefix followed by the uid.
            String content = KitConfig.getUserQrCodePrefix() + userInfo.uid;
            Intent intent = QRCodeActivity.createIntentForUser(getActivity(), "二维码", userInfo.portrait, content, userInfo, true);
            startActivity(intent);
        } else {
            ToastUtils.Companion.showText(getActivity(), "查询用户信息为空，请尝试重新登录。");
        }
    }

    /**
     * 显示网页版地址，可复制网址
     */
    void showWebVersionDialog() {
        final CompanyServerInfo serverInfo = ImSession.getInstance().getCompanyServer();
        // When there is no company server, nothing is shown and the tap does nothing.
        if (serverInfo == null) {
            return;
        }

        new MaterialDialog.Builder(getContext())
                .OooOoo("请使用电脑打开网页版\n" + serverInfo.webHost)
                .o0000OO0("复制网址")
                .o000000o("取消")
                .o0000O00(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ClipboardUtils.Companion.copyText(getContext(), serverInfo.webHost);
                        dialog.dismiss();
                    }
                })
                .o00000oo(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .OooOOO0()
                .show();
    }

    /**
     * The clicked view is ignored. Logout needs only the session.
     */
    private static void onLogoutConfirmed(View view) {
        ImSession.getInstance().logout();
    }

    /**
     * The server is stored in the session only when it passes the companyCode check. The labels
     * are refreshed either way, so they show the session's current server.
     */
    private void onCompanyServerChanged(CompanyServerInfo companyServer) {
        if (companyServer != null) {
            if (StringUtils.o0000(companyServer.companyCode)) {
                ImSession.getInstance().setCompanyServer(companyServer);
            }
        }
        refreshCompanyInfo();
    }

    private void onUserInfoUpdated(UserInfo updatedUserInfo) {
        currentUser = updatedUserInfo;
        if (currentUser != null) {
            bindUserInfo(currentUser);
        }
    }

    private void onCurrentUserChanged(UserInfo currentUser) {
        this.currentUser = currentUser;
        if (this.currentUser != null) {
            bindUserInfo(this.currentUser);
        }
    }

    private void updateCompanyInfo() {
        // Guards against calls that arrive after the fragment has left its activity, for example
        // from the visibility hint.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        CompanyServerInfo companyServer = ImSession.getInstance().getCompanyServer();
        companyCodeText.setText(getString(ResourceIds.string.company_code, ImSession.getInstance().getCompanyServer().companyCode));
        if (companyServer != null && !TextUtils.isEmpty(companyServer.companyName)) {
            companyNameText.setText(getString(ResourceIds.string.company_name, companyServer.companyName));
            companyNameText.setVisibility(View.VISIBLE);
        } else {
            companyNameText.setVisibility(View.GONE);
        }
    }

    private void refreshCompanyInfo() {
        updateCompanyInfo();
    }

    private void bindUserInfo(UserInfo userInfo) {
        // The second transform gets 8 dp converted to pixels, for example 16 px at density 2.0.
        // The default avatar drawable is passed in the first call.
        RequestOptions options = new RequestOptions()
                .o0OOO0o(ResourceIds.drawable.avatar_default)
                .transform(new OooOOO0_2(), new Oooo0OO_2(DensityUtils.dp2px(getContext(), 8)));

        Glide.with(this)
                .load(userInfo.portrait)
                .apply(options)
                .into(avatarView);
        displayNameText.setText(userInfo.displayName);
        accountNameText.setText(getString(ResourceIds.string.wfc_account, userInfo.name));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing key reads as 0. That matches neither MODE_NIGHT_YES nor MODE_NIGHT_NO, so it
        // shows the follow-system label, the same as MODE_NIGHT_FOLLOW_SYSTEM.
        int nightMode = PreferenceUtils.Companion.getInstance().getInt("night_mode", 0);
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            themeItem.setDesc(ResourceIds.string.theme_dark);
        } else if (nightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            themeItem.setDesc(ResourceIds.string.theme_light);
        } else {
            themeItem.setDesc(ResourceIds.string.theme_follow_system);
        }
        // Enabled is shown in red, disabled in gray.
        if (NotificationHelper.isNotificationEnabled(getActivity())) {
            notifyItem.setDesc(getString(ResourceIds.string.open));
            notifyItem.setDescColor(getResources().getColor(ResourceIds.color.red));
        } else {
            notifyItem.setDesc(getString(ResourceIds.string.close));
            notifyItem.setDescColor(getResources().getColor(ResourceIds.color.gray));
        }

        // This uses only the cached app config. A fresh fetch happens only when the user taps the
        // upgrade item.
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
        // The red dot is cleared first, so any tap dismisses it, even on the google channel where
        // the method returns right away.
        upgradeItem.setRedDot(false);
        if (StringUtils.OoooOo0(ChannelUtil.getChannel(), "google")) {
            return;
        }
        AppUpgradeInfo upgradeInfo = getAvailableUpgrade();
        // An upgrade already in the cached config opens at once, with no network call.
        if (upgradeInfo != null) {
            Navigator.openUrl(getActivity(), upgradeInfo.url);
            return;
        }

        MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                .OooOoo("检查新版本中...")
                .progress(true, 10)
                .OooOo00(false)
                .o0000OoO();

        ApiService apiService = RetrofitClient.getApiService()
                .getService(ApiService.class);
        // Refetches the configs and saves them, then openUpgradePage re-reads the saved config to
        // decide between opening the url and showing a "latest version" toast.
        apiService.getAppConfigs(RequestBodyFactory.create(AppSdk.getConfigRequestParams()))
                .o0O00000(Schedulers.OooO0Oo())
                .o0OO00O(RxSchedulers.mainThread())
                .o0O0000o(new BaseObserver<CommonResult<List<ConfigItemInfo>>>() {
                    @Override
                    public void onSuccess(CommonResult<List<ConfigItemInfo>> result) {
                        if (result != null && result.isSuccess()) {
                            AppConfigStore.saveConfigs(result.model);
                        }
                        openUpgradePage();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        openUpgradePage();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.layout.fragment_mine, container, false);
        // Views must be bound before listeners and ViewModels. Both the listener setup and the
        // user-info callbacks write into these fields.
        bindViews(view);
        bindClickListeners(view);
        initViewModels();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userViewModel.userInfoLiveData().OooOOOo(userListObserver);
    }

}
