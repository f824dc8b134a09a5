/*
 * Checks the first screens of the app under Robolectric. These are the splash, the privacy consent
 * dialog with its agree and decline paths, a consent screen closed before its config arrives, and
 * the network receiver that the application registers. Unlike the login tests, setUp stores no
 * consent here, so the splash goes on to the consent screen.
 */
package com.ixviria.qxda.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.common.PrivacyAgreementAct;
import com.ixviria.qxda.im.ui.main.SplashActivity;
import com.ixviria.qxda.login.SelectCompanyAct;
import com.prilara.im.base.bean.AppConfigInfo;
import com.prilara.im.base.receiver.NetworkChangeReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.ui.AppSdk;
import app.ui.DatabaseHelper;

/** The program's start: splash, the privacy consent on a fresh install, and what agreeing or declining does. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Shell.startServer();
    }

    @Test
    public void freshInstallGoesFromTheSplashToThePrivacyConsent() {
        SplashActivity splash = Shell.launch(SplashActivity.class, null);
        // Checked without waiting, because launch has already idled the main thread.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyAgreementAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreeingStoresConsentAndOpensCompanySelection() {
        PrivacyAgreementAct act = Shell.launch(PrivacyAgreementAct.class, null);
        // The dialog can appear after launch returns, so the test waits until it is showing.
        Shell.waitFor(() -> act.privacyDialog != null && act.privacyDialog.isShowing());

        act.privacyDialog.binding.btnConfirm.performClick();
        // Idling lets the consent be stored and the next screen start before the checks.
        Shell.idle();

        assertTrue(DatabaseHelper.getBoolean("agree_privacy_policy_key", false));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(SelectCompanyAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningOnceWarnsAndDecliningAgainClosesTheApp() {
        PrivacyAgreementAct act = Shell.launch(PrivacyAgreementAct.class, null);
        Shell.waitFor(() -> act.privacyDialog != null && act.privacyDialog.isShowing());

        // The first decline only turns the dialog into a reminder whose cancel button reads
        // disagree and exit; the second closes the screen without storing consent.
        act.privacyDialog.binding.btnCancel.performClick();
        assertEquals(act.getString(R.string.privacy_reminder_title), act.privacyDialog.binding.tvExtra.getText().toString());
        assertEquals(act.getString(R.string.disagree_and_exit), act.privacyDialog.binding.btnCancel.getText().toString());
        assertFalse(act.isFinishing());

        act.privacyDialog.binding.btnCancel.performClick();
        assertTrue(act.isFinishing());
        assertFalse(DatabaseHelper.getBoolean("agree_privacy_policy_key", false));
    }

    @Test
    public void leavingTheConsentBeforeItsConfigArrivesShowsNoDialogOnTheClosedScreen() {
        // An empty config means the consent screen has to fetch one, so the first screen is
        // destroyed while that fetch is outstanding.
        AppSdk.setAppConfig(new AppConfigInfo()); // a fresh install: no config fetched yet
        ActivityController<PrivacyAgreementAct> left = Robolectric.buildActivity(PrivacyAgreementAct.class).setup();
        left.pause().stop().destroy();

        PrivacyAgreementAct again = Shell.launch(PrivacyAgreementAct.class, null);
        Shell.waitFor(() -> again.privacyDialog != null && again.privacyDialog.isShowing());
        Shell.idle();
        // Once the second screen's fetch has completed and the main thread has idled, the
        // destroyed screen still has no dialog.
        assertNull(left.get().privacyDialog);
    }

    @Test
    public void aConnectivityChangeReachesTheNetworkReceiverThatTheAppRegistersAtItsStart() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Sets a disconnected Wi-Fi network, then a connected one. Each state is announced with
        // the connectivity broadcast, and the main thread is idled so the receiver has run before
        // the shared flag is read.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // The test registers no receiver itself, so a change in the flag shows that the receiver
        // registered at the application's start got the broadcast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Shell.idle();
        assertFalse(NetworkChangeReceiver.Companion.getNetworkConnected().get());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Shell.idle();
        assertTrue(NetworkChangeReceiver.Companion.getNetworkConnected().get());
    }
}
