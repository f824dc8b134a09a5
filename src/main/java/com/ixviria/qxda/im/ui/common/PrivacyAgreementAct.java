/*
 * Startup gate that keeps the user on a privacy consent dialog until they agree, then routes them
 * on. onCreate reads the saved id and token and checks that the agreement, privacy and
 * third-party-sharing URLs are in the app config. If any is empty, fetchCommonServerConfig queries
 * the common servers off the main thread. checkAgreement shows the dialog while consent is not
 * stored. Once consent is stored it opens the main screen when both id and token are saved, or
 * company selection otherwise, and a second refusal in the dialog closes the screen.
 */
package com.ixviria.qxda.im.ui.common;

import androidx.annotation.Nullable;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.wildfirechat.remote.ChatManager;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.login.SelectCompanyAct;
import com.ixviria.qxda.model.AppCommonServerInfo;
import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.ConfigItemInfo;

import java.util.List;
import java.util.concurrent.Callable;

import app.ui.AppSdk;
import app.ui.BaseApplication;
import app.ui.BaseObserver;
import app.ui.BindingAdapters2;
import app.ui.ApiClient;
import app.ui.ChatHelper;
import app.ui.ModalConfirmDialog;
import app.ui.DatabaseHelper;
import app.ui.EmojiStickerStore;
import app.ui.FlagNameUtil;
import app.ui.HostUtils;
import app.ui.IoScheduler;
import app.ui.MainScheduler;
import app.ui.ResponseConverter;
import app.ui.SdkManager;
import app.ui.SyncApiClient;
import app.ui.Transformer;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;

public class PrivacyAgreementAct extends AppCompatActivity {
    /**
     * The "config" preferences file; id and token are read from it once, in onCreate.
     */
    public SharedPreferences prefs;
    public ModalConfirmDialog privacyDialog;
    /**
     * 0 while the first dialog text shows, 1 after one refusal; the next refusal finishes the
     * activity.
     */
    public int disagreeCount = 0;

    /**
     * Both userId and token must be non-empty for checkAgreement to go to the main screen.
     */
    public String userId;
    public String token;
    /**
     * Kept so onDestroy can cancel a fetch still running.
     */
    private Disposable configFetch;
    /**
     * Created on the main thread, so the delayed checkAgreement calls run there; onDestroy drops
     * any still pending.
     */
    private final Handler handler = new Handler();

    /**
     * Loads the recent emojis and stickers and gives the chat helper the signed-in user id from
     * ChatManager; checkAgreement posts it to ChatManager's main handler rather than running it
     * inline.
     */
    public static void initIm() {
        EmojiStickerStore.getRecentEmojis(SdkManager.getContext());
        EmojiStickerStore.getRecentStickers(SdkManager.getContext());
        ChatHelper.INSTANCE.getInstance().setUserId(ChatManager.Instance().getUserId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = getSharedPreferences("config", MODE_PRIVATE);
        userId = prefs.getString("id", null);
        token = prefs.getString("token", null);

        String agreement_chuanshu = AppSdk.getAppConfig().agreement_chuanshu;
        String privacy_chuanshu_url = AppSdk.getAppConfig().privacy_chuanshu;
        String third_party_sharing = AppSdk.getAppConfig().third_party_sharing;
        // All three URLs must be present before checkAgreement can show the dialog; otherwise the
        // config is fetched from the common servers first.
        if (FlagNameUtil.isNotEmpty(agreement_chuanshu) && FlagNameUtil.isNotEmpty(privacy_chuanshu_url) && FlagNameUtil.isNotEmpty(third_party_sharing)){
            checkAgreement();
        } else {
            fetchCommonServerConfig();
        }
    }

    /**
     * Queries the common servers on the IO scheduler and delivers the result on the main one.
     * Every outcome, error included, ends with checkAgreement after 500 ms, unless the screen is
     * destroyed first.
     */
    public void fetchCommonServerConfig(){
        // Flowable.defer runs the blocking lookups only on subscription, which happens on the IO
        // scheduler; the result is handled on the main thread.
        configFetch = Flowable.defer(new Callable<Flowable<CommonResult<List<ConfigItemInfo>>>>() {
            @Override
            public Flowable<CommonResult<List<ConfigItemInfo>>> call() throws Exception {
                AppCommonServerInfo serverInfo = AppSdk.resolveCommonServer();
                if (serverInfo.commonServer == null || serverInfo.commonServer.isEmpty()) {
                    return Flowable.just(null);
                }
                CommonResult<List<ConfigItemInfo>> found = null;
                // Servers are tried in order. A success needs isSuccess and a non-empty model, and
                // ends the whole search.
                walk:
                for (String baseUrl : serverInfo.commonServer) {
                    if (HostUtils.isIpAddress(baseUrl)) {
                        // Servers given as an address are queried as they stand, after
                        // ResponseConverter.convert.
                        CommonResult<List<ConfigItemInfo>> result = SyncApiClient.queryAppConfig(ResponseConverter.convert(baseUrl));
                        if (result != null && result.isSuccess() && result.model!=null) {
                            if (!result.model.isEmpty()) {
                                found = result;
                                break;
                            }
                        }
                    } else {
                        // Servers given as a domain are resolved to addresses, and each address is
                        // tried by putting it in place of the host in the URL; String.replace
                        // swaps every occurrence of the host text.
                        String host = HostUtils.getHost(baseUrl);
                        if (FlagNameUtil.isNotEmpty(host)) {
                            List<String> dnsList = SyncApiClient.resolveDomainIps(host);
                            for (String dns : dnsList) {
                                if (FlagNameUtil.isNotEmpty(dns)) {
                                    String newUrl = baseUrl.replace(host, dns);
                                    CommonResult<List<ConfigItemInfo>> result = SyncApiClient.queryAppConfig(ResponseConverter.convert(newUrl));
                                    if (result != null && result.isSuccess() && result.model!=null) {
                                        if (!result.model.isEmpty()) {
                                            // Records which address answered for this server URL
                                            // before the search ends.
                                            AppSdk.saveAddressIp(baseUrl, newUrl);
                                            found = result;
                                            // The label exits both loops; a plain break would only
                                            // leave the address loop and go on to the next server.
                                            break walk;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Flowable.just(found);
            }
        }).subscribeOn(IoScheduler.ioThread())
          .observeOn(MainScheduler.mainThread())
          .subscribeWith(new BaseObserver<CommonResult<List<ConfigItemInfo>>>() {
              @Override
              public void handleError(Throwable e) {
                  // A failure falls back to loadAppConfig and still rechecks consent 500 ms later.
                  AppSdk.loadAppConfig();
                  handler.postDelayed(()->{
                      checkAgreement();
                  },500);

              }

              @Override
              public void onSuccess(CommonResult<List<ConfigItemInfo>> listCommonResult) {
                  if (listCommonResult!=null){
                      if (listCommonResult.isSuccess()){
                          // Saves the fetched items as the app config, then calls
                          // initBuglyIfAllowed.
                          ApiClient.saveConfigs(listCommonResult.model);
                          BaseApplication.getInstance().initBuglyIfAllowed();
                      } else {
                          // An unsuccessful or missing result falls back to loadAppConfig.
                          AppSdk.loadAppConfig();
                      }
                  }else{
                      AppSdk.loadAppConfig();
                  }
                  // Every path rechecks through handler, so onDestroy can cancel the call if the
                  // screen goes away first.
                  handler.postDelayed(()->{
                      checkAgreement();
                  },500);
              }
          });
    }

    public final void checkAgreement() {
        // Read from DatabaseHelper under agree_privacy_policy_key; false until the confirm button
        // stores true.
        boolean isAgree = DatabaseHelper.getBoolean("agree_privacy_policy_key",false);
        if (!isAgree) {
            String agreement_chuanshu = AppSdk.getAppConfig().agreement_chuanshu;
            String privacy_chuanshu_url = AppSdk.getAppConfig().privacy_chuanshu;
            String third_party_sharing = AppSdk.getAppConfig().third_party_sharing;
            if (FlagNameUtil.isNotEmpty(agreement_chuanshu) && FlagNameUtil.isNotEmpty(privacy_chuanshu_url) && FlagNameUtil.isNotEmpty(third_party_sharing)){
                showPrivacyDialog(agreement_chuanshu,privacy_chuanshu_url,AppSdk.getAppConfig().personal_info_collected,AppSdk.getAppConfig().third_party_sharing);
            } else {
                // While the three URLs stay empty, each check starts another fetch, so the screen
                // keeps retrying once per fetch plus 500 ms.
                fetchCommonServerConfig();
            }
        } else {
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
                // initIm is only posted, and goToMain runs right away without waiting for it.
                ChatManager.Instance().getMainHandler().post(PrivacyAgreementAct::initIm);
                goToMain();
            } else {
                goToSelectCompany();
            }
        }
    }

    public final void showPrivacyDialog(String agreement_chuanshu, String privacy_chuanshu_url, String personal_info_collected, String third_party_sharing) {
        privacyDialog = new ModalConfirmDialog(this, new Transformer<ModalConfirmDialog, Unit>() {
            @Override
            public Unit invoke(ModalConfirmDialog confirmDialog) {
                // Consent is stored before checkAgreement runs again, so that call takes the
                // agreed branch and leaves this screen.
                DatabaseHelper.put("agree_privacy_policy_key",true);
                privacyDialog.dismiss();
                BaseApplication.getInstance().initAppServices();
                checkAgreement();
                return null;
            }
        }, new Transformer<ModalConfirmDialog, Unit>() {
            @Override
            public Unit invoke(ModalConfirmDialog confirmDialog) {
                // On the first refusal the same dialog stays open with reminder text, and the
                // cancel button becomes disagree-and-exit.
                if (disagreeCount == 0) {
                    disagreeCount++;
                    privacyDialog.setExtraText(getString(R.string.privacy_reminder_title));
                    BindingAdapters2.setHtml(privacyDialog.getMessageView(), getString(R.string.privacy_reminder_message, agreement_chuanshu, privacy_chuanshu_url));
                    privacyDialog.setConfirmText(getString(R.string.agree));
                    privacyDialog.setCancelText(getString(R.string.disagree_and_exit));
                } else {
                    // The second refusal closes the dialog and the activity without storing
                    // consent.
                    privacyDialog.dismiss();
                    finish();
                }
                return null;
            }
        });
        privacyDialog.setExtraText(getString(R.string.privacy_dialog_title));
        // The privacy URL fills two of the five format slots in the first message.
        BindingAdapters2.setHtml(privacyDialog.getMessageView(), getString(R.string.privacy_dialog_message, agreement_chuanshu, privacy_chuanshu_url, personal_info_collected, third_party_sharing, privacy_chuanshu_url));
        privacyDialog.setConfirmText(getString(R.string.agree));
        privacyDialog.setCancelText(getString(R.string.disagree));
        privacyDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running fetch so its result is not delivered after destroy.
        if (configFetch != null) {
            configFetch.dispose();
        }
        // A null token removes every pending callback, including a queued checkAgreement.
        handler.removeCallbacksAndMessages(null);
    }

    public final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // setFlags replaces any flags the intent had rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public final void goToSelectCompany() {
        Intent intent = new Intent(this, SelectCompanyAct.class);
        if (getIntent() != null) {
            // Copies this screen's intent extras so they reach company selection.
            intent.putExtras(getIntent());
        }
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
