/*
 * Drives the IM client (ChatManager) against the stub server's IM part. Each test starts the
 * server, sets the client's static poll interval, makes two fresh accounts and signs one of them
 * in through Shell. It then either changes server state directly under the store's lock or calls
 * the client, and waits until the other side shows the change. The await helper runs the main
 * looper between checks so that callbacks posted there are delivered. conversations, send and
 * result build on it to turn the client's callback APIs into blocking calls. Connection status
 * codes are gathered in statuses, and tearDown disconnects so no session carries into the next
 * test.
 */
package com.ixviria.qxda.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.ConversationListCallback;
import app.ui.FriendRequestUpdateListener;
import app.ui.ProgressCallback;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;
import com.ixviria.qxda.shell.Shell;
import stubs.server.Store;
import stubs.server.StubServer;

/** The IM client against the stub server's IM part, as the app's view models call it, signed in through the screens. */
@RunWith(RobolectricTestRunner.class)
public class ChatManagerTest {
    private StubServer server;
    private ChatManager chat;
    /**
     * Every connection status the client reports, in order; filled by the listener added in setUp
     * and read by the token test.
     */
    private final List<Integer> statuses = new ArrayList<>();
    /** Two fresh accounts of the stub server, so that other tests' messages and friends don't count. */
    private String alice;
    private String bob;

    /**
     * The poll interval is assigned before init. System.nanoTime in the display names keeps the
     * accounts of different tests apart.
     */
    @Before
    public void setUp() {
        server = StubServer.start();
        ChatManager.pollInterval = 100;
        chat = ChatManager.init(RuntimeEnvironment.getApplication());
        chat.addConnectionStatusListener(statuses::add);
        alice = Shell.newUser("alice", "Alice " + System.nanoTime());
        bob = Shell.newUser("bob", "Bob " + System.nanoTime());
    }

    @After
    public void tearDown() {
        // Ends the session this test signed in, so the next test's sign-in starts from a
        // disconnected client.
        chat.disconnect(true, false);
    }

    /**
     * Polls the condition until it holds, failing with "timed out" after 20 seconds. Each round
     * idles the main looper, so client callbacks posted to it run, then sleeps 20 ms to let other
     * threads progress. That gives roughly a thousand rounds at most.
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

    /**
     * A one-element list holds the callback's answer because the anonymous class can only capture
     * effectively final variables. onFail adds nothing, so a failure ends in the await's timeout
     * rather than a wrong result.
     */
    private List<ConversationInfo> conversations() {
        List<List<ConversationInfo>> result = new ArrayList<>();
        // Only single (one-to-one) conversations are requested.
        chat.getConversationListAsync(Collections.singletonList(Conversation.ConversationType.Single), Collections.singletonList(0), new ConversationListCallback() {
            @Override
            public void onSuccess(List<ConversationInfo> infos) {
                result.add(infos);
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
        await(() -> !result.isEmpty());
        return result.get(0);
    }

    /** Signs the user in through the screens; the app connects its IM client. */
    private void signIn(String userId) {
        Shell.signIn(userId);
    }

    @Test
    public void friendsThenTextMessageWithUnreadUntilOpened() {
        Store store = server.store;
        // bob asks alice; she accepts on the app server, so the IM's friends are the app server's
        synchronized (store) {
            // The request is put on the server under the store's lock, as every write to the store
            // in these tests is, before alice signs in, so the client pulls it when it connects.
            Store.FriendRequest q = new Store.FriendRequest();
            q.from = bob;
            q.to = alice;
            q.reason = "hi";
            store.friendRequests.add(q);
        }
        signIn(alice);
        // One pending request from bob, counted unread, and no friendship yet.
        assertEquals(1, chat.getFriendRequest(true).size());
        assertEquals(1, chat.getUnreadFriendRequestStatus());
        assertFalse(chat.isMyFriend(bob));

        List<String> friendUpdates = new ArrayList<>();
        FriendRequestUpdateListener listener = new FriendRequestUpdateListener() {
            @Override
            public void onFriendRequestUpdated(List<String> newRequests) {
            }

            @Override
            public void onFriendListUpdated(List<String> friendList) {
                friendUpdates.addAll(friendList);
            }
        };
        chat.addFriendRequestUpdateListener(listener);
        // Accepting on the app server means marking the request (status 1) and making the two
        // friends. The client only learns of it on a later poll, hence the await for bob in the
        // listener's list.
        synchronized (store) {
            store.friendRequests.get(0).status = 1;
            store.makeFriends(bob, alice);
        }
        await(() -> friendUpdates.contains(bob));
        assertTrue(chat.isMyFriend(bob));
        // Removed once it has done its job, so no later friend update reaches the test's list.
        chat.removeFriendRequestUpdateListener(listener);

        // alice sends bob a text: it is stored and in her list, read
        assertTrue(send(new Conversation(Conversation.ConversationType.Single, bob), new TextMessageContent("hello bob")) > 0);
        // Her own sent message leaves her one conversation with bob, with the text as its last
        // message and nothing unread.
        List<ConversationInfo> mine = conversations();
        assertEquals(1, mine.size());
        assertEquals(bob, mine.get(0).conversation.target);
        assertEquals("hello bob", ((TextMessageContent) mine.get(0).lastMessage.content).getContent());
        assertEquals(0, mine.get(0).unreadCount.unread);

        // bob logs in after her: the message was pulled on connect, unread 1 until he opens it
        signIn(bob);
        List<ConversationInfo> his = conversations();
        assertEquals(1, his.size());
        Conversation withAlice = his.get(0).conversation;
        assertEquals(alice, withAlice.target);
        assertEquals("hello bob", his.get(0).lastMessage.digest());
        assertEquals(1, chat.getUnreadCount(withAlice).unread);
        assertEquals(alice, chat.getUserInfo(alice, false).uid);

        // Clearing is not seen at once, so it is awaited before the list is checked again.
        chat.clearUnreadStatus(withAlice);
        await(() -> chat.getUnreadCount(withAlice).unread == 0);
        assertEquals(0, conversations().get(0).unreadCount.unread);
    }

    /** Sends as the connected user; the message uid, or minus the error code. */
    private long send(Conversation conversation, cn.wildfirechat.message.MessageContent content) {
        long[] sent = new long[1];
        chat.sendMessage(conversation, content, null, 0, new ProgressCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                sent[0] = messageUid;
            }

            @Override
            public void onProgress(long uploaded, long total) {
            }

            @Override
            public void onFailure(int errorCode) {
                sent[0] = -errorCode;
            }
        });
        await(() -> sent[0] != 0);
        return sent[0];
    }

    /**
     * Runs an operation that reports through an OperationCallback and blocks until it answers. A
     * null code means pending, 0 means success, anything else is the error code.
     */
    private int result(java.util.function.Consumer<app.ui.OperationCallback> op) {
        Integer[] code = new Integer[1];
        op.accept(new app.ui.OperationCallback() {
            @Override
            public void onSuccess() {
                code[0] = 0;
            }

            @Override
            public void onFailure(int errorCode) {
                code[0] = errorCode;
            }
        });
        await(() -> code[0] != null);
        return code[0];
    }

    @Test
    public void groupMessagesRecallAndDelete() {
        Store store = server.store;
        Store.Group group;
        synchronized (store) {
            // The group is made on the server with alice as creator and bob as member, so it has
            // two members, as the next assert checks.
            group = store.newGroup(alice, "team", java.util.Arrays.asList(bob));
        }
        Conversation team = new Conversation(Conversation.ConversationType.Group, group.id);
        signIn(bob);
        assertEquals(2, chat.getGroupMembers(group.id, false).size());
        long first = send(team, new TextMessageContent("first"));
        long second = send(team, new TextMessageContent("second"));
        // Uids grow in send order, so the later message has the larger uid.
        assertTrue(first > 0 && second > first);
        synchronized (store) {
            // Once bob is muted on the server, his next send fails with error code 249, returned
            // as -249.
            group.mutedMembers.add(bob);
        }
        assertEquals(-249, send(team, new TextMessageContent("muted")));

        signIn(alice);
        // Only first and second count as unread; the muted send was never stored.
        assertEquals(2, chat.getUnreadCount(team).unread);
        // only the sender may recall; deleting here hides the message from this user alone
        assertEquals(242, result(cb -> chat.recallMessage(chat.getMessageByUid(first), cb)));
        // The local delete is awaited because both the lookup by uid and the unread count change
        // only after it is done, leaving one unread.
        chat.deleteMessage(chat.getMessageByUid(second));
        await(() -> chat.getMessageByUid(second) == null && chat.getUnreadCount(team).unread == 1);

        signIn(bob);
        // Alice's delete did not touch bob's copy.
        assertEquals("second", ((TextMessageContent) chat.getMessageByUid(second).content).getContent());
        // The sender's recall succeeds and replaces the message's content with a
        // RecallMessageContent.
        assertEquals(0, result(cb -> chat.recallMessage(chat.getMessageByUid(first), cb)));
        assertTrue(chat.getMessageByUid(first).content instanceof cn.wildfirechat.message.notification.RecallMessageContent);
        // The remote delete removes the message for bob as well. The empty-keyword search then
        // finds one message left in the group, the recalled first.
        assertEquals(0, result(cb -> chat.deleteRemoteMessage(second, cb)));
        assertEquals(null, chat.getMessageByUid(second));
        assertEquals(1, chat.searchMessage(team, "", true, 10, 0, null).size());
    }

    @Test
    public void fileIsUploadedAndFoundBySearch() throws Exception {
        // The space and digits in the name check that the stored file record keeps the name as
        // given.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "report 2024.txt");
        java.nio.file.Files.write(file.toPath(), "quarterly numbers".getBytes("UTF-8"));
        signIn(alice);
        assertTrue(send(new Conversation(Conversation.ConversationType.Single, bob), new cn.wildfirechat.message.FileMessageContent(file.getPath())) > 0);
        List<cn.wildfirechat.model.FileRecord> found = new ArrayList<>();
        chat.searchFiles("report", null, null, 0, cn.wildfirechat.model.FileRecordOrder.By_Time_Desc, 10, new app.ui.FileListener() {
            @Override
            public void onFilesLoaded(List<cn.wildfirechat.model.FileRecord> list) {
                found.addAll(list);
            }

            @Override
            public void onFileCount(int i) {
            }
        });
        await(() -> !found.isEmpty());
        assertEquals("report 2024.txt", found.get(0).name);
        // The record's URL serves the uploaded bytes, so reading it back gives the written text.
        try (java.io.InputStream in = new java.net.URL(found.get(0).url).openStream()) {
            assertEquals("quarterly numbers", new String(in.readAllBytes(), "UTF-8"));
        }
    }

    @Test
    public void connectionLiveDataFollowsTheConnection() {
        // Starts false before any sign-in, turns true once the client connects and false after the
        // disconnect. onCleared is called as the view model's owner would when done with it.
        app.ui.ConnectionLiveData live = new app.ui.ConnectionLiveData();
        assertEquals(Boolean.FALSE, live.getConnectionState().getValue());
        signIn(alice);
        await(() -> Boolean.TRUE.equals(live.connectionState.getValue()));
        chat.disconnect(true, false);
        await(() -> Boolean.FALSE.equals(live.connectionState.getValue()));
        live.onCleared();
    }

    @Test
    public void aLoginElsewhereEndsTheSession() {
        signIn(alice);
        // alice logs in on another device: the server issues her a new token, and this client's is refused
        synchronized (server.store) {
            // A fresh token for alice is issued under the store's lock.
            server.store.issueToken(server.store.users.get(alice));
        }
        // The refusal arrives as a connection status collected by the listener from setUp.
        await(() -> statuses.contains(ChatManager.STATUS_TOKEN_INCORRECT));
        assertFalse(chat.isConnected());
    }
}
