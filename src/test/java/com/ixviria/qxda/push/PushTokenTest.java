/*
 * Signs the seeded user in against a stub app server, then starts the push client and asks the SDK
 * to register for push. It checks that the server stored, under that user, the device token the
 * chat manager reports, with push type "1". The login callback and the upload both finish
 * asynchronously, so a polling helper runs the Robolectric main looper until each result shows up.
 * The server's token map is read and cleared only while holding the store's lock.
 */
package com.ixviria.qxda.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixviria.qxda.model.LoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ui.AppSdk;
import app.ui.RuntimeConfig;
import app.ui.HttpClient;
import app.ui.LoginManager;
import cn.wildfirechat.push.PushService;
import cn.wildfirechat.remote.ChatManager;
import stubs.server.Store;
import stubs.server.StubServer;

/** The push token: what the push client hands over at start reaches the app server for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    /**
     * Checks the condition, runs pending main-looper work and sleeps 20 ms each round until it
     * holds. It fails with "timed out" once 20 seconds pass and turns an interrupt into an
     * AssertionError.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs tasks queued on the main looper, so callbacks posted there get a chance to
            // change the condition.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void pushTokenReachesTheAppServer() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start();
        ChatManager chat = ChatManager.init(app);
        HttpClient.init(app, false, "1.0", true, "", "");
        HttpClient.reset();
        // Sends the login to the app server host that the stub store holds for the seed company.
        RuntimeConfig.appServerAddress = server.store.companies.get(Store.SEED_COMPANY_CODE).appServerHost;
        // A one-element array lets the anonymous callback hand back its result; null means no
        // answer has arrived yet.
        String[] signedIn = new String[1];
        LoginManager.getInstance().login(Store.ALICE_MOBILE, Store.SEED_PASSWORD, new LoginManager.LoginCallback() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                signedIn[0] = loginResult.getUserId();
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure also fills the slot, so the wait ends and the equality check below
                // fails with the error code in its message.
                signedIn[0] = "failed " + code;
            }
        });
        await(() -> signedIn[0] != null);
        assertEquals(Store.ALICE_ID, signedIn[0]);

        // at start the push client hands its token over; the "me" tab then registers it with the app server
        synchronized (server.store) {
            server.store.pushTokens.remove(Store.ALICE_ID); // the server outlives a test: drop an earlier upload
        }
        PushService.init(app, app.getPackageName());
        AppSdk.INSTANCE.registerPush();
        // Holds the same lock as the removal above while checking whether the upload has landed.
        await(() -> {
            synchronized (server.store) {
                return server.store.pushTokens.containsKey(Store.ALICE_ID);
            }
        });
        synchronized (server.store) {
            Map<String, Object> stored = server.store.pushTokens.get(Store.ALICE_ID);
            assertNotNull(stored.get("deviceToken"));
            // The stored token must be the chat client's own token, not just any value.
            assertEquals(chat.getDeviceToken(), stored.get("deviceToken"));
            assertEquals("1", stored.get("pushType"));
        }
    }
}
