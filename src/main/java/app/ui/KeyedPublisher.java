package app.ui;


import io.reactivex.Flowable;
import androidx.annotation.Nullable;
/**
 * Flowable that carries a key.
 *
 * @param <K> the key type
 * @param <T> the value type
 */
public abstract class KeyedPublisher<K, T> extends Flowable<T> {

    public final K key;

    /**
     * key may be null. It is fixed at construction and never changes.
     */
    public KeyedPublisher(@Nullable K key) {
        this.key = key;
    }

    /**
     * Returns the key associated with this publisher.
     * @return the key
     */
    @Nullable
    public K getKey() {
        return key;
    }
}
