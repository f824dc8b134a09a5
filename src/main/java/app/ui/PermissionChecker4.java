package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Permission check helper: uses {@link AppOpsCompat#permissionToOp(String)}
 * and {@link android.content.Context#checkPermission(String, int, int)} to determine whether a specific runtime permission is granted.
 */
public final class PermissionChecker4 {

    /**
     * Permission result: The permission has been granted.
     */
    public static final int PERMISSION_GRANTED = 0;

    /**
     * Permission result: The permission has been denied.
     */
    public static final int PERMISSION_DENIED = -1;

    /**
     * Permission result: The permission is held, but the app op mapped from it
     * was not allowed for the package.
     */
    public static final int PERMISSION_DENIED_OP = -2;

    /**
     * Source-retained marker for the three result constants above. It is discarded at compile
     * time.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionResult {}

    /**
     * Checks whether the given PID/UID holds the permission with
     * {@link android.content.Context#checkPermission(String, int, int)} and, if the
     * permission maps to an app op, whether that op is allowed for the package.
     *
     * @param context Context for accessing resources.
     * @param permission The permission to check.
     * @param pid The PID for which you want the permission.
     * @param uid The UID for which you want the permission.
     * @param packageName The package name for which you want the permission. If null the
     *     first package for the UID will be used.
     *
     * @return Whether the permission access is allowed.
     *
     * @see #PERMISSION_GRANTED
     * @see #PERMISSION_DENIED
     * @see #PERMISSION_DENIED_OP
     */
    public static int checkPermissionForPid(@NonNull Context context, @NonNull String permission,
                                            int pid, int uid, @Nullable String packageName) {
        // Context.checkPermission reports denial as -1, the same value as PERMISSION_DENIED, so
        // the two can be compared directly.
        if (context.checkPermission(permission, pid, uid) == PERMISSION_DENIED) {
            // 如果 没有权限, 直接返回
            return PERMISSION_DENIED;
        }

        // 权限转成 Op
        String op = AppOpsCompat.permissionToOp(permission);
        // A permission with no mapped app op is decided by the checkPermission result alone.
        if (op == null) {
            // 无 op, 授予操作
            return PERMISSION_GRANTED;
        }

        // 包名为空的话
        if (packageName == null) {
            // 根据 uid 获取包名
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            // 如果没有包名, 直接返回
            if (packageNames == null || packageNames.length <= 0) {
                // A UID with no packages has nothing to check the op against, so it counts as
                // denied.
                return PERMISSION_DENIED;
            }
            // For a UID shared by several packages, only the first package is checked.
            packageName = packageNames[0];
        }

        // 校验 op 权限
        int mode;
        String ownPackageName = context.getPackageName();
        // The direct op check is used only when this app checks its own UID and package. Every
        // other caller goes through noteProxyOpNoThrow.
        if (android.os.Process.myUid() == uid && PackageUtil.isSamePackage(ownPackageName, packageName)) {
            mode = AppOpsCompat.checkPermissionOp(context, uid, op, packageName);
        } else {
            mode = AppOpsCompat.noteProxyOpNoThrow(context, op, packageName);
        }
        // Any mode other than MODE_ALLOWED, including MODE_IGNORED and MODE_DEFAULT, yields
        // PERMISSION_DENIED_OP.
        if (mode != AppOpsManager.MODE_ALLOWED) {
            return PERMISSION_DENIED_OP;
        }

        return PERMISSION_GRANTED;
    }

    // 以 "当前应用进程" 执行权限检测
    public static int checkSelfPermission(@NonNull Context context, @NonNull String permission) {
        return checkPermissionForPid(context, permission, android.os.Process.myPid(), android.os.Process.myUid(),
                context.getPackageName());
    }

    /**
     * The package name is supplied only when the caller is this process. Otherwise it is taken
     * from the calling UID's first package.
     */
    public static int checkCallingPermission(@NonNull Context context,
                                             @NonNull String permission) {
        final String packageName = Binder.getCallingPid() == android.os.Process.myPid()
                ? context.getPackageName() : null;
        return checkPermissionForPid(context, permission, Binder.getCallingPid(),
                Binder.getCallingUid(), packageName);
    }

    public static int checkCallingPermissionForPackage(@NonNull Context context,
                                                       @NonNull String permission,
                                                       @Nullable String packageName) {
        // A call from within this process is always denied here, whatever permissions the process
        // holds.
        if (Binder.getCallingPid() == android.os.Process.myPid()) {
            return PERMISSION_DENIED;
        }
        return checkPermissionForPid(context, permission, Binder.getCallingPid(),
                Binder.getCallingUid(), packageName);
    }
}
