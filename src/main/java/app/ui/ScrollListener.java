/*
 * Listener called on each scroll with a non-null tracker of type S, a float dx, and a continuous
 * flag.
 */
package app.ui;


import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ScrollListener<S> {
    void onScroll(@NonNull S tracker, float dx, boolean continuous);
}
