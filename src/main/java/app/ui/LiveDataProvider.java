package app.ui;


import io.reactivex.Observable;
/**
 * Exposes its data of type T through one Observable.
 */
public interface LiveDataProvider<T> {
    Observable<T> getLiveData();
}
