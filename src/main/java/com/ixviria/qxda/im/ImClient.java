/*
 * Sends the phone's side of a desktop QR-code login to the app server as three POST requests that
 * share the scanned token. connectPcSession sends the token to /pc/session and passes the returned
 * PCSession to onSessionReady. loginPcSession and cancelPcLogin post to /pc/confirm and
 * /pc/cancel, and done converts their StatusResult replies into the simpler LoginCallback. Every
 * failure reaches onUiFailure with the server's code and message. Nothing in this class enforces
 * the order of the calls.
 */
package com.ixviria.qxda.im;

import com.ixviria.qxda.model.PCSession;
import com.prilara.im.kit.net.base.StatusResult;

import java.util.HashMap;
import java.util.Map;

import app.ui.RuntimeConfig;
import app.ui.HttpClient;
import app.ui.ApiCallback;

/**
 * The desktop (Windows) client's login by QR code, answered from this phone through the app server:
 * connectPcSession reads the scanned session, loginPcSession confirms it with this user's token,
 * cancelPcLogin refuses it.
 */
public class ImClient {
    public static final String VERSION_INFO = "im client 1.0";
    /**
     * Created eagerly when the class loads, and the only instance getInstance hands out.
     */
    private static final ImClient INSTANCE = new ImClient();

    public interface LoginCallback {
        void onSuccess();

        void onUiFailure(int code, String msg);
    }

    public interface PcSessionCallback {
        void onSessionReady(PCSession session);

        void onUiFailure(int code, String msg);
    }

    public static ImClient getInstance() {
        return INSTANCE;
    }

    public void connectPcSession(String token, PcSessionCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The server address is read at every call, so a changed RuntimeConfig.appServerAddress
        // applies from the next request on.
        HttpClient.post(RuntimeConfig.appServerAddress + "/pc/session", params, new ApiCallback<PCSession>() {
            @Override
            public void onSuccess(PCSession session) {
                callback.onSessionReady(session);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onUiFailure(code, message);
            }
        });
    }

    public void loginPcSession(String userToken, String token, String clientId, LoginCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("token", token);
        params.put("clientId", clientId);
        // Carries the user's own token, the scanned token and the client id. The parameter names
        // must match what the server expects.
        HttpClient.post(RuntimeConfig.appServerAddress + "/pc/confirm", params, done(callback));
    }

    public void cancelPcLogin(String token, LoginCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        HttpClient.post(RuntimeConfig.appServerAddress + "/pc/cancel", params, done(callback));
    }

    /**
     * Drops the StatusResult body: any answer HttpClient treats as success becomes a bare
     * onSuccess, so a caller sees no detail beyond success or code and message.
     */
    private static ApiCallback<StatusResult> done(LoginCallback callback) {
        return new ApiCallback<StatusResult>() {
            @Override
            public void onSuccess(StatusResult result) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onUiFailure(code, message);
            }
        };
    }
}
