/*
 * Shows one Android toast at a time from any thread. Calls off the main thread are routed onto the
 * main looper, and the previous toast is cancelled before each new one. A repeat of the last shown
 * text is dropped inside a 1.5 second window. All state is static and shared by every caller, and
 * the overloads only resolve resources, pick a duration and funnel into showToastInternal.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class SingleToast {

    public static final String POSITION_TOP = "TOP";
    public static final String POSITION_CENTER = "CENTER";
    public static final String POSITION_BOTTOM = "BOTTOM";

    public static Toast toast;
    public static String lastMessage;

    public static long lastShowTime = 0;
    public static final long DUPLICATE_INTERVAL_MS = 1500;

    public static void showToastInternal(Context context, String text, int duration, String position, Rect rect) {
        // The stamp is taken even when the call is later rejected for empty text, and a call
        // inside the window is dropped only if its text equals lastMessage. Example: "A" at 0 ms
        // shows; "A" at 1000 ms is dropped; "B" at 1000 ms shows but leaves the stamp at 0; "A" at
        // 1600 ms shows.
        if (isDuplicateCall()) {
            if (TextUtils.equals(text, lastMessage)) return;
        }
        if (TextUtils.isEmpty(text) || context == null) return;
        // Cancelling comes before the finishing-activity check, so a call from a finishing
        // activity still removes the old toast without showing a new one.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            toast = android.widget.Toast.makeText(context, text, duration);
            if (!TextUtils.isEmpty(position)) {
                // BOTTOM and any unrecognised position keep the default gravity, and a non-empty
                // position means rect is ignored.
                switch (position) {
                    case POSITION_TOP:
                        toast.setGravity(Gravity.TOP, 0, 300);
                        break;
                    case POSITION_CENTER:
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        break;
                    case POSITION_BOTTOM:
                        break;
                }
            } else if (rect != null) {
                toast.setGravity(Gravity.START | Gravity.TOP, rect.centerX(), rect.centerY());
            }
            toast.show();
            lastMessage = text;
        } catch (Throwable ex) {
            ErrorLogger.error("", "", ex);
        }
    }

    public static boolean isDuplicateCall() {
        long now = System.currentTimeMillis();
        if (now - lastShowTime < DUPLICATE_INTERVAL_MS) return true;
        lastShowTime = now;
        return false;
    }

    public static void showToastNow(Context context, String text, int duration, String position, Rect rect) {
        showToastInternal(context, text, duration, position, rect);
    }

    public static void showLong(Context context, String text) {
        showWithDuration(context, text, Toast.LENGTH_LONG);
    }

    public static void showLongRes(Context context, int resId) {
        // getString runs before any null check, so context must be non-null here, unlike the
        // text-based overloads.
        showLong(context, context.getString(resId));
    }

    public static void showLongResAt(Context context, int resId, Rect rect) {
        showToastOnUiThread(context, context.getString(resId), Toast.LENGTH_LONG, null, rect);
    }

    public static void showLongResWithPosition(Context context, int resId, String position) {
        showLongWithPosition(context, context.getString(resId), position);
    }


    public static void showWithDuration(Context context, String text, int duration) {
        showToastOnUiThread(context, text, duration, null, null);
    }

    public static void showToastOnUiThread(Context context, String text, int duration, String position, Rect rect) {
        // Other threads post to the main looper, so the duplicate check and the cancel happen when
        // the post runs, not when it was queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToastInternal(context, text, duration, position, rect);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToastNow(context, text, duration, position, rect));
        }
    }

    public static void showLongWithPosition(Context context, String text, String position) {
        showToastOnUiThread(context, text, Toast.LENGTH_LONG, position, null);
    }

    public static void showShortRes(Context context, int resId) {
        showWithDuration(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String text) {
        showToastOnUiThread(context, text, Toast.LENGTH_SHORT, null, null);
    }

    public static void showShortDirect(Context context, String text) {
        showWithDuration(context, text, Toast.LENGTH_SHORT);
    }
}
