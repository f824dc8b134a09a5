package app.ui;

import com.prilara.im.kit.net.base.StatusResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Password reset by SMS code. A null mobile means the signed-in user's own (the server knows it by the
 * session); the code may also be the resetCode an SMS registration handed out.
 */
public class AccountRepository {
    private static final AccountRepository INSTANCE = new AccountRepository();

    public interface SendCodeCallback {
        void onSuccess();

        void onFailure(int code, String message);
    }

    public static AccountRepository getInstance() {
        return INSTANCE;
    }

    public void sendCode(String mobile, int type, SendCodeCallback callback) {
        Map<String, Object> params = new HashMap<>();
        if (mobile != null) {
            params.put("mobile", mobile);
        }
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

    public void resetPassword(String mobile, String code, String newPassword, ApiCallback<StatusResult> callback) {
        Map<String, Object> params = new HashMap<>();
        if (mobile != null) {
            params.put("mobile", mobile);
        }
        params.put("code", code);
        params.put("newPassword", newPassword);
        HttpClient.post(RuntimeConfig.appServerAddress + "/reset_pwd", params, callback);
    }
}
