/*
 * Shows the current company's code, name and number, and opens a purchase page from the buy
 * button. initData first fills the fields from the company info cached on the application. It then
 * creates the view model and observes two streams. Common-server info goes to handleCommonServers,
 * which asks the view model for the app config item and, when a company code is cached, for fresh
 * company info. That company info comes back through showCompanyInfo, and resolveCommonServer is
 * called only after both observers are attached.
 */
package com.ixviria.qxda.app;

import androidx.core.content.ContextCompat;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.base.BaseEnjoyActivity;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.CompanyServerInfo;

import app.ui.AppSdk;
import app.ui.AppSettingsOpener;
import app.ui.BaseApplication;
import app.ui.CompanyInfoViewModel;
import app.ui.FlagNameUtil;
import androidx.lifecycle.Observer;

public class CompanyInfoAct extends BaseEnjoyActivity {

    public TextView companyCodeView;
    public TextView companyNameView;
    public TextView companyNumberView;
    public TextView buyButton;
    public CompanyInfoViewModel companyViewModel;

    @Override
    public void initData() {
        // The base initData registers this activity as a lifecycle observer, which is what clears
        // its Rx subscriptions on destroy.
        super.initData();
        setTitle(getString(R.string.company_info));
        CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
        showCompanyInfo(serverInfo);
        buyButton.setOnClickListener(this::onBuyClick);
        companyViewModel = new ViewModelProvider(this).get(CompanyInfoViewModel.class);
        companyViewModel.getCommonServerInfo().observe(this, commonServerInfo -> handleCommonServers(serverInfo,commonServerInfo));
        companyViewModel.getCompanyServerInfo().observe(this, new Observer<CompanyServerInfo>() {
            @Override
            public void onChanged(CompanyServerInfo companyServerInfo) {
                // A null emission leaves the values already on screen.
                if (companyServerInfo!=null){
                    showCompanyInfo(companyServerInfo);
                }
            }
        });
        companyViewModel.resolveCommonServer();
    }

    @Override
    public void initViews() {
        super.initViews();
        companyCodeView = findViewById(R.id.tv_company_code);
        companyNameView = findViewById(R.id.tv_company_name);
        companyNumberView = findViewById(R.id.tv_company_number);
        buyButton = findViewById(R.id.tv_buy_server);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_info;
    }

    /**
     * Opens the client_buy_new_server URL from the app config. The view argument is unused but
     * matches the click-listener signature.
     */
    public final void onBuyClick(View view) {
        AppSettingsOpener.openUrl(this, AppSdk.getAppConfig().client_buy_new_server);
    }

    public final void handleCommonServers(CompanyServerInfo serverInfo,AppCommonServerInfo commonServerInfo){
        // Nothing is requested when no common server is known, whether the info, its list or the
        // list's contents are missing.
        if (commonServerInfo == null || commonServerInfo.commonServer == null || commonServerInfo.commonServer.isEmpty()) {
            return;
        }
        if (companyViewModel!=null){
            companyViewModel.loadAppConfigItem(commonServerInfo);
            // Without a cached company code only the config item is loaded, and the fields keep
            // their earlier text.
            if (serverInfo != null && FlagNameUtil.isNotEmpty(serverInfo.companyCode)){
                companyViewModel.loadCompanyInfo(commonServerInfo,serverInfo.companyCode);
            }
        }
    }

    public final void showCompanyInfo(CompanyServerInfo serverInfo) {
        // Info without a company code is ignored entirely, so a reply with a name but an empty
        // code never overwrites the shown fields; otherwise a null name or number blanks its
        // field.
        if (serverInfo == null || TextUtils.isEmpty(serverInfo.companyCode)) {
            return;
        }
        companyCodeView.setText(serverInfo.companyCode);
        companyNameView.setText(serverInfo.companyName);
        companyNumberView.setText(serverInfo.companyNumber);
    }

    @Override
    public void applyStatusBarStyle(int headerResId, boolean lightStatusBar) {
        // headerResId is used both as a background and as a colour resource, so it must name a
        // colour. headerView is the toolbar, assigned in afterInitViews.
        headerView.setBackgroundResource(headerResId);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, headerResId));
        BaseEnjoyActivity.setLightStatusBar(this, lightStatusBar);
    }
}
