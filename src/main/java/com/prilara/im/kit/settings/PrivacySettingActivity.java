/*
 * Privacy settings screen with two rows: the blacklist row opens BlacklistListActivity, and the
 * optionThreeView row is routed to onOptionTwo.
 */
package com.prilara.im.kit.settings;

import android.content.Intent;
import android.view.View;

import com.prilara.im.kit.BaseActivity;
import com.prilara.im.kit.R;
import com.prilara.im.kit.settings.blacklist.BlacklistListActivity;

public class PrivacySettingActivity extends BaseActivity {

    @Override
    public void initListeners() {
        super.initListeners();
        findViewById(R.id.blacklistOptionItemView).setOnClickListener(view -> onBlacklistClick(view));
        findViewById(R.id.optionThreeView).setOnClickListener(view -> onOptionTwoClick(view));
    }

    private void onBlacklistClick(View view) {
        openBlacklist();
    }

    void openBlacklist() {
        // Starts the blacklist screen with no extras, on top of this activity.
        Intent intent = new Intent(this, BlacklistListActivity.class);
        startActivity(intent);
    }

    private void onOptionTwoClick(View view) {
        onOptionTwo();
    }

    void onOptionTwo() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_settings;
    }
}
