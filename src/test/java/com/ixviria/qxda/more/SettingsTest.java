/*
 * Signs a brand-new user in through the real screens before each test, without ImTestBase. It
 * pauses the choreographer, starts a StubServer, sets the privacy flag and adds a user with a
 * random mobile number. It then enters the seed company code, logs in and expects MainActivity.
 * The tests cover four things: the history-message switch's round trip to the server, the upgrade
 * row with and without a newer version in the config, the me tab's name and company links with the
 * profile's company rows, and scrolling the logout row into view on a 320dp screen. waitFor
 * advances the looper clock, and waitForReplies waits on OkHttp's dispatcher.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.app.CompanyInfoAct;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.im.ui.setting.SettingActivity;
import com.ixviria.qxda.login.LoginActivity;
import com.ixviria.qxda.login.SelectCompanyAct;
import com.ixviria.qxda.shell.Shell;
import com.prilara.im.kit.user.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ui.DatabaseHelper;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import stubs.server.Store;
import stubs.server.StubServer;

/** Settings of a new user: the history-message switch kept on the app server, and the upgrade check, profile and company rows and scrolling of the me tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StubServer server;
    /**
     * The id the store assigned to the new user, matched against historyConfig and the profile
     * intent.
     */
    private String userId;

    /** From company choice to the main screen, as a new user. */
    @Before
    public void signIn() throws Exception {
        // While paused, the choreographer runs frames only as the looper clock advances, which
        // waitFor's idleFor drives.
        ShadowChoreographer.setPaused(true);
        server = StubServer.start();
        DatabaseHelper.putBoolean("agree_privacy_policy_key", true);
        // nanoTime modulo 10^8 is zero-padded to 8 digits and put after 136. For example, a
        // remainder of 4521 gives 13600004521, which the store then receives with 86 in front.
        String mobile = "136" + String.format("%08d", System.nanoTime() % 100000000L);
        userId = server.store.addUser("user" + mobile, "86" + mobile, "pw", "New user").userId;

        SelectCompanyAct select = Robolectric.buildActivity(SelectCompanyAct.class).setup().get();
        ((EditText) select.findViewById(R.id.companyCodeInput)).setText(Store.SEED_COMPANY_CODE);
        // Confirming the code starts the login screen only after a reply, so the test waits for
        // the started intent.
        select.findViewById(R.id.confirmButton).performClick();
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_code)).setText("pw");
        // The agreement is ticked only when it is not ticked yet.
        if (!login.checkBox.isChecked()) {
            login.findViewById(R.id.ll_agreement).performClick();
        }
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Login counts as done only if MainActivity is the next started activity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The IM client outlives the test: it would otherwise go on polling as this user into the next tests. */
    @After
    public void signOut() {
        // Guarded because the client may never have been created if sign-in failed.
        if (ChatManager.Instance() != null) {
            ChatManager.Instance().disconnect(true, false);
        }
    }

    @Test
    public void historyMessageSwitchIsKeptOnTheServer() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.history_msg_layout).getVisibility());
        CompoundButton historySwitch = settings.findViewById(R.id.history_msg_switch);
        // The test waits for the screen's own load of the switch state, so that a late reply
        // cannot overwrite the tap below.
        waitForReplies();
        assertFalse(historySwitch.isChecked());
        Shell.touch(historySwitch);
        waitFor(historySwitch::isChecked);
        // Turning the switch on must store a value above 0; a missing entry reads as 0 and fails.
        assertTrue(server.store.historyConfig.getOrDefault(userId, 0L) > 0);

        // A second screen must load the on state from the server, and turning it off must then
        // store exactly 0.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        CompoundButton switchAgain = again.findViewById(R.id.history_msg_switch);
        waitFor(switchAgain::isChecked);
        Shell.touch(switchAgain);
        waitFor(() -> !switchAgain.isChecked());
        assertEquals(Long.valueOf(0), server.store.historyConfig.get(userId));
    }

    /** The me tab's upgrade row reads the app config again; a newer version there opens its download page. */
    @Test
    public void upgradeRowOpensTheNewerVersion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        View me = main.tabs[2].requireView();
        me.findViewById(R.id.upgrade_opt).performClick();
        // With no newer version in the config, the check ends in an upgrade_no toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.upgrade_no), ShadowToast.getTextOfLatestToast());

        // With this config item, the next check must start a VIEW intent for its url.
        server.store.configItems.put("android_new_version", "{\"version_code\":99999,\"url\":\"http://127.0.0.1/download\"}");
        me.findViewById(R.id.upgrade_opt).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/download", download.getDataString());
    }

    /** The me tab's profile row opens this user's own profile from a tap on the name, its company row the company info from a tap on the company line; the profile shows the company's code and name, its Company row opens the company info too. */
    @Test
    public void meTabNameOpensOwnProfileAndCompanyLineOpensCompanyInfo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        View me = main.tabs[2].requireView();
        TextView name = me.findViewById(R.id.my_nick_name_txt);
        TextView company = me.findViewById(R.id.my_company_name_txt);
        // The tab fills the name and company asynchronously, and both must be loaded before the
        // taps.
        waitFor(() -> "New user".contentEquals(name.getText()) && company.getText().toString().contains(Store.SEED_COMPANY_NAME));

        Shell.touch(name);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(userId, ((UserInfo) profile.getParcelableExtra("userInfo")).uid);

        Shell.touch(company);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CompanyInfoAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        UserInfoActivity own = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        Shell.idle();
        // The value text of each item is its second child.
        assertEquals(Store.SEED_COMPANY_CODE, ((TextView) own.fragment.companyCodeItem.getChildAt(1)).getText().toString());
        assertEquals(Store.SEED_COMPANY_NAME, ((TextView) own.fragment.companyNameItem.getChildAt(1)).getText().toString());
        Shell.touch(own.fragment.companyNameItem);
        Shell.idle();
        assertEquals(CompanyInfoAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a small screen the me tab scrolls: its last row, "Log out", comes fully into view above the tab bar. */
    @Test
    public void meTabScrollsToItsLastRowOnASmallScreen() throws Exception {
        // At 320x320 dp the logout row starts out of view, so it has to scroll.
        RuntimeEnvironment.setQualifiers("w320dp-h320dp");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        waitForReplies();
        View logout = main.tabs[2].requireView().findViewById(R.id.logout_opt);
        // Asks the parents to bring the whole logout row on screen at once, with immediate set to
        // true.
        logout.requestRectangleOnScreen(new Rect(0, 0, logout.getWidth(), logout.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        int[] tabs = new int[2];
        main.findViewById(R.id.main_tabs).getLocationInWindow(tabs);
        assertTrue(logout.getGlobalVisibleRect(shown));
        assertEquals(logout.getHeight(), shown.height());
        // The row must show at full height and end at or above the top of the tab bar.
        assertTrue(shown.bottom <= tabs[1]);
    }

    /** The screen loads the switch's state as it opens: a click before that reply could be undone by it. */
    private static void waitForReplies() throws Exception {
        // Reads HttpClient's private static OkHttpClient field by reflection to reach its
        // dispatcher.
        java.lang.reflect.Field client = app.ui.HttpClient.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        // Done when no call is running or queued; the looper is then idled so the replies'
        // main-thread callbacks run.
        waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike ImTestBase.await, each turn first advances the main looper clock by 600 ms, so
     * delayed posts and paused-choreographer frames run. The condition is checked only after at
     * least one turn. A timeout message carries the latest toast.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertTrue("timed out; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            Thread.sleep(20);
        } while (!condition.getAsBoolean());
    }
}
