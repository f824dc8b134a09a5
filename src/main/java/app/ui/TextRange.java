/*
 * An immutable value that pairs a string with start and end offsets. Equality and hashing cover
 * all three fields, while toString yields only the string. Two getter pairs return the same fields
 * under different names, and copyWithDefaults fills omitted copy arguments from an existing
 * instance.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class TextRange {
    @NotNull
    public final String value;
    public final int start;
    public final int end;

    public TextRange(@NotNull String value, int start, int end) {
        // Only value is checked for null; start and end are stored exactly as given.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.start = start;
        this.end = end;
    }

    /**
     * Each mask bit marks an omitted argument to take from textRange: 1 for value, 2 for start, 4
     * for end. With mask 6, only value comes from the arguments.
     */
    public static TextRange copyWithDefaults(TextRange textRange, String value, int start, int end, int mask, Object marker) {
        if ((mask & 1) != 0) {
            value = textRange.value;
        }
        if ((mask & 2) != 0) {
            start = textRange.start;
        }
        if ((mask & 4) != 0) {
            end = textRange.end;
        }
        return textRange.copy(value, start, end);
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getEnd() {
        return this.end;
    }

    @NotNull
    public final TextRange copy(@NotNull String value, int start, int end) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new TextRange(value, start, end);
    }

    public final int getEndIndex() {
        return this.end;
    }

    public final int getStartIndex() {
        return this.start;
    }

    @NotNull
    public final String getRawValue() {
        return this.value;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextRange)) {
            return false;
        }
        TextRange textRange = (TextRange) obj;
        if (!Intrinsics.areEqual(this.value, textRange.value)) {
            return false;
        }
        if (this.start != textRange.start) {
            return false;
        }
        return this.end == textRange.end;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiplier of 31, so equal ranges hash equally.
        return (((this.value.hashCode() * 31) + Integer.hashCode(this.start)) * 31) + Integer.hashCode(this.end);
    }

    @Override
    @NotNull
    public String toString() {
        // Two ranges with the same text but different offsets print the same.
        return this.value;
    }
}
