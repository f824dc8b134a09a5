/*
 * Robolectric tests that drive the app's main screen and chat screen against a stub server started
 * for each test. Each test checks a feature on one user's screen, then checks it again in the
 * other user's data. A test signs a user in, acts through views or ChatManager, and waits with
 * await, which idles the main looper while background work goes on. Switching users with signIn
 * makes chat answer for the user signed in at that moment, so conversation and getMessages read
 * that user's side. Helpers open chats, send texts, pick dialog items and read rows, and Documents
 * serves a picked file through a content address.
 */
package com.ixviria.qxda.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixviria.qixunda.R;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.prilara.im.kit.conversation.ConversationActivity;
import com.prilara.im.kit.conversation.ConversationFragment;
import com.prilara.im.kit.conversation.MentionSelectActivity;
import com.prilara.im.kit.conversation.file.receive.ReceiveFileActivity;
import com.prilara.im.kit.conversation.forward.ForwardActivity;
import com.prilara.im.kit.conversation.message.viewholder.RecallMessageViewHolder;
import com.prilara.im.kit.user.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.AppDialog;
import app.ui.AppSdk;
import com.prilara.im.base.bean.AppConfigInfo;
import app.ui.ContactFragment;
import app.ui.ImageMessageViewHolder;
import app.ui.MentionSelectFragment;
import app.ui.SettingsFragment;
import app.ui.EmojiKit;
import app.ui.StickerViewHolder;
import cn.wildfirechat.message.ArticlesMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.LinkMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.StickerMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.UnknownMessageContent;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.JsonParcel;
import cn.wildfirechat.remote.ChatManager;
import com.ixviria.qxda.shell.Shell;
import stubs.server.Store;
import stubs.server.StubServer;

/** The main screen and the chat screen against the stub server, signed in as alice talking to bob. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * A fresh stub server per test. Its store is also edited directly to set up friends, users,
     * tokens and groups.
     */
    private StubServer server;
    /**
     * The app's chat manager. After each signIn, its queries answer for the user signed in at that
     * moment.
     */
    private ChatManager chat;
    private String alice;
    private String bob;
    private Conversation withBob;
    private Conversation withAlice;

    @Before
    public void setUp() {
        server = StubServer.start();
        // The static poll interval is assigned before init is called.
        ChatManager.pollInterval = 100;
        chat = ChatManager.init(RuntimeEnvironment.getApplication());
        // Two users of this test alone, as the server keeps its messages between tests.
        alice = Shell.newUser("alice", "Alice");
        bob = Shell.newUser("bob", "Bob");
        withBob = new Conversation(Conversation.ConversationType.Single, bob, 0);
        withAlice = new Conversation(Conversation.ConversationType.Single, alice, 0);
    }

    @After
    public void tearDown() {
        // Disconnects the manager after each test, so no connection outlives its test.
        chat.disconnect(true, false);
    }

    /** Signs the user in through the screens, as a user does; the app connects. */
    private void signIn(String userId) {
        Shell.signIn(userId);
    }

    /**
     * Polls the condition until it holds and fails with "timed out" once 20 seconds have passed.
     * Each round idles the main looper so posted UI work runs, then sleeps 20 ms so background
     * threads and the server can progress. The condition is checked before the deadline, so a
     * condition that turns true in the last round still passes.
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

    private ConversationInfo conversation(Conversation conversation) {
        for (ConversationInfo info : chat.getConversationList(Arrays.asList(conversation.type), Arrays.asList(0))) {
            if (info.conversation.equals(conversation)) {
                return info;
            }
        }
        return null;
    }

    private ConversationFragment openChat(Conversation conversation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        intent.putExtra("conversation", conversation);
        // setup runs the activity through create, start and resume and makes it visible, so the
        // fragment's views exist when the fragment is returned.
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get().conversationFragment;
    }

    /**
     * Types the text and taps send, the same path a user takes, so the fragment's own checks (such
     * as refusing blank text) apply.
     */
    private void send(ConversationFragment screen, String text) {
        screen.input.messageEdit.setText(text);
        screen.input.sendButton.performClick();
    }

    @Test
    public void mainScreenShowsItsTabsAfterLogin() {
        signIn(alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Three tabs. The first shows with no selection, and selecting tab 1 replaces it with
        // ContactFragment.
        assertEquals(3, tabs.getTabCount());
        assertTrue(main.tabs[0].isVisible());
        tabs.getTabAt(1).select();
        assertTrue(main.tabs[1] instanceof ContactFragment && main.tabs[1].isVisible());
        assertTrue(!main.tabs[0].isVisible());
    }

    @Test
    public void meTabShowsTheSignedInUser() {
        signIn(alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(2).select();
        assertTrue(main.tabs[2] instanceof SettingsFragment && main.tabs[2].isVisible());
        TextView nickname = main.tabs[2].requireView().findViewById(R.id.my_nick_name_txt);
        // The nickname appears only after the user info is loaded, so the test waits for it
        // instead of reading it at once.
        await(() -> "Alice".equals(nickname.getText().toString()));
    }

    @Test
    public void textSentFromTheListShowsInChatAndListAndReachesTheOtherSideUnread() {
        signIn(bob);
        // Bob's message goes first, so when alice signs in she has one conversation holding one
        // unread message.
        chat.sendMessage(withAlice, new TextMessageContent("hello alice"), null, 0, null);
        await(() -> conversation(withAlice) != null);

        signIn(alice);
        await(() -> conversation(withBob) != null);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        RecyclerView list = main.tabs[0].requireView().findViewById(R.id.recyclerView);
        // Both counts are needed, because the adapter can hold the item before the RecyclerView
        // has laid out a row for it.
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        TextView unread = list.getChildAt(0).findViewById(R.id.unread_count_text_view);
        assertEquals("1", unread.getText().toString());
        // Tapping the row must start ConversationActivity. The started intent is then used to
        // build that activity, so the chat opens with the extras the list put in.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());

        ConversationFragment screen = Robolectric.buildActivity(ConversationActivity.class, started).setup().get().conversationFragment;
        send(screen, "hi bob");
        // Two items: bob's incoming message at index 0 and the reply at index 1.
        await(() -> screen.adapter.getItemCount() == 2);
        assertEquals("hi bob", screen.adapter.getMessages().get(1).digest());
        // Pausing the main screen, finishing the chat and resuming the main screen mirrors a
        // return to the list. After that, the row should show the reply and hide the unread badge.
        mainController.pause();
        screen.requireActivity().finish();
        mainController.resume();
        await(() -> "hi bob".equals(((TextView) list.getChildAt(0).findViewById(R.id.content_text_view)).getText().toString()));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.unread_count_text_view).getVisibility());

        signIn(bob);
        // On bob's side the reply arrives unread, with a count of exactly 1.
        await(() -> conversation(withAlice) != null && conversation(withAlice).unreadCount.unread == 1);
        assertEquals("hi bob", conversation(withAlice).lastMessage.digest());
    }

    @Test
    public void chatOpenedFromAContactSendsAText() {
        // The friendship is written to the server's store directly. Alice's device learns of it
        // only by syncing, hence the wait for both the friendship and bob's user info.
        server.store.makeFriends(alice, bob);
        signIn(alice);
        await(() -> chat.isMyFriend(bob) && chat.getUserInfo(bob, false) != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("userInfo", chat.getUserInfo(bob, false));
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        // The test expects this click to start a chat with bob, and builds that activity from the
        // intent the click started.
        profile.fragment.remarkRow.performClick();
        ConversationFragment screen = Robolectric.buildActivity(ConversationActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup().get().conversationFragment;
        send(screen, "found you in contacts");
        await(() -> screen.adapter.getItemCount() == 1);

        signIn(bob);
        await(() -> conversation(withAlice) != null && conversation(withAlice).unreadCount.unread == 1);
        assertEquals("found you in contacts", conversation(withAlice).lastMessage.digest());
    }

    @Test
    public void emojiPickedFromThePanelIsSentAsItsText() {
        signIn(alice);
        ConversationFragment screen = openChat(withBob);
        screen.input.messageEdit.setText("well ");
        // The cursor sits at offset 5, the end of "well ", so the picked emoji is inserted there
        // and not at position 0.
        screen.input.messageEdit.setSelection(5);
        screen.requireView().findViewById(com.prilara.im.kit.R.id.conversation_pick_sticker).performClick();
        assertEquals(View.VISIBLE, screen.emotion.getVisibility());
        // Idling lets the emoji grid lay out, so child 0 exists to be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.emotion.emojiGrid.performItemClick(screen.emotion.emojiGrid.getChildAt(0), 0, 0);
        // The first grid cell inserts its character at the cursor; the expected text ends with the
        // escaped surrogate pair.
        assertEquals("well \uD83D\uDE00", screen.input.messageEdit.getText().toString());
        screen.input.sendButton.performClick();

        signIn(bob);
        await(() -> conversation(withAlice) != null);
        // Bob's last message has the same digest, so the emoji went out inside the text.
        assertEquals("well \uD83D\uDE00", conversation(withAlice).lastMessage.digest());
    }

    @Test
    public void emptyTextIsNotSent() {
        signIn(alice);
        ConversationFragment screen = openChat(withBob);
        send(screen, "   ");
        // Idled so that any send would have reached the adapter. The input still holding the three
        // spaces shows the text was refused, rather than sent and cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals("   ", screen.input.messageEdit.getText().toString());
    }

    @Test
    public void recalledMessageShowsRecalledOnBothSides() {
        signIn(alice);
        ConversationFragment screen = openChat(withBob);
        send(screen, "oops");
        await(() -> screen.adapter.getItemCount() == 1);
        // The recall goes through the view model directly, not through the message menu.
        screen.viewModel.recallMessage(screen.adapter.getMessages().get(0));
        await(() -> screen.adapter.getMessages().get(0).content instanceof RecallMessageContent);
        TextView reEdit = recallRow(screen).findViewById(R.id.re_edit_text_view);
        // The sender's recall row offers re-edit, and tapping it puts the recalled text back into
        // the input.
        assertEquals(View.VISIBLE, reEdit.getVisibility());
        reEdit.performClick();
        assertEquals("oops", screen.input.messageEdit.getText().toString());
        // The recall row returns false for a long press, so it handles none.
        assertEquals(false, recallRow(screen).performLongClick());

        signIn(bob);
        await(() -> {
            List<Message> messages = chat.getMessages(withAlice);
            // Bob's device holds only the recalled form: exactly one message, and its content is a
            // RecallMessageContent.
            return messages.size() == 1 && messages.get(0).content instanceof RecallMessageContent;
        });
        View row = recallRow(openChat(withAlice));
        assertTrue(((TextView) row.findViewById(R.id.tip_text_view)).getText().toString().endsWith("recalled a message"));
        // On the receiving side the tip ends with "recalled a message" and no re-edit is offered.
        assertEquals(View.GONE, row.findViewById(R.id.re_edit_text_view).getVisibility());
    }

    private View recallRow(ConversationFragment screen) {
        // Idles first, so the change from the recall is bound to the row at position 0. That row
        // must then be a RecallMessageViewHolder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = screen.messageList.findViewHolderForAdapterPosition(0);
        assertTrue(row instanceof RecallMessageViewHolder);
        return row.itemView;
    }

    @Test
    public void draftIsKeptWhenLeavingTheChat() {
        signIn(alice);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        intent.putExtra("conversation", withBob);
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        controller.get().conversationFragment.input.messageEdit.setText("half a thought");
        // Leaving the chat runs pause, stop and destroy. Afterwards the draft must be in the
        // stored conversation, and it is polled for because it may be written after destroy
        // returns.
        controller.pause().stop().destroy();
        await(() -> conversation(withBob) != null && "half a thought".equals(conversation(withBob).draft));
        // Reopening the same chat restores the draft into the input.
        assertEquals("half a thought", openChat(withBob).input.messageEdit.getText().toString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.tabs[0].requireView().findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 1);
        // The list row shows the draft behind a "[Draft] " prefix.
        assertEquals("[Draft] half a thought",
                ((TextView) list.getChildAt(0).findViewById(R.id.content_text_view)).getText().toString());
    }

    @Test
    public void pickedImageIsSentAndShowsOnBothSides() throws Exception {
        signIn(alice);
        ConversationFragment screen = openChat(withBob);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // AWT writes a real 40x30 PNG into the cache directory; this is the file the picker result
        // will point at.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picked);
        screen.requireView().findViewById(com.prilara.im.kit.R.id.conversation_pick_image).performClick();
        // The pick button must start an activity for result with ACTION_GET_CONTENT. The result is
        // then delivered by hand with the file's Uri, as the system picker would deliver it.
        Intent pick = shadowOf(screen.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen.requireActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        await(() -> screen.adapter.getItemCount() == 1);
        assertTrue(screen.adapter.getMessages().get(0).content instanceof ImageMessageContent);

        // Waits until alice's image row has a drawable before switching users.
        await(() -> imageShown(screen));
        signIn(bob);
        await(() -> chat.getMessages(withAlice).size() == 1);
        // Bob's copy names a remote address starting with http, so the image reached him through
        // an upload and not as alice's local path.
        assertTrue(((MediaMessageContent) chat.getMessages(withAlice).get(0).content).remoteUrl.startsWith("http"));
        ConversationFragment bobsScreen = openChat(withAlice);
        await(() -> imageShown(bobsScreen));
    }

    /** A document provider as the system's picker hands out its files: under an address that holds no name, the name its display name. */
    public static class Documents extends ContentProvider {
        /**
         * Returns true, so the provider counts as loaded.
         */
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query with one row holding only the display name, whatever the address,
         * projection, selection or sort order.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"saffron-minutes.txt"});
            return cursor;
        }

        /**
         * Opens the cached file of that name read-only for any address and mode; open throws
         * FileNotFoundException if the file is absent.
         */
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "saffron-minutes.txt"), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * getType, insert, delete and update do nothing here: they return a null type, no inserted
         * address and zero changed rows.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void pickedFileKeepsItsNameOnBothSidesOpensFromItsRowAndIsSavedUnderIt() throws Exception {
        signIn(alice);
        ConversationFragment screen = openChat(withBob);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saffron-minutes.txt");
        Files.write(picked.toPath(), "9:00 coffee".getBytes(StandardCharsets.UTF_8));
        // Registers Documents under the downloads documents authority, so the content address
        // delivered below resolves to it.
        Robolectric.buildContentProvider(Documents.class).create("com.android.providers.downloads.documents");
        screen.requireView().findViewById(com.prilara.im.kit.R.id.conversation_pick_file).performClick();
        // The delivered address holds only a document id in its path, so the file name can come
        // only from the provider's display name.
        shadowOf(screen.requireActivity()).receiveResult(shadowOf(screen.requireActivity()).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.downloads.documents/document/msf%3A1000000042")));
        // A non-zero messageUid means the server accepted the message; only after that may the
        // local copies be deleted.
        await(() -> chat.getMessages(withBob).size() == 1 && chat.getMessages(withBob).get(0).messageUid != 0);
        await(() -> "[File] saffron-minutes.txt".equals(rowText(screen)));
        // Bob's device holds none of Alice's files: his copy comes from the server.
        for (File copy : new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked").listFiles()) {
            assertTrue(new File(copy, picked.getName()).delete());
        }

        signIn(bob);
        await(() -> chat.getMessages(withAlice).size() == 1);
        ConversationFragment bobsScreen = openChat(withAlice);
        await(() -> "[File] saffron-minutes.txt".equals(rowText(bobsScreen)));
        // A search for part of the name finds exactly the one file message on bob's side.
        assertEquals(1, chat.searchMessage(null, "saffron", true, 100, 0, null).size());
        // Tapping the file row must open ReceiveFileActivity.
        bobsScreen.messageList.getChildAt(0).performClick();
        Intent opened = shadowOf(bobsScreen.requireActivity()).getNextStartedActivity();
        assertEquals(ReceiveFileActivity.class.getName(), opened.getComponent().getClassName());
        ReceiveFileActivity file = Robolectric.buildActivity(ReceiveFileActivity.class, opened).setup().get();
        // The size_view shows the file name.
        assertEquals("saffron-minutes.txt", ((TextView) file.findViewById(com.prilara.im.kit.R.id.size_view)).getText().toString());
        // Waits until the view model's state reaches 2 before the action menu is used.
        await(() -> file.getViewModel().getState().get() == 2);

        file.findViewById(com.prilara.im.kit.R.id.action_icon).performClick();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.prilara.im.kit.R.id.popupList);
        // The popup's list is measured and laid out by hand at 480 by 800 so that it has child
        // rows; getChildAt(1) then clicks the second menu entry.
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 800);
        menu.getChildAt(1).performClick();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Saving goes through the content resolver. The latest insert must carry the file name as
        // its MediaStore Downloads display name.
        await(() -> !resolver.getInsertStatements().isEmpty());
        List<ShadowContentResolver.InsertStatement> saved = resolver.getInsertStatements();
        assertEquals("saffron-minutes.txt", saved.get(saved.size() - 1).getContentValues().getAsString(MediaStore.Downloads.DISPLAY_NAME));
    }

    /** The text of the chat's first row. */
    private static String rowText(ConversationFragment screen) {
        // Returns null while position 0 has no bound holder, which lets awaits poll until the row
        // exists.
        RecyclerView.ViewHolder row = screen.messageList.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(com.prilara.im.kit.R.id.contentTextView)).getText().toString();
    }

    /** Whether the chat's image message shows in the image row with its picture. */
    private static boolean imageShown(ConversationFragment screen) {
        // Only the first image message counts. The method returns true if that message's holder is
        // an ImageMessageViewHolder with a drawable. It returns false if that holder is not yet
        // bound or has no drawable, or if the list has no image message.
        List<Message> messages = screen.adapter.getMessages();
        for (int i = 0; i < messages.size(); i++) {
            RecyclerView.ViewHolder row = screen.messageList.findViewHolderForAdapterPosition(i);
            if (messages.get(i).content instanceof ImageMessageContent) {
                return row instanceof ImageMessageViewHolder && ((ImageMessageViewHolder) row).imageView.getDrawable() != null;
            }
        }
        return false;
    }

    @Test
    public void forwardedMessageGoesToThePickedConversation() {
        signIn(alice);
        // Sent through the API. The copy read back from local storage is the one handed to the
        // forward screen.
        chat.sendMessage(withBob, new TextMessageContent("to pass on"), null, 0, null);
        await(() -> conversation(withBob) != null);
        Message message = chat.getMessages(withBob).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardActivity.class);
        intent.putExtra("message", message);
        ForwardActivity forward = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();
        RecyclerView list = forward.findViewById(R.id.recyclerView);
        // One row, because the chat with bob is alice's only conversation.
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // A click on a row forwards the message and finishes the picker at once.
        assertTrue(forward.isFinishing());
        await(() -> chat.getMessages(withBob).size() == 2);
        // The forwarded copy lands in the same conversation at index 1, with the same text.
        assertEquals("to pass on", chat.getMessages(withBob).get(1).digest());
    }

    /** Picks an item of the list dialog that the screen shows last. */
    private static void pickDialogItem(int position) {
        // The list view may not be laid out, so the item view for the click is built from the
        // adapter; the position doubles as the id.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    private String rowName(RecyclerView list, int position) {
        // The text of the name field in the list row at that position.
        return ((TextView) list.getChildAt(position).findViewById(R.id.name_text_view)).getText().toString();
    }

    @Test
    public void listIsNewestFirstAndALongPressPinsOnTop() {
        // Carol's name and phone get nanoTime suffixes so that runs do not collide in the store.
        // The phone is 1370 followed by nanoTime modulo 10,000,000.
        String carol = server.store.addUser("carol" + System.nanoTime(), "1370" + System.nanoTime() % 10000000, "123456", "Carol").userId;
        signIn(alice);
        chat.sendMessage(withBob, new TextMessageContent("first"), null, 0, null);
        await(() -> conversation(withBob) != null);
        Conversation withCarol = new Conversation(Conversation.ConversationType.Single, carol, 0);
        // The message to carol is sent after bob's, so carol's conversation is newer and heads the
        // list at row 0.
        chat.sendMessage(withCarol, new TextMessageContent("second"), null, 0, null);
        await(() -> conversation(withCarol) != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.tabs[0].requireView().findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        assertEquals("Carol", rowName(list, 0));
        // Long-presses bob's row at position 1 and picks item 0. Bob's conversation must then have
        // a positive top value and move to row 0, although it is older.
        list.getChildAt(1).performLongClick();
        pickDialogItem(0);
        await(() -> conversation(withBob).top > 0 && list.getChildCount() == 2 && "Bob".equals(rowName(list, 0)));
    }

    /** What the other user's own device does when it opens the chat: tells the IM server it read it. */
    private void readOnOtherDevice(String userId, Conversation conversation) throws Exception {
        String token;
        // The store is shared with the server's threads, so the token is read under its lock, and
        // issued there if the user has none.
        synchronized (server.store) {
            token = server.store.users.get(userId).token;
            if (token == null) {
                token = server.store.issueToken(server.store.users.get(userId));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        // The conversation is the reader's own view of it, for example withAlice when bob reads
        // alice's messages.
        body.add("conversation", JsonParcel.GSON.toJsonTree(conversation));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/im/markRead").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // Only a 200 reply counts; any other code fails the test.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void sentMessageShowsReadOnceTheOtherSideReadIt() throws Exception {
        signIn(alice);
        ConversationFragment screen = openChat(withBob);
        send(screen, "read me");
        await(() -> screen.adapter.getItemCount() == 1 && screen.messageList.getChildCount() == 1);
        TextView time = screen.messageList.getChildAt(0).findViewById(com.prilara.im.kit.R.id.timeTextView);
        // Before bob reads, the time label holds no "Read". After readOnOtherDevice, polling must
        // see it end with "Read".
        assertTrue(!time.getText().toString().contains("Read"));
        readOnOtherDevice(bob, withAlice);
        await(() -> ((TextView) screen.messageList.getChildAt(0).findViewById(com.prilara.im.kit.R.id.timeTextView))
                .getText().toString().endsWith("Read"));
    }

    @Test
    public void deletingEverywhereInASuperGroupGoesThroughTheAppServer() {
        Store.Group group = server.store.newGroup(alice, "Team", Collections.singletonList(bob));
        // Set on the stored group before alice signs in, so her device already sees a super group.
        group.superGroup = 1;
        signIn(alice);

        ConversationFragment screen = openChat(new Conversation(Conversation.ConversationType.Group, group.id, 0));
        send(screen, "to be taken back");
        await(() -> screen.adapter.getItemCount() == 1);
        Message message = screen.adapter.getMessages().get(0);
        // Picks item 3 of the message menu, then the positive button of the confirm dialog.
        screen.onMessageClick(message);
        pickDialogItem(3);
        ((AppDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> screen.adapter.getItemCount() == 0);
        // The app server records the deletion under the group id, as the local messageId in string
        // form.
        assertEquals(Collections.singletonList(String.valueOf(message.messageId)), server.store.deletedGroupMessages.get(group.id));
    }

    @Test
    public void deletingEverywhereInASingleChatTakesTheMessageFromTheOtherSideToo() {
        signIn(alice);
        ConversationFragment screen = openChat(withBob);
        send(screen, "never mind");
        // Waiting for messageUid > 0 ensures the server holds the message before it is deleted
        // everywhere.
        await(() -> screen.adapter.getItemCount() == 1 && screen.adapter.getMessages().get(0).messageUid > 0);
        screen.onMessageClick(screen.adapter.getMessages().get(0));
        pickDialogItem(3);
        ((AppDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> screen.adapter.getItemCount() == 0);
        // A second message follows the deletion. Bob must then see exactly this one, so his device
        // syncs, yet the first message is gone from his side.
        send(screen, "still here");
        await(() -> screen.adapter.getItemCount() == 1);

        signIn(bob);
        await(() -> !chat.getMessages(withAlice).isEmpty());
        assertEquals(1, chat.getMessages(withAlice).size());
        assertEquals("still here", chat.getMessages(withAlice).get(0).digest());
    }

    /** Types "@" in the group chat of alice (its owner) and bob, picks the row of the member pick (MentionSelectFragment) that
     * pickRow chooses, sends, and gives the content that bob receives. */
    private TextMessageContent mention(java.util.function.Function<MentionSelectFragment, Integer> pickRow, String expectedInput) {
        // Each call makes a new group with alice as owner and bob as member, so repeated calls
        // share no messages.
        Store.Group group = server.store.newGroup(alice, "Mentions", Collections.singletonList(bob));
        signIn(alice);
        // Waits until both members are known locally, since the picker lists them.
        await(() -> chat.getGroupMembers(group.id, false).size() == 2);
        ConversationFragment screen = openChat(new Conversation(Conversation.ConversationType.Group, group.id, 0));
        screen.input.messageEdit.append("hi ");
        // Appended separately: typing the "@" must start the member picker for result.
        screen.input.messageEdit.append("@");
        Intent pick = shadowOf(screen.requireActivity()).getNextStartedActivityForResult().intent;
        MentionSelectActivity picker = Robolectric.buildActivity(MentionSelectActivity.class, pick).setup().get();
        MentionSelectFragment fragment = (MentionSelectFragment) picker.getSupportFragmentManager().getFragments().get(0);
        // Waits for two user items and three laid-out rows before one is picked.
        await(() -> fragment.adapter.getUserItems().size() == 2 && fragment.recyclerView.getChildCount() == 3);
        View row = fragment.recyclerView.getChildAt(pickRow.apply(fragment));
        // the rows span the screen (the list was once laid out a few pixels wide)
        assertEquals(picker.getWindow().getDecorView().getWidth(), row.getWidth());
        row.performClick();
        assertTrue(picker.isFinishing());
        // The picker's result is fed back to the chat by hand. The input must then read
        // expectedInput, with the picked name after "hi @".
        shadowOf(screen.requireActivity()).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(expectedInput, screen.input.messageEdit.getText().toString());
        screen.input.sendButton.performClick();
        await(() -> screen.adapter.getItemCount() == 1);

        signIn(bob);
        Conversation inGroup = new Conversation(Conversation.ConversationType.Group, group.id, 0);
        // The returned content is bob's copy, so the mention fields are checked after the round
        // trip through the server.
        await(() -> chat.getMessages(inGroup).size() == 1);
        return (TextMessageContent) chat.getMessages(inGroup).get(0).content;
    }

    @Test
    public void mentionPickedAfterAnAtReachesTheMentionedMember() {
        // Row 0 is the mention-all header, which the owner is offered; then the two members.
        TextMessageContent content = mention(f -> f.adapter.getUserItems().get(0).getUserInfo().uid.equals(bob) ? 1 : 2, "hi @Bob ");
        // A mention of one member: type 1, with bob as the only target.
        assertEquals(1, content.mentionedType);
        assertEquals(Collections.singletonList(bob), content.mentionedTargets);
    }

    @Test
    public void ownerMentioningAllMentionsEveryone() {
        // Picking row 0, the mention-all header, yields type 2.
        assertEquals(2, mention(f -> 0, "hi @All ").mentionedType);
    }

    @Test
    public void receivedImageKeptAsStickerIsSentAsSticker() throws Exception {
        signIn(bob);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "smile.png");
        // The file holds three bytes, not a real image.
        Files.write(image.toPath(), new byte[]{9, 8, 7});
        chat.sendMessage(withAlice, new ImageMessageContent(image.getPath()), null, 0, null);
        await(() -> conversation(withAlice) != null);

        signIn(alice);
        await(() -> conversation(withBob) != null);
        ConversationFragment screen = openChat(withBob);
        screen.onMessageClick(screen.adapter.getMessages().get(0));
        // Item 0 of the image message's menu keeps it, after which the collect directory must hold
        // exactly one file.
        pickDialogItem(0);
        File collect = new File(EmojiKit.getCollectPath(RuntimeEnvironment.getApplication()));
        await(() -> collect.list().length == 1);
        screen.requireView().findViewById(com.prilara.im.kit.R.id.conversation_pick_sticker).performClick();
        ((ViewGroup) screen.emotion.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.emotion.stickerPanel.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> screen.adapter.getItemCount() == 2);
        // Sending a sticker closes the panel, and the new message is a StickerMessageContent.
        assertEquals(View.GONE, screen.emotion.getVisibility());
        assertTrue(screen.adapter.getMessages().get(1).content instanceof StickerMessageContent);

        signIn(bob);
        await(() -> chat.getMessages(withAlice).size() == 2);
        assertTrue(chat.getMessages(withAlice).stream().anyMatch(m -> m.content instanceof StickerMessageContent));
    }

    @Test
    public void receivedStickerShowsItsImage() throws Exception {
        signIn(bob);
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wave.png");
        // A real 60x40 PNG, so alice's device can decode the server's copy.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
        chat.sendMessage(withAlice, new StickerMessageContent(image.getPath()), null, 0, null);
        await(() -> conversation(withAlice) != null);
        // the file was on bob's device only: alice's device has the server's copy
        assertTrue(image.delete());

        signIn(alice);
        await(() -> conversation(withBob) != null);
        ConversationFragment screen = openChat(withBob);
        // the row (StickerViewHolder) shows the image at its size
        await(() -> screen.messageList.findViewHolderForAdapterPosition(0) instanceof StickerViewHolder
                && ((StickerViewHolder) screen.messageList.findViewHolderForAdapterPosition(0)).imageView.getDrawable() instanceof BitmapDrawable);
        ImageView sticker = ((StickerViewHolder) screen.messageList.findViewHolderForAdapterPosition(0)).imageView;
        // The bitmap keeps its 60-pixel width, and the view's height is set to 40, the image's own
        // height.
        assertEquals(60, ((BitmapDrawable) sticker.getDrawable()).getBitmap().getWidth());
        assertEquals(40, sticker.getLayoutParams().height);
    }

    @Test
    public void theStickerPanelsAddTileOpensTheStickerManager() {
        signIn(alice);
        ConversationFragment screen = openChat(withBob);
        screen.requireView().findViewById(com.prilara.im.kit.R.id.conversation_pick_sticker).performClick();
        ((ViewGroup) screen.emotion.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 of the sticker panel holds the add tile with btn_add_sticker.
        screen.emotion.stickerPanel.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_add_sticker).performClick();
        // The target activity is checked by class name as a string.
        assertEquals("com.ixviria.qxda.sticker.StickerManageAct", shadowOf(screen.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAndDeleteHereRemovesTheMessage() {
        signIn(alice);
        ConversationFragment screen = openChat(withBob);
        send(screen, "copy me");
        await(() -> screen.adapter.getItemCount() == 1);
        Message message = screen.adapter.getMessages().get(0);
        screen.onMessageClick(message);
        // Item 0 copies the text. Item 2 below deletes the message here, and both the adapter and
        // the local store must end up empty.
        pickDialogItem(0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.onMessageClick(message);
        pickDialogItem(2);
        await(() -> screen.adapter.getItemCount() == 0 && chat.getMessages(withBob).isEmpty());
    }

    @Test
    public void receivedLinkOpensItsAddress() {
        signIn(bob);
        chat.sendMessage(withAlice, new LinkMessageContent("News", "http://example.test/news"), null, 0, null);
        await(() -> conversation(withAlice) != null);

        signIn(alice);
        await(() -> conversation(withBob) != null);
        ConversationFragment screen = openChat(withBob);
        screen.onMessageClick(screen.adapter.getMessages().get(0));
        // For a link message, menu item 0 opens the address with ACTION_VIEW.
        pickDialogItem(0);
        Intent opened = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.test/news", opened.getDataString());
        // the row (LinkMessageViewHolder) shows the title, and a tap opens the page in the app
        View row = screen.messageList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("News", ((TextView) row.findViewById(R.id.link_title)).getText().toString());
        // Tapping the link content instead opens an in-app page, with the address passed as the
        // url extra.
        row.findViewById(R.id.link_content).performClick();
        assertEquals("http://example.test/news", shadowOf(screen.requireActivity()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void receivedArticlesShowTheTopArticleAndATapOpensIt() {
        ArticlesMessageContent articles = new ArticlesMessageContent();
        articles.topArticle = new ArticlesMessageContent.Article();
        articles.topArticle.title = "Quarterly news";
        articles.topArticle.url = "http://example.test/q";
        ConversationFragment screen = articlesFromBob(articles);
        // Idled so the received row is bound before position 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = screen.messageList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Quarterly news", ((TextView) row.findViewById(R.id.single_article_title)).getText().toString());
        row.findViewById(R.id.single_article_layout).performClick();
        Intent opened = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals("http://example.test/q", opened.getStringExtra("url"));
    }

    /** Bob sends the articles; alice's chat with him, opened once they have come. */
    private ConversationFragment articlesFromBob(ArticlesMessageContent articles) {
        signIn(bob);
        chat.sendMessage(withAlice, articles, null, 0, null);
        // Waits until bob's side has the conversation, so the message has left before alice signs
        // in.
        await(() -> conversation(withAlice) != null);

        signIn(alice);
        await(() -> conversation(withBob) != null);
        return openChat(withBob);
    }

    @Test
    public void articlesKeepOneRowPerSubArticleWhenTheChatRedraws() throws Exception {
        ArticlesMessageContent articles = new ArticlesMessageContent();
        articles.topArticle = new ArticlesMessageContent.Article();
        articles.topArticle.title = "Quarterly news";
        articles.subArticles = new java.util.ArrayList<>();
        for (String title : new String[]{"Sales", "Hiring"}) {
            ArticlesMessageContent.Article article = new ArticlesMessageContent.Article();
            article.title = title;
            articles.subArticles.add(article);
        }
        ConversationFragment screen = articlesFromBob(articles);
        send(screen, "thanks");
        // Waits until the reply has a server uid, so bob can mark it read.
        await(() -> screen.adapter.getItemCount() == 2 && screen.adapter.getMessages().get(1).messageUid > 0);
        // bob reading the reply redraws every row
        readOnOtherDevice(bob, withAlice);
        // readTimes filling up shows the read receipt reached the screen, and the idle then runs
        // the redraw.
        await(() -> !screen.readTimes.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = screen.messageList.getChildAt(0).findViewById(R.id.articles_container);
        // two rows and the divider between them
        assertEquals(3, container.getChildCount());
    }

    @Test
    public void aMessageOfAnUnknownKindShowsTheTipWhoseLinkChecksForAnUpgrade() {
        signIn(bob);
        // A message of a kind the app does not know, which alice's side shows as the tip row.
        chat.sendMessage(withAlice, new UnknownMessageContent(), null, 0, null);
        await(() -> conversation(withAlice) != null);

        signIn(alice);
        await(() -> conversation(withBob) != null);
        ConversationFragment screen = openChat(withBob);
        shadowOf(Looper.getMainLooper()).idle();
        TextView tip = screen.messageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unknown_tip);
        Spanned text = (Spanned) tip.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Two clickable spans, the second covering the upgrade text.
        assertEquals(2, links.length);
        assertEquals("升级版本", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // An app config that names no newer version (the stub server's config is shared with other tests).
        AppSdk.setAppConfig(new AppConfigInfo());
        // Clicking the upgrade link with that config must show the up-to-date toast.
        links[1].onClick(tip);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.current_version_is_up_to_date), ShadowToast.getTextOfLatestToast());
    }
}
