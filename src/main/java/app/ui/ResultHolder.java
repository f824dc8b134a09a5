/*
 * Declares an Item3 subtype whose getHolder returns a Header or null.
 */
package app.ui;


import androidx.annotation.Nullable;
public interface ResultHolder extends Item3 {
    @Nullable
    Header getHolder();
}
