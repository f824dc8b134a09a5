package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

/**
 * Helper for accessing features in {@link android.app.AppOpsManager}.
 */
public final class AppOpsCompat {

    /**
     * Result mode: the app op has been allowed.
     */
    public static final int MODE_ALLOWED = AppOpsManager.MODE_ALLOWED;

    /**
     * Result mode: the app op has been ignored.
     */
    public static final int MODE_IGNORED = AppOpsManager.MODE_IGNORED;

    /**
     * Result mode: the app op has been denied.
     */
    public static final int MODE_ERRORED = AppOpsManager.MODE_ERRORED;

    /**
     * Result mode: the app op uses its default behavior.
     */
    public static final int MODE_DEFAULT = AppOpsManager.MODE_DEFAULT;

    /**
     * On {@link android.os.Build.VERSION_CODES#Q} and later, checks the app op first for the
     * calling uid with the given package and then for the given uid with this context's
     * op package name. On earlier versions, notes a proxy op for the given package.
     *
     * @param context The context to use for the operation
     * @param uid     The uid checked in the second step.
     * @param op      The app op operation.
     * @param pkg     The package name of the application to be checked.
     * @return Returns {@link #MODE_ALLOWED} if the given app op is allowed.
     */
    public static int checkPermissionOp(@NonNull Context context, int uid,
            @NonNull String op, @NonNull String pkg) {
        // The first check uses the calling uid with pkg. Any result other than allowed is returned
        // at once. Only then is the given uid checked against this context's op package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppOpsManager appOps = AppOpsApi29.getAppOpsManager(context);
            int mode = AppOpsApi29.checkOpNoThrow(appOps, op,
                    Binder.getCallingUid(), pkg);
            if (mode != MODE_ALLOWED) {
                return mode;
            }
            return AppOpsApi29.checkOpNoThrow(appOps, op,
                    uid,
                    AppOpsApi29.getOpPackageName(context));
        }
        // Below Q, the op is noted as a proxy op rather than only checked.
        return noteProxyOpNoThrow(context, op, pkg);
    }

    /**
     * Checks whether the given op for this app has been allowed. If the op has yet to
     * be requested, the user should be prompted with a dialog.
     *
     * @param context The context to use for the operation
     * @param op      The operation to note.  One of the OPSTR_* constants.
     * @param uid     The user id of the application attempting to perform the operation.
     * @param packageName   The name of the application attempting to perform the operation.
     * @return {@link #MODE_ALLOWED} if the operation is allowed, or
     * {@link #MODE_ERRORED} if the operation is not allowed and should throw
     * a {@link SecurityException}.
     */
    public static int noteOp(@NonNull Context context, @NonNull String op, int uid,
            @NonNull String packageName) {
        // The manager comes from the string-keyed service lookup.
        AppOpsManager appsOps = (AppOpsManager) context.getSystemService(
                Context.APP_OPS_SERVICE);
        return AppOpsApi19.noteOp(appsOps, op, uid, packageName);
    }

    /**
     * Checks whether the given op for this app has been allowed. If the op has yet to
     * be requested, the user should be prompted with a dialog.  This will return
     * without throwing an exception.
     *
     * @param context The context to use for the operation
     * @param op      The operation to check.  One of the OPSTR_* constants.
     * @param uid     The user id of the application attempting to perform the operation.
     * @param packageName   The name of the application attempting to perform the operation.
     * @return {@link #MODE_ALLOWED} if the operation is allowed, or
     * {@link #MODE_ERRORED} if the operation is not allowed.
     */
    public static int noteOpNoThrow(@NonNull Context context, @NonNull String op, int uid,
            @NonNull String packageName) {
        AppOpsManager appsOps = (AppOpsManager) context.getSystemService(
                Context.APP_OPS_SERVICE);
        return AppOpsApi19.noteOpNoThrow(appsOps, op, uid, packageName);
    }

    /**
     * Notes the given app op on behalf of the proxied app.
     *
     * @param context The context to use for the operation
     * @param op      The app op operation.
     * @return Returns {@link #MODE_ALLOWED} if the given app op is allowed.
     */
    public static int noteProxyOp(@NonNull Context context, @NonNull String op,
            @NonNull String proxiedApp) {
        // Uses the class-keyed service lookup, which is available from API 23.
        AppOpsManager appsOps = AppOpsApi23.getSystemServiceOf(context, AppOpsManager.class);
        return AppOpsApi23.noteProxyOp(appsOps, op, proxiedApp);
    }

    /**
     * @param permission The requested permission.
     * @return Returns the app op corresponding to the provided permission or <code>null</code>.
     */
    @Nullable
    public static String permissionToOp(@NonNull String permission) {
        return AppOpsApi23.permissionToOp(permission);
    }

    /**
     * Notes the given app op on behalf of the proxied app without throwing an exception.
     *
     * @param context The context to use for the operation
     * @return Returns {@link #MODE_ALLOWED} if the given app op is allowed.
     */
    public static int noteProxyOpNoThrow(@NonNull Context context, @NonNull String op,
            @NonNull String proxiedApp) {
        AppOpsManager appsOps = AppOpsApi23.getSystemServiceOf(context, AppOpsManager.class);
        return AppOpsApi23.noteProxyOpNoThrow(appsOps, op, proxiedApp);
    }

    /**
     * Holds AppOpsManager calls available from API 19.
     */
    @RequiresApi(19)
    public static class AppOpsApi19 {

        @MethodAnnotation
        public static int noteOp(AppOpsManager appOps, String op, int uid, String packageName) {
            return appOps.noteOp(op, uid, packageName);
        }

        @MethodAnnotation
        public static int noteOpNoThrow(AppOpsManager appOps, String op, int uid, String packageName) {
            return appOps.noteOpNoThrow(op, uid, packageName);
        }
    }

    /**
     * Holds calls that first exist in API 23: the class-keyed service lookup, proxy ops and
     * permissionToOp.
     */
    @RequiresApi(23)
    public static class AppOpsApi23 {

        @MethodAnnotation
        public static <T> T getSystemServiceOf(Context context, Class<T> serviceClass) {
            return context.getSystemService(serviceClass);
        }

        @MethodAnnotation
        public static int noteProxyOp(AppOpsManager appOpsManager, String op, String proxiedApp) {
            return appOpsManager.noteProxyOp(op, proxiedApp);
        }

        @MethodAnnotation
        public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedApp) {
            return appOpsManager.noteProxyOpNoThrow(op, proxiedApp);
        }

        @MethodAnnotation
        public static String permissionToOp(String permission) {
            return AppOpsManager.permissionToOp(permission);
        }
    }

    /**
     * Holds calls used only on the API 29+ path of checkPermissionOp.
     */
    @RequiresApi(29)
    public static class AppOpsApi29 {
        @MethodAnnotation
        public static int checkOpNoThrow(@Nullable AppOpsManager appOpsManager, @NonNull String op,
                int uid, @NonNull String packageName) {
            // A missing manager reports IGNORED. The caller then treats it as not allowed and
            // returns it at once.
            if (appOpsManager != null) {
                return appOpsManager.checkOpNoThrow(op, uid, packageName);
            }
            return AppOpsManager.MODE_IGNORED;
        }

        @MethodAnnotation
        @NonNull
        public static String getOpPackageName(@NonNull Context context) {
            return context.getOpPackageName();
        }

        @MethodAnnotation
        @Nullable
        public static AppOpsManager getAppOpsManager(@NonNull Context context) {
            return context.getSystemService(AppOpsManager.class);
        }
    }
}
