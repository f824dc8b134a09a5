/*
 * Shows the app's About screen: a version label, rows that open policy documents in an in-app web
 * view, and a hidden diagnostics panel. initViews looks up the three text views, initListeners
 * wires the logo and each row to a handler, and initData fills the version label and the build and
 * server details in infoTextView. The diagnostics views appear only after the logo has been tapped
 * five times. At that point the push channel, push status and device token are written into
 * pushTextView.
 */
package com.ixviria.qxda.im.ui.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import app.ui.BuildInfo;

import cn.wildfirechat.remote.ChatManager;

import app.ui.AppSettingsOpener;
import app.ui.SdkManager;
import com.prilara.im.kit.AppWebViewAct;
import com.prilara.im.kit.BaseActivity;
import com.prilara.im.kit.KitConfig;
import com.ixviria.qixunda.R;
import com.ixviria.qxda.im.ImClient;

import org.apache.commons.lang3.StringUtils;

import push.PushInfo;

public class AboutActivity extends BaseActivity {

    TextView versionTextView;
    TextView infoTextView;
    TextView pushTextView;

    /**
     * Counts logo taps for the life of the activity and is never reset, so once it reaches five
     * every later tap also passes the check.
     */
    int clickCount = 0;

    @Override
    public void initViews() {
        super.initViews();

        versionTextView = (TextView) findViewById(R.id.tv_app_version);
        infoTextView = (TextView) findViewById(R.id.infoTextView);
        pushTextView = (TextView) findViewById(R.id.pushTextView);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        findViewById(R.id.iv_logo).setOnClickListener(this::onLogoClick);
        findViewById(R.id.introOptionItemView).setOnClickListener(this::onIntroClick);
        findViewById(R.id.agreementOptionItemView).setOnClickListener(this::onAgreementClick);
        findViewById(R.id.privacyOptionItemView).setOnClickListener(this::onPrivacyClick);
        findViewById(R.id.personalInfoCollectedOptionItemView).setOnClickListener(this::onPersonalInfoClick);
        findViewById(R.id.thirdPartySharingOptionItemView).setOnClickListener(this::onThirdPartyClick);
        findViewById(R.id.tv_app_bei_an).setOnClickListener(this::onBeianClick);
    }

    private void onLogoClick(View view) {
        clickCount ++;
        // Taps one to four do nothing; from the fifth tap on, the panel is shown and its text is
        // rebuilt.
        if (clickCount < 5) {
            return;
        }

        infoTextView.setVisibility(View.VISIBLE);
        pushTextView.setVisibility(View.VISIBLE);

        int pushType = ChatManager.Instance().getPushType();
        // Maps the SDK's push type code to a label: codes 1 to 6 each get a vendor name, while 0
        // and any other value fall to Unknown. setText here also clears whatever an earlier tap
        // appended, so repeated taps do not pile up text.
        switch (pushType) {
            case 1:
                pushTextView.setText("Xiaomi");
                break;
            case 2:
                pushTextView.setText("HMS");
                break;
            case 3:
                pushTextView.setText("MeiZu");
                break;
            case 4:
                pushTextView.setText("VIVO");
                break;
            case 5:
                pushTextView.setText("OPPO");
                break;
            case 6:
                pushTextView.setText("Google");
                break;
            case 0:
            default:
                pushTextView.setText("Unknown");
        }

        pushTextView.append("\n");
        pushTextView.append(PushInfo.getDetail());
        pushTextView.append(PushInfo.getStatus());

        String pushId = ChatManager.Instance().getDeviceToken();
        // The device token is appended only when non-empty, directly after the status text with no
        // separator.
        if (StringUtils.isNotEmpty(pushId)) {
            pushTextView.append(pushId);
        }
    }

    @Override
    public void initData() {
        PackageManager manager = getPackageManager();
        try {
            // initData writes to infoTextView and versionTextView, so initViews must already have
            // looked them up.
            PackageInfo info = manager.getPackageInfo(getPackageName(), 16384);

            String detail = info.packageName + "\n"
                    + info.versionCode + " " + info.versionName + "\n"
                    + ChatManager.Instance().getServerDebugInfo() + "\n"
                    + KitConfig.SERVER_INFO + "\n"
                    + ImClient.VERSION_INFO + "\n"
                    + BuildInfo.SUMMARY + "\n";

            // Each SERVICE_INFOS entry must hold at least three strings; the first three are
            // joined by spaces, one entry per line.
            for (String[] serviceInfo : KitConfig.SERVICE_INFOS) {
                detail += serviceInfo[0] + " " + serviceInfo[1] + " " + serviceInfo[2] + "\n";
            }

            infoTextView.setText(detail);
            versionTextView.setText(getString(R.string.version_tag_s, info.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the trace is printed and both text views keep whatever
            // text the layout gave them.
            e.printStackTrace();
        }
    }

    private void onIntroClick(View view) {
        openIntro();
    }

    private void onAgreementClick(View view) {
        openAgreement();
    }

    private void onPrivacyClick(View view) {
        openPrivacy();
    }

    private void onPersonalInfoClick(View view) {
        openPersonalInfoCollected();
    }

    private void onThirdPartyClick(View view) {
        openThirdPartySharing();
    }

    private void onBeianClick(View view) {
        openBeian();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    public void openIntro() {
    }

    /**
     * Document URLs come from the app config held by SdkManager.
     */
    public void openPrivacy() {
        // Pairs a string-resource title with the privacy_chuanshu field; if that field is null,
        // AppWebViewAct receives null as the URL.
        AppWebViewAct.start(this, getString(R.string.text_privacy), SdkManager.getAppConfig().privacy_chuanshu);
    }

    public void openAgreement() {
        AppWebViewAct.start(this, getString(R.string.text_agreement), SdkManager.getAppConfig().agreement_chuanshu);
    }

    public void openThirdPartySharing() {
        AppWebViewAct.start(this, getString(R.string.text_third_party_information_sharing_list), SdkManager.getAppConfig().third_party_sharing);
    }

    public void openPersonalInfoCollected() {
        AppWebViewAct.start(this, getString(R.string.text_personal_information_collection_list), SdkManager.getAppConfig().personal_info_collected);
    }

    public void openBeian() {
        // Unlike the document rows, this row opens a fixed external address through
        // AppSettingsOpener instead of the in-app web view.
        AppSettingsOpener.openUrl(this, "https://beian.miit.gov.cn");
    }
}
