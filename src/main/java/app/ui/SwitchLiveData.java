package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.LiveData;

@RequiresApi(21)
public final class SwitchLiveData<T> extends androidx.lifecycle.MediatorLiveData<T> {

    public LiveData<T> source;

    @Override
    public T getValue() {
        if (source == null) {
            return null;
        } else {
            return source.getValue();
        }
    }

    public void setSource(@NonNull LiveData<T> source) {
        // The previous source is detached first, so only one source feeds setValue at a time.
        if (this.source != null) {
            super.removeSource(this.source);
        }
        this.source = source;
        super.addSource(source, this::setValue);
    }

}
