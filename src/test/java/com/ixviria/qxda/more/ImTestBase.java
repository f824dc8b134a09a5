/*
 * Gives each test a stub server and a signed-in IM client. Before each test it starts the
 * StubServer, initialises preferences and ChatManager, points the client's context at the current
 * application and signs in a fresh user. After each test it disconnects the client. Subclasses use
 * newUser, send and await, which pumps the main looper until a condition holds.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.ui.PreferenceStore;
import app.ui.ProgressCallback;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import com.ixviria.qxda.shell.Shell;
import stubs.server.StubServer;

/** The stub server and the IM client, as the app starts them, with a fresh user signed in through the screens. */
public abstract class ImTestBase {
    protected StubServer server;
    protected ChatManager chat;
    /**
     * The value Shell.newUser returned for "me", which subclasses compare with uids and use as a
     * store key.
     */
    protected String me;

    @Before
    public void startIm() {
        server = StubServer.start();
        // The poll interval is set before ChatManager.init runs.
        ChatManager.pollInterval = 100;
        PreferenceStore.get().init(RuntimeEnvironment.getApplication());
        chat = ChatManager.init(RuntimeEnvironment.getApplication());
        // The IM client outlives a test's application; its files go where this test's application keeps them.
        try {
            Field context = ChatManager.class.getDeclaredField("context");
            context.setAccessible(true);
            context.set(chat, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            // A missing field fails setup as an assertion instead of a checked exception.
            throw new AssertionError(e);
        }
        me = newUser("me");
        Shell.signIn(me);
    }

    @After
    public void stopIm() {
        chat.disconnect(true, false);
    }

    protected String newUser(String name) {
        // The nanoTime suffix makes the second argument differ between calls within a run, while
        // the first stays the plain name.
        return Shell.newUser(name, name + " " + System.nanoTime());
    }

    protected void send(Conversation conversation, MessageContent content) {
        // A one-element array lets the anonymous callback set a flag this method can read. A
        // failure leaves it false, so a failed send ends in await's 20 s timeout.
        boolean[] sent = new boolean[1];
        chat.sendMessage(conversation, content, null, 0, new ProgressCallback() {
            public void onSuccess(long messageUid, long timestamp) {
                sent[0] = true;
            }

            public void onProgress(long uploaded, long total) {
            }

            public void onFailure(int errorCode) {
            }
        });
        await(() -> sent[0]);
    }

    /**
     * Checks the condition first, so one already true returns at once. Otherwise it asserts the 20
     * s deadline, idles the main looper so posted callbacks run, and sleeps 20 ms before checking
     * again.
     */
    static void await(BooleanSupplier condition) {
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
