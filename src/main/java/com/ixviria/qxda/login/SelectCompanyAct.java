/*
 * Lets the user choose the company server to log into, either by a company code or by a server
 * address that is typed or read from a QR code, and then hands off to the login screen. initViews
 * binds the views and builds a two-tab navigator whose clicks flip addressMode. afterInit wires
 * the listeners and restores the saved code and address. It then either goes straight to login,
 * when a valid server is already set and is_change_company is not passed, or starts loading the
 * common server list through the view model. Both query paths show a loading dialog, run their
 * network lookups off the main thread, store the chosen server through DatabaseHelper and
 * BaseApplication, initialise services and open login two seconds later.
 */
package com.ixviria.qxda.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.permissions.PermissionChecker;
import com.prilara.im.base.bean.AppConfigInfo;
import com.prilara.im.kit.qrcode.ScanQRCodeActivity;
import com.ixviria.qxda.base.BaseNoToolbarActivity;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.AppTrialCompanyInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import app.ui.AppDialog;
import app.ui.AppSdk;
import app.ui.AppSettingsOpener;
import app.ui.BaseApplication;
import app.ui.BaseObserver;
import app.ui.CheckedDialogAction;
import app.ui.CompanyInfoViewModel;
import app.ui.RuntimeConfig;
import app.ui.DatabaseHelper;
import app.ui.DefaultServerProvider;
import app.ui.DohKeyUtils;
import app.ui.FlagNameUtil;
import app.ui.HostUtils;
import app.ui.JsonUtils;
import app.ui.MainScheduler;
import androidx.lifecycle.Observer;
import app.ui.PermissionRequestListener;
import app.ui.PermissionRequestBuilder;
import app.ui.QueryTask;
import app.ui.ResponseConverter;
import app.ui.SdkManager;
import app.ui.SimpleTextWatcher;
import app.ui.SyncApiClient;
import app.ui.TaskRunner;
import app.ui.ToastUtils;

public class SelectCompanyAct extends BaseNoToolbarActivity {
    public MagicIndicator magicIndicator;
    /**
     * Request code for the QR scanner; onActivityResult reads SCAN_RESULT only when a result with
     * RESULT_OK comes back under this code.
     */
    public static final int REQUEST_CODE_SCAN = 100;
    /**
     * Read from the is_can_back_key extra in initViews; while false, the close button and the
     * toolbar home item do nothing, and the back button is not made visible.
     */
    public boolean canBack = false;

    public ImageView backButton;
    /**
     * false selects the company code tab and true the address tab; the tab clicks set it, and
     * onConfirmClick and updateConfirmButton read it to decide which input counts.
     */
    public boolean addressMode = false;
    public Button confirmButton;
    /**
     * Created only in the branch of afterInit that stays on this screen, so it is still null when
     * afterInit goes straight to login; onServerListLoaded checks for that.
     */
    public CompanyInfoViewModel viewModel;
    public EditText companyCodeInput;
    public EditText addressInput;
    public static final String TAG = "SelectCompanyAct";

    @Override
    public int getLayoutId() {
        return com.ixviria.qixunda.im.R.layout.activity_select_company;
    }

    /**
     * Reads the back flag from the launching intent, finds the views, and attaches the two-tab
     * navigator to the indicator.
     */
    @Override
    public void initViews() {
        if (getIntent() != null) {
            canBack = getIntent().getBooleanExtra("is_can_back_key", false);
        }
        backButton = findViewById(com.ixviria.qixunda.im.R.id.backButton);
        // The button is only ever made visible here, never hidden, so when canBack is false it
        // keeps whatever visibility the layout gives it.
        if (canBack) {
            backButton.setVisibility(View.VISIBLE);
        }
        magicIndicator = findViewById(com.ixviria.qixunda.im.R.id.magicIndicator);
        confirmButton = findViewById(com.ixviria.qixunda.im.R.id.confirmButton);
        companyCodeInput = findViewById(com.ixviria.qixunda.im.R.id.companyCodeInput);
        addressInput = findViewById(com.ixviria.qixunda.im.R.id.addressInput);

        CommonNavigator magicNavigator = createNavigator();
        magicIndicator.setNavigator(magicNavigator);
    }

    /**
     * The listeners and text watchers are attached before the inputs are filled, so the setText
     * calls below already run the watchers and update the confirm button.
     */
    @Override
    public void afterInit() {
        super.afterInit();
        backButton.setOnClickListener(this::onBackClick);
        findViewById(com.ixviria.qixunda.im.R.id.closeButton).setOnClickListener(this::onCloseClick);
        findViewById(com.ixviria.qixunda.im.R.id.scanButton).setOnClickListener(this::onScanClick);
        findViewById(com.ixviria.qixunda.im.R.id.buyServerButton).setOnClickListener(this::onBuyServerClick);
        findViewById(com.ixviria.qixunda.im.R.id.clearCodeButton).setOnClickListener(this::onClearCodeClick);
        findViewById(com.ixviria.qixunda.im.R.id.clearAddressButton).setOnClickListener(this::onClearAddressClick);
        CompanyServerInfo serverInfo = BaseApplication.getInstance().getCompanyServerInfo();
        confirmButton.setOnClickListener(this::onConfirmClick);
        // Each watcher looks only at its own field and ignores addressMode, so after both inputs
        // are filled the button reflects the address field; updateConfirmButton at the end
        // recomputes it for the tab that is actually shown.
        companyCodeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                confirmButton.setEnabled(!TextUtils.isEmpty(editable));
            }
        });
        addressInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                confirmButton.setEnabled(!TextUtils.isEmpty(editable));
            }
        });
        // For channels containing "yyb", the trial button is set up at once from the config AppSdk
        // already holds; the view model's config observer may set it up again later with fresher
        // data.
        if (FlagNameUtil.contains(DefaultServerProvider.getChannel(), "yyb")) {
            setupTrialButton(AppSdk.getAppConfig());
        }
        if (serverInfo != null) {
            // Restores the code that queryCompanyByCode wrote onto the model before storing it in
            // BaseApplication.
            companyCodeInput.setText(serverInfo.companyCode);
        }
        // onConfirmClick saves a typed address as soon as it passes isValidAddress and before its
        // query runs, so the address is restored here even if that query failed.
        String saveAddress = DatabaseHelper.getString("company_address_host", "");
        addressInput.setText(saveAddress);
        // Goes straight to login only when the caller did not pass is_change_company as true and
        // BaseApplication already holds server info whose isValid is true; otherwise the observers
        // are attached first and resolveCommonServer then starts the load.
        if (!getBooleanParam("is_change_company", false) && serverInfo != null && serverInfo.isValid()) {
            gotoLogin();
        } else {
            viewModel = new ViewModelProvider(this).get(CompanyInfoViewModel.class);
            // A non-empty server list is handed on to loadAppConfigItem, and the config that
            // produces reaches setupTrialButton through the second observer.
            viewModel.getCommonServerInfo().observe(this, this::onServerListLoaded);
            viewModel.getAppConfigInfo().observe(this, new Observer<AppConfigInfo>() {
                @Override
                public void onChanged(AppConfigInfo config) {
                    if (config != null) {
                        setupTrialButton(config);
                    }
                }
            });
            viewModel.resolveCommonServer();
        }
        updateConfirmButton();
    }

    /**
     * Parses the yyb_test_button JSON from the config and picks one of three outcomes. A null
     * parse shows the button and queries the default code. Parsed info with show_button true and a
     * version_code equal to the app's shows it for the trial company. Any other parsed info hides
     * it; for example, version_code 120 against an app at 121 hides the button. The channel is
     * checked again here because the view model observer calls this without checking it.
     */
    public final void setupTrialButton(AppConfigInfo info) {
        String channel = DefaultServerProvider.getChannel();
        if (!FlagNameUtil.contains(channel, "yyb")) {
            return;
        }
        String yybTestButtonJson = info.yyb_test_button;
        AppTrialCompanyInfo companyInfo = JsonUtils.fromJson(yybTestButtonJson, AppTrialCompanyInfo.class);
        TextView trialButton = findViewById(com.ixviria.qixunda.im.R.id.trialButton);
        if (companyInfo != null) {
            if (companyInfo.show_button && companyInfo.version_code == BaseApplication.getInstance().getVersionCode()) {
                trialButton.setVisibility(View.VISIBLE);
                trialButton.setOnClickListener(view -> onTrialCompanyClick(companyInfo, view));
            } else {
                trialButton.setVisibility(View.GONE);
            }
        } else {
            trialButton.setVisibility(View.VISIBLE);
            trialButton.setOnClickListener(this::onDefaultCompanyClick);
        }
    }

    /**
     * Only finishes when canBack is true; otherwise the click is ignored.
     */
    public final void onCloseClick(View view) {
        if (canBack) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the request code gotoLogin uses, so whatever result the login screen returns,
        // this screen finishes as well.
        if (requestCode == 103) {
            finish();
            return;
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            if (data != null) {
                //返回扫码结果
                String content = data.getStringExtra("SCAN_RESULT");
                if (FlagNameUtil.isNotEmpty(content) && DohKeyUtils.isValidAddress(content)) {
                    if (!FlagNameUtil.startsWith(content, "http")) {
                        content = "https://" + content;
                    }
                    queryCompanyByAddress(content);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home item is consumed even when canBack is false, so it never reaches the superclass
        // handling.
        if (itemId == android.R.id.home) {
            if (canBack) {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void onDefaultCompanyClick(View view) {
        // Uses the string returned by getLogDir as the company code for the query.
        queryCompanyByCode(BaseApplication.getInstance().getLogDir());
    }

    public void gotoLogin() {
        // The selection that a logout opened ends here, so the next logout opens it again.
        BaseApplication.getInstance().setCompanySelecting(false);
        // Started for result so that onActivityResult can finish this screen when login returns
        // under code 103.
        AppSettingsOpener.startActivityForResult(this, LoginActivity.class, 103);
    }

    public final void onBuyServerClick(View view) {
        // Opens the client_buy_new_server link from the config AppSdk holds at the time of the
        // click.
        AppSettingsOpener.openUrl(this, AppSdk.getAppConfig().client_buy_new_server);
    }

    public final void onTrialCompanyClick(AppTrialCompanyInfo companyInfo, View view) {
        // An empty trialCompanyId falls back to the same code that onDefaultCompanyClick uses.
        if (FlagNameUtil.isNotEmpty(companyInfo.trialCompanyId)) {
            queryCompanyByCode(companyInfo.trialCompanyId);
        } else {
            queryCompanyByCode(BaseApplication.getInstance().getLogDir());
        }
    }

    /**
     * The tab flag picks the input, and the text is trimmed before the empty check, so input made
     * only of spaces shows the empty message instead of starting a query.
     */
    public final void onConfirmClick(View view) {
        if (addressMode) {
            String address = addressInput.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.INSTANCE.showToastRes(SelectCompanyAct.this, com.ixviria.qixunda.im.R.string.emptyAddressMsg);
            } else {
                boolean validAddress = DohKeyUtils.isValidAddress(address);
                if (validAddress) {
                    DatabaseHelper.putValue("company_address_host", address);
                    if (!FlagNameUtil.startsWith(address, "http")) {
                        address = "https://" + address;
                    }
                    queryCompanyByAddress(address);
                } else {
                    ToastUtils.INSTANCE.showToastRes(SelectCompanyAct.this, com.ixviria.qixunda.im.R.string.invalidAddressMsg);
                }
            }
        } else {
            String companyCode = companyCodeInput.getText().toString().trim();
            if (TextUtils.isEmpty(companyCode)) {
                ToastUtils.INSTANCE.showToastRes(SelectCompanyAct.this, com.ixviria.qixunda.im.R.string.emptyCompanyCodeMsg);
            } else {
                queryCompanyByCode(companyCode);
            }
        }
    }

    /**
     * A null result or an empty server list is ignored, and so is any result that arrives while
     * viewModel is null.
     */
    public final void onServerListLoaded(AppCommonServerInfo serverInfo) {
        if (serverInfo != null) {
            if (serverInfo.commonServer != null && !serverInfo.commonServer.isEmpty()) {
                if (viewModel != null) {
                    viewModel.loadAppConfigItem(serverInfo);
                }
            }
        }
    }

    /**
     * Shows a loading dialog that cannot be cancelled, then runs two rounds of lookups in the
     * background and reports the outcome back on the task's callbacks. The first round uses
     * servers resolved from a key derived from the code, and the second uses servers resolved from
     * the default domain; the second round runs only if the first does not produce a valid model.
     */
    public final void queryCompanyByCode(final String companyCode) {
        AppDialog appDialog = new AppDialog.AppDialogBuilder(this)
                .setMessage("加载企业信息中...")
                .setLoading(true, 10)
                .setCancelable(false)
                .show();
        final Map<String, String> params = new HashMap<String, String>() {{
            put("companyCode", companyCode);
        }};

        // Single-element arrays let the background code record the winning server, which the
        // callbacks then read, even though the captured variables must be final.
        final String[] activeAddress = {""};
        final String[] lastKey = {""};
        addObserver(TaskRunner.run(new QueryTask<CommonResult<CompanyServerInfo>>() {
            @Override
            public CommonResult<CompanyServerInfo> doInBackground() throws Exception {
                // The code is turned into a lookup key through toQueryKey and getLocalizedString,
                // and that key is resolved with type "txt" into a list of server addresses.
                String key = BaseApplication.getInstance().getLocalizedString(FlagNameUtil.toQueryKey(companyCode));
                AppCommonServerInfo serverInfo = SyncApiClient.resolveDomainInfo(key, "txt");
                if (serverInfo.commonServer != null && !serverInfo.commonServer.isEmpty()) {
                    CommonResult<CompanyServerInfo> lastResult = null;
                    // Servers are tried in list order; null responses are skipped, exceptions are
                    // swallowed, and the first success with a valid model records its raw address
                    // and URL form and ends the loop.
                    for (String serverAddress : serverInfo.commonServer) {
                        try {
                            final String responseAddress = ResponseConverter.toUrl(serverAddress);
                            CommonResult<CompanyServerInfo> result = SyncApiClient.queryCompanyServerOrThrow(responseAddress, SdkManager.createJsonBody(params), params);
                            if (result == null) {
                                continue;
                            }
                            lastResult = result;
                            if (result.isSuccess() && result.model != null) {
                                if (result.model.isValid()) {
                                    activeAddress[0] = serverAddress;
                                    lastKey[0] = responseAddress;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // try the next server
                        }
                    }
                    // lastResult holds the last non-null response. Example: server A throws and
                    // server B answers successfully but with an invalid model; lastResult is B,
                    // isValid is false, and control falls through to the default-domain round.
                    if (lastResult != null && lastResult.model != null) {
                        if (lastResult.model.isValid()) {
                            return lastResult;
                        }
                    }
                }
                //查询失败，尝试默认域名解析查询
                serverInfo = SyncApiClient.resolveDomainInfo(DefaultServerProvider.getDefaultDomain(), "");
                if (serverInfo.commonServer == null || serverInfo.commonServer.isEmpty()) {
                    throw new Exception("域名解析结果为空...");
                }
                CommonResult<CompanyServerInfo> lastResult = null;
                for (String serverAddress : serverInfo.commonServer) {
                    try {
                        final String responseAddress = ResponseConverter.toUrl(serverAddress);
                        CommonResult<CompanyServerInfo> result = SyncApiClient.queryCompanyServerOrThrow(responseAddress, SdkManager.createJsonBody(params), params);
                        if (result != null) {
                            lastResult = result;
                            if (result.isSuccess() && result.model != null) {
                                if (result.model.isValid()) {
                                    activeAddress[0] = serverAddress;
                                    lastKey[0] = responseAddress;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Here an exception does leave a trace: a -1 result carrying the exception
                        // message, which a later server's response can still replace.
                        lastResult = new CommonResult<>(-1, e.getMessage());
                    }
                }
                if (lastResult != null && lastResult.model != null) {
                    if (lastResult.model.isValid()) {
                        return lastResult;
                    }
                }
                // doInBackground returns only a result whose model passes isValid; every other
                // ending throws, so these failures arrive in onError rather than onPostExecute.
                throw new Exception("查询企业信息结果为空...");
            }

            @Override
            public void onPostExecute(final CommonResult<CompanyServerInfo> result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        if (result.model != null && result.model.isValid()) {
                            // Type 1 marks a lookup by code; queryCompanyByAddress writes 2 under
                            // the same key.
                            DatabaseHelper.putValue("query_company_info_type", 1);
                            DatabaseHelper.putValue("active_common_address_ip", activeAddress[0]);
                            DatabaseHelper.putValue("last_query_company_key", lastKey[0]);
                            // The entered code is written onto the model so that afterInit can put
                            // it back in the input the next time this screen opens.
                            result.model.companyCode = companyCode;
                            BaseApplication.getInstance().setCompanyServerInfo(result.model);
                            // Services are initialised only after the new server info is set, and
                            // the IM proxy is then applied or cancelled to match
                            // RuntimeConfig.forceProxy.
                            BaseApplication.getInstance().initAppServices();
                            if (RuntimeConfig.forceProxy) {
                                BaseApplication.getInstance().applyImProxy();
                            } else {
                                BaseApplication.getInstance().cancelImProxy();
                            }
                            // The dialog stays up for two seconds before dismissAndGotoLogin runs;
                            // backButton serves only as the view that posts the delayed action.
                            backButton.postDelayed(() -> dismissAndGotoLogin(appDialog), 2000L);
                        } else {
                            ToastUtils.INSTANCE.showToastRes(SelectCompanyAct.this, com.ixviria.qixunda.im.R.string.companyInfoInvalidMsg);
                            appDialog.dismiss();
                        }
                    } else {
                        ToastUtils.INSTANCE.showToast(SelectCompanyAct.this, result.getMessage());
                        appDialog.dismiss();
                    }
                } else {
                    ToastUtils.INSTANCE.showToastRes(SelectCompanyAct.this, com.ixviria.qixunda.im.R.string.queryFailedMsg);
                    appDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.INSTANCE.showToast(SelectCompanyAct.this, "查询企业信息失败 -> " + e.getMessage());
                // lastKey is still empty when no server produced a valid model, so the report then
                // gets toUrl of an empty string.
                AppSdk.INSTANCE.reportErrorLog("查询企业信息", ResponseConverter.toUrl(lastKey[0]), e.getMessage(), params);
                appDialog.dismiss();
            }
        }));
    }

    /**
     * Dismisses the dialog only if it is still showing, then opens login.
     */
    private void dismissAndGotoLogin(AppDialog appDialog) {
        if (appDialog != null && appDialog.isShowing()) {
            appDialog.dismiss();
        }
        gotoLogin();
    }

    public final void queryCompanyByAddress(final String cAddress) {
        AppDialog appDialog = new AppDialog.AppDialogBuilder(this)
                .setMessage("加载企业信息中...")
                .setLoading(true, 10)
                .setCancelable(false)
                .show();
        // The company code is sent empty, so only the address decides which server answers.
        final Map<String, String> params = new HashMap<String, String>() {{
            put("companyCode", "");
        }};
        final String[] activeAddress = {""};
        final String[] lastKey = {""};
        // defer runs the callable on the io scheduler when the stream is subscribed, and the
        // result is observed on the main thread.
        addObserver(Flowable.defer(new Callable<Flowable<CommonResult<CompanyServerInfo>>>() {
            @Override
            public Flowable<CommonResult<CompanyServerInfo>> call() throws Exception {
                AppCommonServerInfo serverInfo = new AppCommonServerInfo();
                serverInfo.commonServer = new ArrayList<>();
                serverInfo.commonServer.add(cAddress);
                CommonResult<CompanyServerInfo> lastResult = null;
                Throwable throwable = null;
                for (String serverAddress : serverInfo.commonServer) {
                    // A resolve failure is kept in throwable; a name with an empty extracted host
                    // is skipped, and no query is made for it.
                    if (!HostUtils.isIp(serverAddress)) {
                        //域名访问，解析结果
                        final String host = HostUtils.extractHost(serverAddress);
                        if (FlagNameUtil.isNotEmpty(host)) {
                            List<String> ipList = null;
                            try {
                                ipList = SyncApiClient.resolveDomainIpsOrThrow(host);
                            } catch (Exception e) {
                                throwable = e;
                            }
                            if (ipList != null) {
                                for (String apiHost : ipList) {
                                    if (FlagNameUtil.isNotEmpty(apiHost)) {
                                        // String.replace swaps every occurrence of the host text
                                        // in the URL, not just the authority part.
                                        String connectUrl = serverAddress.replace(host, apiHost);
                                        final String responseAddress = ResponseConverter.toUrl(connectUrl);
                                        // This per-IP query uses the variant without OrThrow, and
                                        // no exception is caught around it here.
                                        CommonResult<CompanyServerInfo> result = SyncApiClient.queryCompanyServer(responseAddress, SdkManager.createJsonBody(params), params);
                                        if (result != null && result.isSuccess() && result.model != null) {
                                            if (result.model.isValid()) {
                                                AppSdk.saveAddressIp(serverAddress, connectUrl);
                                                lastResult = result;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            final String responseAddress = ResponseConverter.toUrl(serverAddress);
                            CommonResult<CompanyServerInfo> result = SyncApiClient.queryCompanyServerOrThrow(responseAddress, SdkManager.createJsonBody(params), params);
                            if (result != null && result.isSuccess() && result.model != null) {
                                if (result.model.isValid()) {
                                    lastResult = result;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            throwable = e;
                        }
                    }
                }
                // With no valid result, the stream still emits a -1 result carrying the last
                // exception message, or a fixed message if there is none, so these failures land
                // in onSuccess's non-success branch.
                if (lastResult == null) {
                    if (throwable != null && FlagNameUtil.isNotEmpty(throwable.getMessage())) {
                        return Flowable.just(new CommonResult<>(-1, throwable.getMessage()));
                    }
                    return Flowable.just(new CommonResult<>(-1, "查询失败"));
                }
                return Flowable.just(lastResult);
            }
        }).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread()).subscribeWith(new BaseObserver<CommonResult<CompanyServerInfo>>() {
            @Override
            public void onSuccess(CommonResult<CompanyServerInfo> result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        if (result.model != null && result.model.isValid()) {
                            // Type 2 marks a lookup by address, and the address with its scheme is
                            // stored as the active host.
                            DatabaseHelper.putValue("query_company_info_type", 2);
                            DatabaseHelper.putValue("active_company_address_host", cAddress);
                            if (FlagNameUtil.isNotEmpty(activeAddress[0])
                                    && !FlagNameUtil.isEqual(cAddress, activeAddress[0])) {
                                DatabaseHelper.putValue("active_company_address_ip", activeAddress[0]);
                            }
                            DatabaseHelper.putValue("last_query_company_key", lastKey[0]);
                            BaseApplication.getInstance().setCompanyServerInfo(result.model);
                            BaseApplication.getInstance().initAppServices();
                            if (RuntimeConfig.forceProxy) {
                                BaseApplication.getInstance().applyImProxy();
                            } else {
                                BaseApplication.getInstance().cancelImProxy();
                            }
                            backButton.postDelayed(() -> dismissAndGotoLogin(appDialog), 2000L);
                        } else {
                            ToastUtils.INSTANCE.showToastRes(SelectCompanyAct.this, com.ixviria.qixunda.im.R.string.companyInfoInvalidMsg);
                            appDialog.dismiss();
                        }
                    } else {
                        ToastUtils.INSTANCE.showToast(SelectCompanyAct.this, result.getMessage());
                        appDialog.dismiss();
                    }
                } else {
                    ToastUtils.INSTANCE.showToastRes(SelectCompanyAct.this, com.ixviria.qixunda.im.R.string.queryFailedMsg);
                    appDialog.dismiss();
                }
            }

            @Override
            public void handleError(Throwable e) {
                appDialog.dismiss();
                ToastUtils.INSTANCE.showToast(SelectCompanyAct.this, e.getMessage());
                AppSdk.INSTANCE.logThrowable(e, ResponseConverter.toUrl(lastKey[0]), SdkManager.createJsonBody(params).toString());
                AppSdk.INSTANCE.reportErrorLog("查询企业信息", ResponseConverter.toUrl(lastKey[0]), e.getMessage(), params);
            }
        }));
    }


    /**
     * Finishes unconditionally; the button is only made visible when canBack is true.
     */
    private void onBackClick(View view) {
        finish();
    }

    public final void onClearCodeClick(View view) {
        companyCodeInput.setText("");
    }

    public final void onClearAddressClick(View view) {
        addressInput.setText("");
    }

    /**
     * Returns true when the camera permission is already held and the scanner is started at once.
     * Returns false when a permission request is started instead; in that case the scanner is
     * opened from the listener once access is granted.
     */
    public boolean scanQrCode() {
        String cameraPermission = Manifest.permission.CAMERA;
        String[] permissions = new String[]{
                cameraPermission};
        if (!PermissionChecker.checkSelfPermission(this, permissions)) {
            PermissionRequestBuilder.create(this)
                    .setPermissions2(permissions)
                    .setExtraTitle(getString(com.ixviria.qixunda.im.R.string.permissionExtraTitle))
                    .setExtraDesc(getString(com.ixviria.qixunda.im.R.string.permissionExtraDesc))
                    .setPermissionListener(new PermissionRequestListener() {
                        @Override
                        public void onGrantedReadMediaVisualUserSelected() {
                            // This grant callback and onPermissionGranted both open the scanner
                            // under REQUEST_CODE_SCAN, so either grant path leads to the same
                            // result handling.
                            startActivityForResult(new Intent(SelectCompanyAct.this, ScanQRCodeActivity.class), REQUEST_CODE_SCAN);
                        }

                        @Override
                        public void onPermissionGranted() {
                            startActivityForResult(new Intent(SelectCompanyAct.this, ScanQRCodeActivity.class), REQUEST_CODE_SCAN);
                        }

                        @Override
                        public void onPermissionDenied() {
                            // On denial, a cancelable dialog offers to open the app settings; its
                            // negative button has no listener set here.
                            new AppDialog.AppDialogBuilder(SelectCompanyAct.this)
                                    .setMessage(getString(com.ixviria.qixunda.im.R.string.deniedTitle))
                                    .setPositiveText(getString(com.ixviria.qixunda.im.R.string.goToSettingsText))
                                    .setNegativeText(getString(com.ixviria.qixunda.im.R.string.cancelText))
                                    .setPositiveListener(new AppDialog.ButtonListener() {
                                        @Override
                                        public void onClick(@NonNull AppDialog dialog, @NonNull CheckedDialogAction action) {
                                            dialog.dismiss();
                                            AppSettingsOpener.openAppSettings(SelectCompanyAct.this);
                                        }
                                    })
                                    .setCancelable(true)
                                    .show();
                        }

                    }).check();
            return false;
        }
        startActivityForResult(new Intent(this, ScanQRCodeActivity.class), REQUEST_CODE_SCAN);

        return true;
    }

    public final void onScanClick(View view) {
        scanQrCode();
    }

    /**
     * Builds exactly two tabs: index 0 is the company code and index 1 the address. The tab clicks
     * move the indicator themselves by reporting a scroll with zero offset to the tapped index,
     * and they swap which input layout is shown.
     */
    @NonNull
    public final CommonNavigator createNavigator() {
        CommonNavigator magicNavigator = new CommonNavigator(this);
        magicNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(index == 0 ? com.ixviria.qixunda.im.R.string.tabCompanyCode : com.ixviria.qixunda.im.R.string.tabAddress);
                colorTransitionPagerTitleView.setPadding(0, 0, 0, 0);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                colorTransitionPagerTitleView.setNormalColor(getColor(com.ixviria.qixunda.im.R.color.tabNormalColor));
                colorTransitionPagerTitleView.setSelectedColor(getColor(com.ixviria.qixunda.im.R.color.tabSelectedColor));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (index == 0) {
                            addressMode = false;
                            // The indicator is moved by this call, because the tab click does not
                            // move it on its own.
                            magicNavigator.onPageScrolled(0, 0f, 0);
                            findViewById(com.ixviria.qixunda.im.R.id.codeLayout).setVisibility(View.VISIBLE);
                            findViewById(com.ixviria.qixunda.im.R.id.addressLayout).setVisibility(View.GONE);
                            // The text watchers fire only on edits, so the confirm state is
                            // recomputed here for the input that has just been shown.
                            updateConfirmButton();
                        } else if (index == 1) {
                            addressMode = true;
                            magicNavigator.onPageScrolled(1, 0f, 0);
                            findViewById(com.ixviria.qixunda.im.R.id.codeLayout).setVisibility(View.GONE);
                            findViewById(com.ixviria.qixunda.im.R.id.addressLayout).setVisibility(View.VISIBLE);
                            updateConfirmButton();
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getColor(com.ixviria.qixunda.im.R.color.indicatorColor));
                indicator.setYOffset(10.0f);
                return indicator;
            }
        });
        magicNavigator.setAdjustMode(true);
        return magicNavigator;
    }

    /**
     * Enables confirm only when the active tab's input is non-empty. The text is not trimmed, so "
     * " enables the button, but onConfirmClick then shows the empty message.
     */
    public final void updateConfirmButton() {
        if (addressMode) {
            confirmButton.setEnabled(!TextUtils.isEmpty(addressInput.getText()));
        } else {
            confirmButton.setEnabled(!TextUtils.isEmpty(companyCodeInput.getText()));
        }
    }
}
