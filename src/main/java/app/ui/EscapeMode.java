/*
 * Defines two escaping strategies as enum constants, each supplying its own escape body. PLAIN
 * returns the input unchanged, and HTML rewrites only the angle brackets.
 */
package app.ui;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public enum EscapeMode {
    PLAIN(null) {
        @Override
        @NotNull
        public String escape(@NotNull String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            // The same String instance is returned, with no copying.
            return string;
        }
    }, HTML(null) {
        @Override
        @NotNull
        public String escape(@NotNull String string) {
            Intrinsics.checkNotNullParameter(string, "string");
            // Only < and > are replaced, and ampersands and quotes pass through. "a<b>" becomes
            // "a&lt;b&gt;".
            return StringReplacer.replace(StringReplacer.replace(string, "<", "&lt;", false, 4, null), ">", "&gt;", false, 4, null);
        }
    };

    /**
     * Takes a marker argument that is ignored and delegates to the no-argument constructor.
     */
    EscapeMode(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Builds a new array on each call, in declaration order: PLAIN, then HTML.
     */
    public static final EscapeMode[] valuesArray() {
        return new EscapeMode[]{PLAIN, HTML};
    }

    EscapeMode() {
    }

    @NotNull
    public abstract String escape(@NotNull String str);
}
