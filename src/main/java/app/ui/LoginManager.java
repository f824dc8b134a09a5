/*
 * Each method puts its arguments into a new HashMap of form fields, posts it with HttpClient to a
 * path under RuntimeConfig.appServerAddress, and passes the ApiCallback result on to the caller's
 * callback. login and startLogin hand the parsed result body to the caller. confirmLogin and
 * cancelLogin share one adapter that drops the response body. The object keeps no state between
 * calls, so the calls do not depend on each other's order.
 */
package app.ui;

import com.ixviria.qxda.model.LoginResult;
import com.ixviria.qxda.model.PCSession;
import com.prilara.im.kit.net.base.StatusResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Logins through the app server: by mobile and password, and the confirmation of a PC or web login
 * whose QR code this phone scanned (startLogin reads the session, confirmLogin or cancelLogin answers it).
 */
public class LoginManager {
    /**
     * Created eagerly when the class loads and returned by getInstance; it holds no fields, so
     * every caller shares the same stateless object.
     */
    private static final LoginManager INSTANCE = new LoginManager();

    public interface LoginCallback {
        void onSuccess(LoginResult loginResult);

        /**
         * Gets the code and message from ApiCallback.onFailure unchanged.
         */
        void onFailure(int code, String message);
    }

    public interface StartLoginCallback {
        void onSuccess(PCSession session);

        /**
         * Same as LoginCallback.onFailure under another name; it gets the code and message
         * straight from ApiCallback.onFailure.
         */
        void onError(int code, String msg);
    }

    public interface LoginConfirmCallback {
        void onSuccess();

        void onError(int code, String msg);
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** mobile is "zone mobile", e.g. "86 13800000000". */
    public void login(String mobile, String password, LoginCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        // callback is only used once the response arrives, so a null callback fails inside the
        // ApiCallback rather than here.
        HttpClient.post(RuntimeConfig.appServerAddress + "/login", params, new ApiCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    public void startLogin(String token, StartLoginCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The same token is the one later sent to confirmLogin or cancelLogin to answer this
        // session.
        HttpClient.post(RuntimeConfig.appServerAddress + "/pc/session", params, new ApiCallback<PCSession>() {
            @Override
            public void onSuccess(PCSession session) {
                callback.onSuccess(session);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    public void confirmLogin(String userId, String token, String selfId, LoginConfirmCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("token", token);
        // selfId goes to the server under the key "clientId".
        params.put("clientId", selfId);
        HttpClient.post(RuntimeConfig.appServerAddress + "/pc/confirm", params, confirm(callback));
    }

    public void cancelLogin(String token, LoginConfirmCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        HttpClient.post(RuntimeConfig.appServerAddress + "/pc/cancel", params, confirm(callback));
    }

    /**
     * The StatusResult is ignored, so callers learn only success or failure, with the server's
     * code and message on failure.
     */
    private static ApiCallback<StatusResult> confirm(LoginConfirmCallback callback) {
        return new ApiCallback<StatusResult>() {
            @Override
            public void onSuccess(StatusResult result) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        };
    }
}
