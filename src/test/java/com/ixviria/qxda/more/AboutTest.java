/*
 * Drives the path from settings to About and on to the agreement page under Robolectric.
 * Robolectric only records started activities, so at each hop the test takes the recorded Intent
 * and builds the next activity from that same Intent, which carries its extras along. The
 * agreement address is put into the app config before any activity is built. The test then checks
 * that the web view received that address.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixviria.qixunda.R;
import com.ixviria.qxda.im.ui.setting.AboutActivity;
import com.ixviria.qxda.im.ui.setting.SettingActivity;
import com.prilara.im.base.bean.AppConfigInfo;
import com.prilara.im.kit.AppWebViewAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.BrowserFragment;
import app.ui.SdkManager;

/** About, opened from the settings: the version shows, and the user agreement opens in the app's web page with the configured address. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends ImTestBase {
    @Test
    public void aboutShowsVersionAndOpensAgreement() {
        AppConfigInfo config = new AppConfigInfo();
        config.agreement_chuanshu = "http://127.0.0.1/agreement.html";
        // The config is set before SettingActivity is built. The loopback address is never fetched
        // here; it is only compared with the web view shadow's last loaded URL.
        SdkManager.setAppConfig(config);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings item's id comes from the im module's R, while the About screen's ids come
        // from the app's R.
        settings.findViewById(com.ixviria.qixunda.im.R.id.about_item).performClick();
        // getNextStartedActivity pops the recorded Intent without starting anything, so
        // AboutActivity has to be built by hand.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), opened.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, opened).setup().get();
        // Only the "Version " prefix is checked, so the test does not depend on the build's
        // version number.
        assertTrue(((TextView) about.findViewById(R.id.tv_app_version)).getText().toString().startsWith("Version "));

        about.findViewById(R.id.agreementOptionItemView).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(AppWebViewAct.class.getName(), page.getComponent().getClassName());
        AppWebViewAct web = Robolectric.buildActivity(AppWebViewAct.class, page).setup().get();
        // get(0) takes the first attached fragment and throws if none is attached yet.
        BrowserFragment fragment = (BrowserFragment) web.getSupportFragmentManager().getFragments().get(0);
        assertEquals("http://127.0.0.1/agreement.html", shadowOf(fragment.webView).getLastLoadedUrl());
    }
}
