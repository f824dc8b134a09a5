package app.ui;


import io.reactivex.Observable;
import org.jetbrains.annotations.NotNull;
/**
 * Maps an entire Observable of T to a single R value.
 */
public interface Transformer3<T, R> {
    @NotNull
    R transform(@NotNull Observable<T> source);
}
