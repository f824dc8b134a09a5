/*
 * Listener that is told when an item of type S is added or removed; the item is marked non-null.
 */
package app.ui;


import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Callback4<S> {
    void onAdded(@NonNull S item);

    void onRemoved(@NonNull S item);
}
