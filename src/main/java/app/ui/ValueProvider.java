/*
 * Extends Origin with a getValue accessor that may return null.
 */
package app.ui;


import androidx.annotation.Nullable;
public interface ValueProvider extends Origin {

    @Nullable
    Object getValue();
}
