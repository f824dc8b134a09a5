/*
 * Posts form parameters to the app server address held in RuntimeConfig and reports the outcome
 * through callbacks. requestAuthCode asks for a code of a given purpose to be sent to a mobile,
 * and passes only success or the failure code and message on to a GeneralCallback, dropping the
 * StatusResult. sendDeleteAccountCode is requestAuthCode with the delete purpose. changeMobile
 * posts the new mobile with its code and hands the caller's ApiCallback to HttpClient as it is.
 */
package app.ui;

import com.prilara.im.kit.net.base.StatusResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Account changes through the app server that need an SMS code: changing the mobile (code sent to the
 * new mobile) and deleting the account.
 */
public class AppService {
    private static final AppService INSTANCE = new AppService();
    /** Code purposes, as the server tells them apart. */
    public static final int CODE_CHANGE_MOBILE = 1;
    public static final int CODE_DELETE_ACCOUNT = 2;

    public interface GeneralCallback {
        void onSuccess();

        void onFailure(int code, String message);
    }

    public static AppService getInstance() {
        return INSTANCE;
    }

    public void requestAuthCode(String mobile, int type, GeneralCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // type is sent as given: any int goes out, not only the two purpose constants.
        params.put("type", type);
        HttpClient.post(RuntimeConfig.appServerAddress + "/send_code", params, new ApiCallback<StatusResult>() {
            @Override
            public void onSuccess(StatusResult result) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    public void sendDeleteAccountCode(String mobile, GeneralCallback callback) {
        requestAuthCode(mobile, CODE_DELETE_ACCOUNT, callback);
    }

    public void changeMobile(String mobile, String code, ApiCallback<StatusResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // Unlike requestAuthCode, no purpose type is sent here, and the StatusResult reaches the
        // caller's callback.
        HttpClient.post(RuntimeConfig.appServerAddress + "/change_mobile", params, callback);
    }
}
