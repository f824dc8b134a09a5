package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.ixviria.qixunda.R;
import com.ixviria.qxda.im.ui.setting.WindowsLoginAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.ui.Constants2;
import stubs.server.Store;

/** A desktop login scanned on the phone: the confirm screen opens for the session, and confirming signs the desktop in at the server. */
@RunWith(RobolectricTestRunner.class)
public class PcLoginTest extends ImTestBase {
    @Test
    public void confirmedDesktopLoginReachesTheServer() {
        Map<String, Object> session = new HashMap<>();
        session.put("status", 0);
        server.store.pcSessions.put("qr-7", session);
        Constants2.appServerAddress = server.store.companies.get(Store.SEED_COMPANY_CODE).appServerHost;
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("token", server.store.users.get(me).token).commit();

        WindowsLoginAct.Launcher.start(app, "qr-7");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WindowsLoginAct screen = Robolectric.buildActivity(WindowsLoginAct.class, opened).setup().get();
        screen.findViewById(R.id.tv_login).performClick();
        await(screen::isFinishing);
        assertEquals(2, session.get("status"));
        assertEquals(me, session.get("userId"));
    }
}
