package app.ui;

import android.widget.Checkable;

import app.ui.KK0;
import app.ui.RF;

@KK0(KK0.OooO00o.LIBRARY_GROUP)
public interface CheckableItem<T extends CheckableItem<T>> extends Checkable {
    @RF
    int getId();

    void setInternalOnCheckedChangeListener(@Nullable3 CheckedChangeListener<T> checkedChangeListener);

    public interface CheckedChangeListener<C> {
        void onCheckedChanged(C checkable, boolean checked);
    }
}
