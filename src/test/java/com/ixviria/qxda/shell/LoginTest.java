/*
 * Drives the company and login screens under Robolectric against the stub server that Shell starts
 * before each test. chooseCompany and typeLogin are shared with the SMS tests: the first enters a
 * company code and opens the login screen with the intent that selection started, the second fills
 * in and submits the login form. Outcomes are read from toasts, started-activity intents, the
 * stored config id and the IM client's connection state. Two tests also play a second user, whose
 * requests reach the stub server over plain HTTP through post and sendFromOwnClient.
 */
package com.ixviria.qxda.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.im.ui.main.SplashActivity;
import com.ixviria.qxda.login.LoginActivity;
import com.ixviria.qxda.login.SelectCompanyAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.ui.AppGlobals;
import app.ui.BaseApplication;
import app.ui.DatabaseHelper;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import stubs.server.Store;
import stubs.server.StubServer;

/** Choosing a company by its code, then logging in with a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Shell.startServer();
        // Storing consent up front keeps the privacy screen out of these flows; Shell.signIn, for
        // one, shows it only while this key is false.
        DatabaseHelper.putBoolean("agree_privacy_policy_key", true);
    }

    /** Company selection by code: returns the login screen it opens. */
    static LoginActivity chooseCompany(String code) {
        SelectCompanyAct select = Shell.launch(SelectCompanyAct.class, null);
        ((EditText) select.findViewById(R.id.companyCodeInput)).setText(code);
        select.findViewById(R.id.confirmButton).performClick();
        // The confirm click does its work in the background, so the test waits for a started
        // screen rather than checking at once. That same intent, extras and all, then launches the
        // login screen.
        Shell.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Shell.launch(LoginActivity.class, next);
    }

    /**
     * Takes the mobile as the login form wants it; Shell.signIn passes a stored mobile with its
     * first two characters dropped.
     */
    static void typeLogin(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_code)).setText(password);
        // The agreement row is clicked only while the box is unticked; the login button is clicked
        // either way.
        if (!login.checkBox.isChecked()) {
            login.findViewById(R.id.ll_agreement).performClick();
        }
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void emptyOrUnknownCompanyCodeIsRefusedWithTheCodesMessage() {
        SelectCompanyAct select = Shell.launch(SelectCompanyAct.class, null);
        select.findViewById(R.id.confirmButton).performClick();
        Shell.idle();
        assertEquals(select.getString(R.string.emptyCompanyCodeMsg), ShadowToast.getTextOfLatestToast());

        ((EditText) select.findViewById(R.id.companyCodeInput)).setText("999999");
        select.findViewById(R.id.confirmButton).performClick();
        // An unknown code produces some other toast, so the wait ends once the latest toast is no
        // longer the empty-code message. After that, no screen may have started and no company may
        // have been stored.
        Shell.waitFor(() -> !select.getString(R.string.emptyCompanyCodeMsg).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(select).peekNextStartedActivity());
        assertNull(BaseApplication.getInstance().getCompanyServerInfo());
    }

    @Test
    public void companyByCodeThenPasswordLoginReachesTheMainScreen() {
        LoginActivity login = chooseCompany(Store.SEED_COMPANY_CODE);
        assertEquals(Store.SEED_COMPANY_NAME, BaseApplication.getInstance().getCompanyServerInfo().companyName);

        typeLogin(login, "13800000001", Store.SEED_PASSWORD);
        Shell.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The signed-in user's id lands in the config preferences under the key id; 13800000001 is
        // the seeded account whose id is ALICE_ID.
        assertEquals(Store.ALICE_ID, RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getString("id", null));
        Shell.waitFor(() -> AppGlobals.chatManager.getConnectionStatus() == ChatManager.STATUS_CONNECTED);
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStays() {
        LoginActivity login = chooseCompany(Store.SEED_COMPANY_CODE);

        typeLogin(login, "13800000001", "wrong-password");
        Shell.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The toast text doubles as the failure message, so a mismatch shows what the server
        // answered.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("wrong password"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getString("id", null));
    }

    /** What another user's own client does: logs in at the app server, then sends a text through the IM part. */
    private JsonObject post(String path, JsonObject body) throws Exception {
        // Posts the JSON body as UTF-8 and parses the whole reply as one JSON object;
        // HttpURLConnection throws an IOException when the reply stream is read on an error
        // status.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void sendFromOwnClient(String from, String to, String text) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("mobile", server.store.users.get(from).mobile);
        login.addProperty("password", Store.SEED_PASSWORD);
        // The message is built by hand, sender included, and sent as JSON next to the token that
        // /login returned under result.token.
        Message m = new Message();
        m.conversation = new Conversation(Conversation.ConversationType.Single, to, 0);
        m.sender = from;
        m.content = new TextMessageContent(text);
        JsonObject send = new JsonObject();
        send.addProperty("token", post("/login", login).getAsJsonObject("result").get("token").getAsString());
        send.add("message", m.toJson());
        // Code 0 is the server's success answer; anything else fails the test here, before any
        // screen is opened.
        assertEquals(0, post("/im/send", send).get("code").getAsInt());
    }

    @Test
    public void aMessageFromAnotherClientShowsUnreadInTheChatsTab() throws Exception {
        String alice = Shell.newUser("alice", "Alice");
        String bob = Shell.newUser("bob", "Bob");
        Shell.signIn(alice);

        // Bob's message is sent before the main screen opens, so the chats tab must show it,
        // unread, from what the client has already received.
        sendFromOwnClient(bob, alice, "hello from bob");
        MainActivity main = Shell.launch(MainActivity.class, null);
        // The list and its row views use ids from the com.ixviria.qixunda resource class, not the
        // im one used elsewhere in this file.
        RecyclerView list = main.tabs[0].requireView().findViewById(com.ixviria.qixunda.R.id.recyclerView);
        Shell.waitFor(() -> list.getChildCount() == 1);
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(com.ixviria.qixunda.R.id.unread_count_text_view)).getText().toString());
        assertEquals("hello from bob", ((TextView) list.getChildAt(0).findViewById(com.ixviria.qixunda.R.id.content_text_view)).getText().toString());
    }

    @Test
    public void aSecondStartGoesStraightToTheMainScreenAndConnects() {
        String user = Shell.newUser("user", "User");
        Shell.signIn(user);
        // the process ends; the next start is the application's start, then the launcher
        AppGlobals.chatManager.disconnect(true, false);
        RuntimeEnvironment.getApplication().onCreate();
        SplashActivity splash = Shell.launch(SplashActivity.class, null);
        Shell.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // With a user already signed in, the splash skips consent and company selection and starts
        // the main screen directly; after that the client reconnects as the same user.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Shell.waitFor(() -> user.equals(AppGlobals.chatManager.getUserId()) && AppGlobals.chatManager.isConnected());
    }
}
