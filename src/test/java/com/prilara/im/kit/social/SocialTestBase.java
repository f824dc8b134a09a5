package com.prilara.im.kit.social;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import cn.wildfirechat.remote.ChatManager;
import com.ixviria.qxda.shell.Shell;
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
    }

    @After
    public void signOut() {
        chat.disconnect(true, false);
    }

    /** Signs the user in through the screens (company, then password login): the app connects to the IM and the app server. */
    protected void signIn(String userId) {
        Shell.signIn(userId);
    }

    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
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
