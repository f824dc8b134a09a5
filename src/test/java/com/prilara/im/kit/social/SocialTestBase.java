package com.prilara.im.kit.social;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.ui.Constants2;
import app.ui.HttpClient;
import app.ui.PreferenceStore;
import app.ui.SdkManager;
import cn.wildfirechat.remote.ChatManager;
import stubs.server.Store;
import stubs.server.StubServer;

/** Two stub accounts, alice and bob, signed in one at a time against the stub server. */
public abstract class SocialTestBase {
    protected StubServer server;
    protected Store store;
    protected ChatManager chat;

    @Before
    public void startServer() {
        server = StubServer.start();
        store = server.store;
        ChatManager.pollInterval = 100;
        chat = ChatManager.init(RuntimeEnvironment.getApplication());
        chat.setServerHost(store.companies.get(Store.SEED_COMPANY_CODE).imServerHost);
        HttpClient.init(RuntimeEnvironment.getApplication(), false, "1", true, "", "");
        Constants2.appServerAddress = server.baseUrl();
        // as the application does at its start
        PreferenceStore.getInstance().init(RuntimeEnvironment.getApplication());
        SdkManager.init(RuntimeEnvironment.getApplication(), false, "", false, null);
    }

    @After
    public void signOut() {
        chat.disconnect(true, false);
    }

    /** Signs the user in to the IM and the app server, as a login would. */
    protected void signIn(String userId) {
        chat.disconnect(true, false);
        String token;
        synchronized (store) {
            token = store.issueToken(store.users.get(userId));
        }
        RuntimeEnvironment.getApplication().getSharedPreferences(HttpClient.SESSION_PREFS, Context.MODE_PRIVATE)
                .edit().putString("authToken:127.0.0.1", token).commit();
        chat.connect(userId, token);
        await(chat::o00oo00O);
    }

    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
