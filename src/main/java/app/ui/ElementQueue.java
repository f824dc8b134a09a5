/*
 * Declares a queue of non-null elements and a single-method consumer callback.
 */
package app.ui;


import androidx.annotation.NonNull;
public interface ElementQueue<T> {
    int size();

    @NonNull
    T take();

    void put(@NonNull T t);

    boolean isEmpty();

    interface Consumer2<T> {
        void consume(@NonNull T t);
    }
}
