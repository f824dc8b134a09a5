/*
 * Confirmation screen for an external link: it shows the url from the launch intent with an
 * optional note from the app config, and its three buttons copy the url, close the screen, or open
 * it.
 */
package com.prilara.im.kit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.AppSettingsOpener;
import app.ui.ClipboardHelper;
import app.ui.FlagNameUtil;
import app.ui.SdkManager;

public class ThirdPartyWebAct extends BaseActivity implements View.OnClickListener {
    public String url;
    public TextView urlView;
    public TextView noticeView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ThirdPartyWebAct.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Runs after initViews, so urlView and noticeView are already set; a missing or empty url
     * finishes the screen after the views are filled.
     */
    @Override
    public void initData() {
        this.url = getIntent().getStringExtra("url");
        setTitle("");

        urlView.setText(url);

        // The layout's own note text stays unless the config supplies one.
        if (FlagNameUtil.isNotEmpty(SdkManager.getAppConfig().open_external_link_notes)) {
            noticeView.setText(SdkManager.getAppConfig().open_external_link_notes);
        }

        if (FlagNameUtil.isEmpty(url)) {
            finish();
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        urlView = findViewById(R.id.url_text);
        noticeView = findViewById(R.id.notice_text);
        findViewById(R.id.copy_button).setOnClickListener(this);
        findViewById(R.id.cancel_button).setOnClickListener(this);
        findViewById(R.id.open_button).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_party_web;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.copy_button) {
            ClipboardHelper.INSTANCE.copyText(this, url);
        } else if (v.getId() == R.id.cancel_button) {
            finish();
        } else if (v.getId() == R.id.open_button) {
            // An empty url is not opened, matching initData, which finishes in that case.
            if (FlagNameUtil.isNotEmpty(url)) {
                AppSettingsOpener.openUrl(this, url);
            }
        }
    }
}
