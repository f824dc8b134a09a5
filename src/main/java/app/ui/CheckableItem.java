/*
 * Declares a checkable element with a resource id whose internal listener is typed to the
 * element's own concrete type, so callbacks receive that type.
 */
package app.ui;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import android.widget.Checkable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CheckableItem<T extends CheckableItem<T>> extends Checkable {
    @IdRes
    int getId();

    void setInternalOnCheckedChangeListener(@Nullable CheckedChangeListener<T> checkedChangeListener);

    public interface CheckedChangeListener<C> {
        void onCheckedChanged(C checkable, boolean checked);
    }
}
