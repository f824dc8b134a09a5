package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.ixviria.qxda.my.utils.ClearHistoryHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.ui.PreferenceStore;
import app.ui.ProgressCallback;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import stubs.server.Store;
import stubs.server.StubServer;

/** Timed clearing: once the chosen interval has passed, the work clears the conversations' messages. */
@RunWith(RobolectricTestRunner.class)
public class TimedClearingTest {
    private StubServer server;
    private ChatManager chat;

    static void await(BooleanSupplier condition) {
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

    @Before
    public void setUp() {
        server = StubServer.start();
        ChatManager.pollInterval = 100;
        chat = ChatManager.init(RuntimeEnvironment.getApplication());
        chat.setServerHost(server.store.companies.get(Store.SEED_COMPANY_CODE).imServerHost);
    }

    @After
    public void tearDown() {
        chat.disconnect(true, false);
    }

    @Test
    public void dueClearingEmptiesTheConversations() {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager.initialize(context, new Configuration.Builder().build());
        PreferenceStore.get().init(context);
        String n = Long.toString(System.nanoTime());
        String alice, bob, token;
        synchronized (server.store) {
            alice = server.store.addUser("alice" + n, "1" + n, "pw", "Alice").userId;
            bob = server.store.addUser("bob" + n, "2" + n, "pw", "Bob").userId;
            token = server.store.issueToken(server.store.users.get(alice));
        }
        chat.connect(alice, token);
        await(chat::o00oo00O);
        Conversation withBob = new Conversation(Conversation.ConversationType.Single, bob);
        boolean[] sent = new boolean[1];
        chat.o0OOOoOo(withBob, new TextMessageContent("to be cleared"), null, 0, new ProgressCallback() {
            public void onSuccess(long messageUid, long timestamp) {
                sent[0] = true;
            }

            public void onProgress(long uploaded, long total) {
            }

            public void onFailure(int errorCode) {
            }
        });
        await(() -> sent[0]);
        assertEquals(1, chat.getMessages(withBob).size());

        // Daily clearing, chosen two days ago: due, so the work runs and the chat is emptied.
        PreferenceStore.get().putString("key_timing_clear_interval", "{\"timeIndex\":1,\"timeType\":\"day\",\"timeTypeCode\":1}");
        PreferenceStore.get().putLong("key_timing_clear_TIME", System.currentTimeMillis() - 2 * 86400000L);
        ClearHistoryHelper.INSTANCE.scheduleTimingClear(context);
        await(() -> chat.getMessages(withBob).isEmpty());
    }
}
