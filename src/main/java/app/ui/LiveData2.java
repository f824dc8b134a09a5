package app.ui;

/**
 * A view model's state value with a starting value, set from any thread.
 */
public class LiveData2<T> extends LiveValue<T> {
    public LiveData2(T value) {
        super(value);
    }

    public void set(T value) {
        post(value);
    }
}
