package app.ui;

/**
 * A view model's state value with a starting value, set from any thread.
 */
public class StateLiveData<T> extends LiveValue<T> {
    public StateLiveData(T value) {
        super(value);
    }

    public void set(T value) {
        post(value);
    }
}
