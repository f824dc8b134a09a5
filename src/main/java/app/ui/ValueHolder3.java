/*
 * Library-internal holder that creates a State, attaches to a lifecycle owner, and sets or posts
 * values.
 */
package app.ui;


import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.State;
import androidx.annotation.RestrictTo;
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface ValueHolder3<T> {
    State<T> createState();

    void attach(LifecycleOwner lifecycleOwner);

    void setValue(T value);

    void post(T value);
}
