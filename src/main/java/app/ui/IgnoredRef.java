/*
 * Wraps a non-null PatternMatcher as a LeakPattern. getPattern returns the matcher, and toString
 * prefixes it with "ignored ref: ".
 */
package app.ui;


import android.os.PatternMatcher;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public final class IgnoredRef extends LeakPattern {
    @NotNull
    public final PatternMatcher pattern;

    public IgnoredRef(@NotNull PatternMatcher pattern) {
        super(null);
        // The null check runs after the superclass constructor, so a null pattern throws only once
        // super(null) has returned.
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        this.pattern = pattern;
    }

    @Override
    @NotNull
    public PatternMatcher getPattern() {
        return this.pattern;
    }

    @Override
    @NotNull
    public String toString() {
        return "ignored ref: " + getPattern();
    }
}
