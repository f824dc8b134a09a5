/*
 * Single-method test over any value, which may be null.
 */
package app.ui;


import androidx.annotation.Nullable;
public interface ObjectPredicate {
    boolean test(@Nullable Object value);
}
