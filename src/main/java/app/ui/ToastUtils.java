/*
 * Singleton helper that shows long toasts through SingleToast, either at the default position or
 * centred, from a string or a string resource. Every method skips the toast when the context is
 * null, and showIfStarted also requires a lifecycle owner that is at least STARTED.
 */
package app.ui;

import androidx.annotation.StringRes;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public final class ToastUtils {
    @NotNull
    public static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    public static void showIfStarted$default(ToastUtils toastUtils, Context context, LifecycleOwner lifecycleOwner, int i, Object obj) {
        // Bit 2 of the mask replaces the owner with null, in which case showIfStarted shows
        // nothing.
        toastUtils.showIfStarted(context, (i & 2) != 0 ? null : lifecycleOwner);
    }

    public final void init() {
    }

    public final void showToastRes(@Nullable Context context, @StringRes int i) {
        if (context != null) {
            SingleToast.showLong(context, context.getString(i));
        }
    }

    public final void showToast(@Nullable Context context, @Nullable String str) {
        if (context != null) {
            SingleToast.showLong(context, str);
        }
    }

    public final void showToastWithFlag(@Nullable Context context, @Nullable String str, boolean z) {
        // The flag picks a centred toast when true and the default position otherwise.
        if (z) {
            showCenterToast(context, str);
        } else {
            showToast(context, str);
        }
    }

    public final void showCenterToast(@Nullable Context context, @Nullable String str) {
        if (context != null) {
            SingleToast.showLongWithPosition(context, str, "CENTER");
        }
    }

    public final void showCenterToastRes(@Nullable Context context, @StringRes int i) {
        if (context != null) {
            INSTANCE.showCenterToast(context, context.getString(i));
        }
    }

    // Only shows the hint while the owner is at least in the STARTED state
    public final void showIfStarted(@Nullable Context context, @Nullable LifecycleOwner lifecycleOwner) {
        // A null owner, an owner below STARTED or a null context each suppress the hint.
        if (lifecycleOwner != null && lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)
                && context != null) {
            SingleToast.showLongRes(context, com.prilara.im.base.R.string.started_hint);
        }
    }
}
