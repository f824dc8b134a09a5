package app.ui;

/**
 * Exposes its data of type T through one Observable2.
 */
public interface LiveDataProvider<T> {
    Observable2<T> getLiveData();
}
