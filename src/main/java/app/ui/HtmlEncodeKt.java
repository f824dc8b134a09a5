/*
 * Kotlin-style extension helper that escapes HTML special characters in a string through Android's
 * TextUtils.htmlEncode, with Kotlin null checks on both the receiver and the result.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.text.TextUtils;

public final class HtmlEncodeKt {
    @NotNull
    public static final String htmlEncode2(@NotNull String $this$htmlEncode) {
        Intrinsics.checkNotNullParameter($this$htmlEncode, "<this>");
        String strHtmlEncode = TextUtils.htmlEncode($this$htmlEncode);
        Intrinsics.checkNotNullExpressionValue(strHtmlEncode, "htmlEncode(this)");
        return strHtmlEncode;
    }
}
