/*
 * Posts SMS-login requests to the app server and hands the outcome back through two small callback
 * interfaces: sendCode posts the mobile to /send_code, and login posts the mobile and code to
 * /sms_login. Each call builds its form map, sends it with HttpClient.post against
 * RuntimeConfig.appServerAddress and passes the ApiCallback outcome on to the caller's callback.
 */
package app.ui;

import com.ixviria.qxda.model.LoginResult;
import com.prilara.im.kit.net.base.StatusResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Login by SMS code: the app server sends a code to the mobile, and a login with that code signs in,
 * registering the mobile when it has no account yet (LoginResult.register, with a resetCode).
 */
public class SmsApi {
    /**
     * Eagerly built shared instance; the class keeps no fields, so every caller uses the same
     * object.
     */
    private static final SmsApi INSTANCE = new SmsApi();

    public interface SmsCallback {
        void onSuccess();

        void onError(int errorCode, String errorMessage);
    }

    public interface LoginCallback {
        void onSuccess(LoginResult loginResult);

        void onError(int errorCode, String errorMessage);
    }

    public static SmsApi getInstance() {
        return INSTANCE;
    }

    public void sendCode(String mobile, SmsCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // The StatusResult body is not read: any response that HttpClient passes to onSuccess
        // counts as the code having been sent.
        HttpClient.post(RuntimeConfig.appServerAddress + "/send_code", params, new ApiCallback<StatusResult>() {
            @Override
            public void onSuccess(StatusResult result) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    public void login(String mobile, String code, LoginCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // The LoginResult reaches the caller exactly as received, and a failure keeps HttpClient's
        // code and message so the caller can show them.
        HttpClient.post(RuntimeConfig.appServerAddress + "/sms_login", params, new ApiCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
