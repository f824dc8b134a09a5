/*
 * Exercises the app's HTTP client classes against a StubServer started fresh for each test. setUp
 * initialises and resets HttpClient, builds an ApiService on the default server address, and
 * points RuntimeConfig at the seed company's host. Some calls run synchronously through execute().
 * Others go through callback APIs whose answers arrive on the main looper, and await turns those
 * into a string: "ok", a user id or a failure code. The server's store is read directly for SMS
 * codes, tokens and sessions, and one test restores a password in it.
 */
package com.ixviria.qxda.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixviria.qxda.model.CommonResult;
import com.ixviria.qxda.model.CompanyServerInfo;
import com.ixviria.qxda.model.ConfigItemInfo;
import com.ixviria.qxda.model.LoginResult;
import com.prilara.im.kit.net.base.StatusResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.AccountRepository;
import app.ui.ApiClient;
import app.ui.ApiService;
import app.ui.RuntimeConfig;
import app.ui.DefaultServerProvider;
import app.ui.HttpClient;
import app.ui.LoginManager;
import app.ui.ResponseConverter;
import app.ui.ApiCallback;
import app.ui.SmsApi;
import com.ixviria.qxda.im.ImClient;
import com.ixviria.qxda.model.PCSession;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.server.StubServer;
import stubs.server.Store;

/** The app's HTTP client classes against the stand-in server, one test a job. */
@RunWith(RobolectricTestRunner.class)
public class AppServerClientTest {
    /**
     * The store behind this server is read directly for values a real user would get by other
     * means, such as SMS codes and tokens.
     */
    private StubServer server;
    private ApiService api;

    @Before
    public void setUp() {
        server = StubServer.start();
        HttpClient.init(RuntimeEnvironment.getApplication(), false, "1.0", true, "", "");
        HttpClient.reset();
        api = new ApiClient.Builder().baseUrl(DefaultServerProvider.getDefaultServer()).build().getService(ApiService.class);
        // The host comes from the store's seed company record, the same record companyLookupByCode
        // reads back over HTTP.
        RuntimeConfig.appServerAddress = server.store.companies.get(Store.SEED_COMPANY_CODE).appServerHost;
    }

    /** Runs the main looper until the callback gave an answer: "ok" or the failure code. */
    private static String await(AtomicReference<String> answer) throws InterruptedException {
        // At most 500 rounds of a looper idle plus a 10 ms sleep, so at least 5 s of sleeping. It
        // returns null if no answer came, which fails callers that expect a value.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    /**
     * Adapts any ApiCallback: success keeps the result and sets "ok", failure sets the code as
     * text. The caller passes a throwaway value reference when it only needs the answer.
     */
    private static <T> ApiCallback<T> into(AtomicReference<String> answer, AtomicReference<T> value) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T result) {
                value.set(result);
                answer.set("ok");
            }

            @Override
            public void onFailure(int code, String message) {
                answer.set(String.valueOf(code));
            }
        };
    }

    /**
     * The same reference holds either the user id or the failure code as text, so callers compare
     * it against an id or parse it as a code.
     */
    private String login(String mobile, String password) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        LoginManager.getInstance().login(mobile, password, new LoginManager.LoginCallback() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                answer.set(loginResult.getUserId());
            }

            @Override
            public void onFailure(int code, String message) {
                answer.set(String.valueOf(code));
            }
        });
        return await(answer);
    }

    private CommonResult<CompanyServerInfo> company(String code) throws Exception {
        // For example, company("999999") posts the body {"companyCode":"999999"} as JSON to the
        // company URL derived from the default server.
        String url = ResponseConverter.toCompanyServerUrl(DefaultServerProvider.getDefaultServer());
        RequestBody body = RequestBody.create("{\"companyCode\":\"" + code + "\"}", MediaType.parse("application/json"));
        // execute() runs on this thread, so no looper wait is needed here, unlike with the
        // callback APIs.
        return api.getCompanyServer(url, body).execute().getBody();
    }

    @Test
    public void appConfigLoadsFromTheConfiguredServer() throws Exception {
        CommonResult<List<ConfigItemInfo>> result = api.getAppConfig(ResponseConverter.toAppConfigUrl(DefaultServerProvider.getDefaultServer())).execute().getBody();
        assertTrue(result.isSuccess());
        // The config list must contain the key android_new_version.
        assertTrue(result.model.stream().anyMatch(i -> i.key.equals("android_new_version")));
    }

    @Test
    public void companyLookupByCode() throws Exception {
        CommonResult<CompanyServerInfo> found = company(Store.SEED_COMPANY_CODE);
        assertTrue(found.isSuccess());
        assertTrue(found.model.isValid());
        assertEquals(server.baseUrl(), found.model.getAppServerAddress());

        // An unknown code still returns a body, with a code that ResponseConverter classes as
        // company-not-exist and a non-empty message.
        CommonResult<CompanyServerInfo> unknown = company("999999");
        assertTrue(ResponseConverter.isCompanyNotExist(unknown.getCode()));
        assertFalse(unknown.getMessage().isEmpty());

    }

    @Test
    public void companyCodeResolvesToTheServerByDns() throws Exception {
        // The TXT answer is the server's base URL inside literal double quotes, so the expected
        // value adds them.
        List<String> txt = api.resolveDomain(DefaultServerProvider.getDohUrl() + "?name=" + Store.SEED_COMPANY_CODE + "&type=txt").execute().getBody();
        assertEquals(List.of("\"" + server.baseUrl() + "\""), txt);
    }

    @Test
    public void passwordLoginChecksTheStoredPassword() throws Exception {
        // The seed password gives alice's id. A wrong password gives anything but her id. An
        // unknown mobile gives a code, parsed from login's string, that isUserNotExist accepts.
        assertEquals(Store.ALICE_ID, login("86 13800000001", Store.SEED_PASSWORD));
        assertFalse(Store.ALICE_ID.equals(login("86 13800000001", "wrong")));
        assertTrue(ResponseConverter.isUserNotExist(Integer.parseInt(login("86 13900000000", "x"))));
    }

    @Test
    public void smsCodeLoginRegistersANewMobile() throws Exception {
        AtomicReference<String> sent = new AtomicReference<>();
        SmsApi.getInstance().sendCode("8613700000009", new SmsApi.SmsCallback() {
            @Override
            public void onSuccess() {
                sent.set("ok");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                sent.set(String.valueOf(errorCode));
            }
        });
        // The code must be sent before login, since the login below reads it from the store's
        // smsCodes under the same mobile.
        assertEquals("ok", await(sent));

        AtomicReference<LoginResult> result = new AtomicReference<>();
        AtomicReference<String> answer = new AtomicReference<>();
        SmsApi.getInstance().login("8613700000009", server.store.smsCodes.get("8613700000009"), new SmsApi.LoginCallback() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                result.set(loginResult);
                answer.set("ok");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                answer.set(String.valueOf(errorCode));
            }
        });
        assertEquals("ok", await(answer));
        // This mobile had no account, so the code login registers it, marks the result as a
        // registration and returns a token.
        assertTrue(result.get().isRegister());
        assertNotNull(result.get().getToken());
    }

    @Test
    public void desktopLoginIsConfirmedFromThePhone() throws Exception {
        // The map itself goes into the store, so whatever the server writes on confirm is visible
        // through this reference.
        Map<String, Object> session = new HashMap<>();
        session.put("status", 0);
        session.put("platform", 3);
        server.store.pcSessions.put("qr-1", session);
        // Alice is signed in first, and her token is taken from the store to confirm the desktop
        // session.
        login("86 13800000001", Store.SEED_PASSWORD);
        String userToken = server.store.users.get(Store.ALICE_ID).token;

        AtomicReference<String> ready = new AtomicReference<>();
        ImClient.getInstance().connectPcSession("qr-1", new ImClient.PcSessionCallback() {
            @Override
            public void onSessionReady(PCSession s) {
                ready.set(String.valueOf(s.getPlatform()));
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ready.set("failed " + code);
            }
        });
        // The ready session reports platform 3, the value seeded above.
        assertEquals("3", await(ready));
        AtomicReference<String> confirmed = new AtomicReference<>();
        ImClient.getInstance().loginPcSession(userToken, "qr-1", "phone", new ImClient.LoginCallback() {
            @Override
            public void onSuccess() {
                confirmed.set("ok");
            }

            @Override
            public void onUiFailure(int code, String msg) {
                confirmed.set("failed " + code);
            }
        });
        assertEquals("ok", await(confirmed));
        // Confirming wrote alice's id into the seeded session map.
        assertEquals(Store.ALICE_ID, session.get("userId"));
    }

    @Test
    public void resetAndChangePassword() throws Exception {
        assertEquals(Store.BOB_ID, login("86 13800000002", Store.SEED_PASSWORD));
        // Reset with an SMS code, for the signed-in user (mobile null, known from the session).
        AtomicReference<String> sent = new AtomicReference<>();
        AccountRepository.getInstance().sendCode(null, 0, new AccountRepository.SendCodeCallback() {
            @Override
            public void onSuccess() {
                sent.set("ok");
            }

            @Override
            public void onFailure(int code, String message) {
                sent.set(String.valueOf(code));
            }
        });
        assertEquals("ok", await(sent));
        AtomicReference<String> reset = new AtomicReference<>();
        // The code was stored under BOB_MOBILE, the mobile of the signed-in user that sendCode
        // resolved from the session.
        AccountRepository.getInstance().resetPassword(null, server.store.smsCodes.get(Store.BOB_MOBILE), "reset1",
                into(reset, new AtomicReference<StatusResult>()));
        assertEquals("ok", await(reset));
        // Logging in with "reset1" proves the reset changed the stored password.
        assertEquals(Store.BOB_ID, login("86 13800000002", "reset1"));

        // Change: a wrong old password is refused, the right one sets the new password.
        AtomicReference<String> refused = new AtomicReference<>();
        ApiClient.getInstance().changePassword("nope", "changed2", into(refused, new AtomicReference<StatusResult>()));
        // Any answer other than "ok" counts as refused.
        assertFalse("ok".equals(await(refused)));
        AtomicReference<String> changed = new AtomicReference<>();
        // The old password is now "reset1", which the reset set above.
        ApiClient.getInstance().changePassword("reset1", "changed2", into(changed, new AtomicReference<StatusResult>()));
        assertEquals("ok", await(changed));
        assertEquals(Store.BOB_ID, login("86 13800000002", "changed2"));
        // Bob's seed password is written back because the store is shared by tests that log him in
        // with SEED_PASSWORD.
        server.store.users.get(Store.BOB_ID).password = Store.SEED_PASSWORD;
    }
}
