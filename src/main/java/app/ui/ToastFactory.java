/*
 * Wraps Toast.makeText so SingleToast builds its toasts in one place; the toast is returned
 * unshown.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes the toasts that SingleToast shows.
 */
public final class ToastFactory {
    private ToastFactory() {
    }

    public static Toast create(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
