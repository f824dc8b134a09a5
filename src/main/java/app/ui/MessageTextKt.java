/*
 * Gives a marker's display text, which is its name and may be null.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class MessageTextKt {
    @Nullable
    public static final String getDisplayText(@NotNull Marker<?> marker) {
        return marker.getName();
    }
}
