/*
 * Tests notifications for messages and friend requests, using the stub server's accounts. setUp
 * starts the server and resets friends and notification settings. It initialises the notification
 * helper before adding the test's listener, then signs alice in. bobSends posts a message as bob
 * over HTTP and returns once alice's client has delivered it to the listener, so checks that
 * follow can read notifications without waiting. Because the IM client outlives each test,
 * tearDown removes the listener and disconnects.
 */
package com.ixviria.qxda.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.prilara.im.kit.NotificationHelper;
import com.prilara.im.kit.conversation.ConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.ConversationListener;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import com.ixviria.qxda.shell.Shell;
import stubs.server.Store;
import stubs.server.StubServer;

/** Push and notifications: alice is signed in, bob writes to her from the stub server's other account. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The chat as alice sees it, keyed by bob's id; it is used for the intent extra, muting and
     * the open chat screen.
     */
    private final Conversation withBob = new Conversation(Conversation.ConversationType.Single, Store.BOB_ID);
    private StubServer server;
    private ChatManager chat;
    private ShadowNotificationManager notifications;
    /** What the IM client told its listeners, after the notification helper (listening first) saw it. */
    private final List<String> arrived = new ArrayList<>();
    private final ConversationListener arrivals = new ConversationListener() {
        @Override
        public void onReceiveMessage(List<Message> messages, boolean hasMore) {
            for (Message m : messages) {
                arrived.add(m.digest());
            }
        }

        @Override
        public void onConversationUpdated(Conversation conversation) {
        }
    };

    @Before
    public void setUp() {
        server = StubServer.start();
        // A short poll interval is set before init, which keeps the wait for each incoming message
        // short.
        ChatManager.pollInterval = 100;
        chat = ChatManager.init(app);
        // friends afresh: an alias that an earlier test gave bob (the server outlives the test) goes
        server.store.removeFriends(Store.ALICE_ID, Store.BOB_ID);
        server.store.makeFriends(Store.ALICE_ID, Store.BOB_ID);
        // the notification settings at their defaults (the IM client keeps them for the process)
        chat.setNotifySetting(ChatManager.SETTING_GLOBAL_SILENT, false);
        chat.setNotifySetting(ChatManager.SETTING_NOTIFY_OFF, false);
        chat.setNotifySetting(ChatManager.SETTING_HIDE_DETAIL, false);
        // This stays ahead of addConversationListener: checks after bobSends read notifications
        // with no wait, so the helper must handle each message before arrivals records it.
        NotificationHelper.getInstance().init(app);
        chat.addConversationListener(arrivals);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Shell.signIn(Store.ALICE_ID);
    }

    @After
    public void tearDown() {
        // the IM client outlives the test: its listener would otherwise hear the next tests' messages
        chat.removeConversationListener(arrivals);
        chat.disconnect(true, false);
    }

    /**
     * Waits up to 20 s, idling the main looper between 20 ms sleeps. An interrupted sleep becomes
     * an AssertionError, so callers need no throws clause.
     */
    private static void await(BooleanSupplier condition) {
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

    /** Bob sends alice a text through the IM server, as his own client would; answers once alice's client has it. */
    private void bobSends(String text) throws Exception {
        Message m = new Message();
        m.conversation = new Conversation(Conversation.ConversationType.Single, Store.ALICE_ID);
        m.sender = Store.BOB_ID;
        m.content = new TextMessageContent(text);
        JsonObject body = new JsonObject();
        // A fresh token for bob is issued straight from the store; the body holds that token and
        // the message as JSON.
        body.addProperty("token", server.store.issueToken(server.store.users.get(Store.BOB_ID)));
        body.add("message", m.toJson());
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/im/send").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and blocks until the server answers; 200 means it
        // accepted the message.
        assertEquals(200, c.getResponseCode());
        // The wait is on arrivals, not on notifications, so it also returns when no notification
        // is posted, which the none case relies on.
        await(() -> arrived.contains(text));
    }

    @Test
    public void messageOnAnotherScreenPostsNotificationThatOpensTheChat() throws Exception {
        bobSends("hello alice");

        List<Notification> posted = notifications.getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Bob", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hello alice", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The content intent's shadow lists the intents it would start; the last one is the screen
        // that opens on top.
        Intent[] opened = shadowOf(n.contentIntent).getSavedIntents();
        Intent chatIntent = opened[opened.length - 1];
        assertEquals(ConversationActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals(withBob, chatIntent.getParcelableExtra("conversation"));

        bobSends("see you");
        List<String> texts = new ArrayList<>();
        for (Notification each : notifications.getAllNotifications()) {
            texts.add(each.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        // All texts are gathered because the unread count may come on a new notification or on an
        // updated one; the list is printed if the check fails.
        assertTrue(texts.toString(), texts.contains("[2 unread] see you"));
    }

    @Test
    public void notificationsOffMutedConversationAndOpenChatPostNone() throws Exception {
        // Each case undoes its own setting afterwards, so the next case has only one reason to
        // post nothing.
        chat.setNotifySetting(ChatManager.SETTING_NOTIFY_OFF, true);
        bobSends("notifications off");
        // bobSends has already waited for the message to arrive, so zero here means none was
        // posted, not that one is late.
        assertEquals(0, notifications.size());
        chat.setNotifySetting(ChatManager.SETTING_NOTIFY_OFF, false);

        boolean[] muted = new boolean[1];
        chat.setConversationSilent(withBob, true, new app.ui.OperationCallback() {
            @Override
            public void onSuccess() {
                muted[0] = true;
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
        // Waits for both the callback and the local conversation record to show silence, so the
        // next message meets the muted state.
        await(() -> muted[0] && chat.getConversation(withBob) != null && chat.getConversation(withBob).isSilent);
        bobSends("muted");
        assertEquals(0, notifications.size());

        chat.setConversationSilent(withBob, false, null);
        await(() -> !chat.getConversation(withBob).isSilent);
        // The chat with bob is created and left open while the next message arrives.
        Robolectric.buildActivity(ConversationActivity.class, new Intent(app, ConversationActivity.class).putExtra("conversation", withBob)).setup();
        bobSends("while open");
        assertEquals(0, notifications.size());
    }

    @Test
    public void friendRequestPostsNotificationWithTheSender() {
        Store.FriendRequest q = new Store.FriendRequest();
        synchronized (server.store) {
            // Name and mobile are made unique with nanoTime, so repeated runs don't clash in the
            // shared store; the user and the request are added under one lock.
            q.from = server.store.addUser("carol" + System.nanoTime(), Long.toString(System.nanoTime()), Store.SEED_PASSWORD, "Carol").userId;
            q.to = Store.ALICE_ID;
            q.reason = "hi";
            q.timestamp = System.currentTimeMillis();
            server.store.friendRequests.add(q);
        }
        try {
            // Nothing is sent over HTTP here: alice's client picks up the request itself, so the
            // wait is on the notification count.
            await(() -> notifications.size() == 1);
            Notification n = notifications.getAllNotifications().get(0);
            // The title is the sender's display name followed by the suffix string; the text is
            // the content string.
            assertEquals("Carol" + app.getString(com.prilara.im.kit.R.string.friend_request_suffix), n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(app.getString(com.prilara.im.kit.R.string.friend_request_content), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        } finally {
            // the server is shared by the tests: a pending request would be new again at the next sign-in
            synchronized (server.store) {
                server.store.friendRequests.remove(q);
            }
        }
    }
}
