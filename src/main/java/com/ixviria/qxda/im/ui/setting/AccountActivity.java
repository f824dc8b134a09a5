/*
 * Account settings screen that shows the user's masked mobile number and opens the change-mobile,
 * password and delete-account screens. initViews binds the option items, initData loads the user
 * through ChatUserViewModel, and initListeners wires clicks to the bound items, so it relies on
 * initViews having run first. The userInfo field is filled by a LiveData observer and read by the
 * password options and the mobile description. A successful return from the change-mobile screen
 * reloads the user.
 */
package com.ixviria.qxda.im.ui.setting;

import androidx.annotation.Nullable;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.wildfirechat.model.UserInfo;

import com.prilara.im.kit.BaseActivity;
import com.prilara.im.kit.widget.OptionItemView;
import com.ixviria.qixunda.im.R;

import app.ui.AppDialog;
import app.ui.AppSettingsOpener;
import app.ui.ChatUserViewModel;
import app.ui.DohKeyUtils;
import app.ui.FlagNameUtil;
public class AccountActivity extends BaseActivity {

    public ChatUserViewModel accountViewModel;
    public OptionItemView mobileItem;
    public OptionItemView passwordItem;
    public UserInfo userInfo;
    /**
     * Request code checked in onActivityResult; a reload happens only when this code comes back
     * with RESULT_OK.
     */
    public static final int REQUEST_RESET_MOBILE = 100001;

    @Override
    public void initData() {
        super.initData();

        setTitle(R.string.accountTitle);

        loadUserInfo();

    }

    @Override
    public void initListeners() {
        super.initListeners();
        mobileItem.setOnClickListener(this::onChangeMobileClick);
        passwordItem.setOnClickListener(this::onPasswordClick);
        findViewById(R.id.deleteAccountItem).setOnClickListener(this::onDeleteAccountClick);
    }

    @Override
    public void initViews() {
        super.initViews();
        mobileItem = findViewById(R.id.mobileItem);
        passwordItem = findViewById(R.id.passwordItem);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }


    private void onDeleteAccountClick(View view) {
        startDeleteAccount();
    }

    private void onChangeMobileClick(View view) {
        startResetMobile();
    }

    private void onPasswordClick(View view) {
        showResetOptions();
    }

    public void showResetOptions() {

        // With a known, non-blank mobile, a two-option dialog opens: position 0 opens
        // ResetPasswordActivity with the number, and position 1 opens ChangePasswordActivity. If
        // the user is not loaded yet or has no mobile, ChangePasswordActivity opens directly.
        if (userInfo != null && FlagNameUtil.hasText(userInfo.mobile)){
            new AppDialog.AppDialogBuilder(this)
                    .setTitleRes(R.array.resetOptions)
                    .setItemClickListener((dialog, view, position, text) -> {
                        if (position == 0) {
                            Intent intent = new Intent(AccountActivity.this, ResetPasswordActivity.class);
                            intent.putExtra("mobileNumber", userInfo.mobile);
                            startActivity(intent);
                        } else if (position == 1){
                            Intent intent = new Intent(AccountActivity.this, ChangePasswordActivity.class);
                            startActivity(intent);
                        }
                    })
                    .show();
        }else {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        }
    }

    public void loadUserInfo(){
        // The view model is created once and reused, so a reload after a mobile change uses the
        // same instance.
        if (accountViewModel == null) {
            accountViewModel = new ViewModelProvider(this).get(ChatUserViewModel.class);
        }
        accountViewModel.fetchUserInfo(accountViewModel.getUserId(), true).observe(this, userInfo -> {
            // The field is overwritten even with null, so a failed load hides the reset option in
            // showResetOptions.
            this.userInfo = userInfo;
            if (userInfo != null) {
                refreshMobileDesc();
            }
        });
    }

    public void refreshMobileDesc(){
        if (userInfo != null) {
            // Shows the masked form of the number rather than the raw mobile.
            mobileItem.setDesc(DohKeyUtils.maskMobile(userInfo.mobile));
        }
    }

    public void startDeleteAccount() { // 去注销
        AppSettingsOpener.openActivity(this, DeleteAccountActivity.class);
    }

    public void startResetMobile() {
        Intent intent = new Intent(this, ResetMobileActivity.class);
        startActivityForResult(intent, REQUEST_RESET_MOBILE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_RESET_MOBILE){
            loadUserInfo();
        }
    }
}
