/*
 * Singleton for plain-text clipboard access. getPrimaryText returns the text of the primary clip's
 * first item, or an empty string if the clipboard service, clip, item or text is missing. copyText
 * puts a non-empty string on the clipboard and then shows a success toast.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHelper {
    @NotNull
    public static final ClipboardHelper INSTANCE = new ClipboardHelper();

    private ClipboardHelper() {
    }

    @NotNull
    public final String getPrimaryText(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService("clipboard");
        ClipboardManager clipboardManager = null;
        // The cast happens only when the service really is a ClipboardManager, so any other result
        // falls through to the empty return.
        if ((systemService instanceof ClipboardManager) == true) {
            clipboardManager = (ClipboardManager) systemService;
        }
        if (clipboardManager != null) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip != null) {
                // Only the first item is read; any further items in the clip are ignored.
                ClipData.Item itemAt = primaryClip.getItemAt(0);
                if (itemAt != null) {
                    CharSequence text = itemAt.getText();
                    if (text != null) {
                        String charSequence = text.toString();
                        if (charSequence != null) {
                            return charSequence;
                        }
                    }
                }
            }
        }
        return "";
    }

    public final void copyText(@Nullable Context context, @Nullable String str) {
        if (context == null) {
            return;
        }
        if (str != null) {
            // Null or empty text does nothing: no clip is written and no toast is shown.
            if (!(str.length() == 0)) {
                Object systemService = context.getSystemService("clipboard");
                ClipboardManager clipboardManager = null;
                if ((systemService instanceof ClipboardManager) == true) {
                    clipboardManager = (ClipboardManager) systemService;
                }
                if (clipboardManager == null) {
                    return;
                }
                clipboardManager.setPrimaryClip(ClipData.newPlainText("app_clip", str));
                // Reached only after the clip is set, so a missing clipboard service gives no
                // feedback.
                ToastUtils.INSTANCE.showToast(context, context.getString(com.prilara.im.base.R.string.copy_success));
            }
        }
    }
}
