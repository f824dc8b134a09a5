package app.ui;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * A view model's event value: post sets it at once on the main thread and hands it to the main thread from others.
 */
public class LiveValue<T> extends MutableLiveData<T> {
    public LiveValue() {
    }

    public LiveValue(T value) {
        super(value);
    }

    public void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
