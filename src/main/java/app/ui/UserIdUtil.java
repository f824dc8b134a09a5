/*
 * Computes per-user uids and reads the calling user's id through reflection.
 */
package app.ui;

import android.os.Binder;
import android.os.UserHandle;

import java.lang.reflect.Method;

public class UserIdUtil {

    public static final int PER_USER_RANGE = 100000;

    public static final String TAG = PushService2.class.getSimpleName();

    public static int makeUid(int aid, int userId) {
        // Each user gets a block of 100000 uids: aid 123456 for user 2 gives 200000 + 23456 =
        // 223456.
        return PER_USER_RANGE * userId + (aid % PER_USER_RANGE);
    }

    public static int getCallingUserId() {
        int userId = 0;
        try {
            UserHandle myId = Binder.getCallingUserHandle();
            Method getIdentifierMethod = myId.getClass().getDeclaredMethod("getIdentifier");
            getIdentifierMethod.setAccessible(true);
            // Any reflection failure is logged and the method returns user 0.
            userId = (int) getIdentifierMethod.invoke(myId);
        } catch (Exception e) {
            McsLogger.debugWithTag(TAG, "get userId exception," + e);
        }
        return userId;
    }

}
