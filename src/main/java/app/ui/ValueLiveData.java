/*
 * Carries a key string alongside a LiveData of Object values. publish forwards each value to the
 * inherited OooOOOO. Both overrides first call their superclass version, then log the key through
 * LiveDataLog if OooO() returns false.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public class ValueLiveData extends LiveData<Object> {
    public final String key;

    public ValueLiveData(String key) {
        this.key = key;
    }

    public void publish(Object value) {
        OooOOOO(value);
    }

    @Override // androidx.lifecycle.LiveData
    public void OooOOOo(@NonNull ValueObserver<? super Object> observer) {
        super.OooOOOo(observer);
        // Runs after the superclass call, so it sees the state that call left behind.
        if (!OooO()) {
            LiveDataLog.log(this.key);
        }
    }

    @Override // androidx.lifecycle.LiveData
    public void OooOOo0(@NonNull LifecycleOwner lifecycleOwner) {
        super.OooOOo0(lifecycleOwner);
        if (!OooO()) {
            LiveDataLog.log(this.key);
        }
    }
}
