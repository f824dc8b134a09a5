/*
 * Tests two scanned-login flows against the stub server. Each test puts a session map with status
 * 0 into the store's pcSessions under a code and points RuntimeConfig at the seed company's app
 * server. It then starts the screen through its launcher, builds the started intent into a real
 * activity, taps its action and waits for the activity to finish. The test still holds the map it
 * put in, so it reads the server's changes from it.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.ixviria.qixunda.R;
import com.ixviria.qxda.im.ui.setting.PCOrWebLoginAct;
import com.ixviria.qxda.im.ui.setting.WindowsLoginAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.ui.RuntimeConfig;
import stubs.server.Store;

/**
 * A desktop or web login scanned on the phone (screens that nothing in the program starts yet): the screen opens for the
 * session; confirming signs the desktop in at the server, refusing cancels the session.
 */
@RunWith(RobolectricTestRunner.class)
public class PcLoginTest extends ImTestBase {
    @Test
    public void confirmedDesktopLoginReachesTheServer() {
        Map<String, Object> session = new HashMap<>();
        session.put("status", 0);
        server.store.pcSessions.put("qr-7", session);
        // Each test sets the app's server address itself, to the stub server host of the seed
        // company.
        RuntimeConfig.appServerAddress = server.store.companies.get(Store.SEED_COMPANY_CODE).appServerHost;
        Context app = RuntimeEnvironment.getApplication();
        // Only the confirming test stores the signed-in user's token under "token" in the "config"
        // prefs. commit writes it before the launcher runs.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("token", server.store.users.get(me).token).commit();

        WindowsLoginAct.Launcher.start(app, "qr-7");
        // The launcher starts the screen asynchronously, so the test waits until the application
        // has recorded an intent.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WindowsLoginAct screen = Robolectric.buildActivity(WindowsLoginAct.class, opened).setup().get();
        screen.findViewById(R.id.tv_login).performClick();
        await(screen::isFinishing);
        // After the confirming tap, the session must hold status 2 and this user's id.
        assertEquals(2, session.get("status"));
        assertEquals(me, session.get("userId"));
    }

    @Test
    public void refusedWebLoginIsCancelledAtTheServer() {
        Map<String, Object> session = new HashMap<>();
        session.put("status", 0);
        // With platform 5 in the session, the screen's title must be the string asserted below.
        session.put("platform", 5);
        server.store.pcSessions.put("qr-8", session);
        RuntimeConfig.appServerAddress = server.store.companies.get(Store.SEED_COMPANY_CODE).appServerHost;

        PCOrWebLoginAct.Companion.start(RuntimeEnvironment.getApplication(), "qr-8");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PCOrWebLoginAct screen = Robolectric.buildActivity(PCOrWebLoginAct.class, opened).setup().get();
        assertEquals("允许 WEB 登录", screen.getBinding().titleText.getText().toString());
        screen.getBinding().actionButton.performClick();
        await(screen::isFinishing);
        // Refusing moves the session's status from 0 to 3.
        assertEquals(3, session.get("status"));
    }
}
