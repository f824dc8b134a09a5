/*
 * Passes on each upstream value only the first time its key appears. The key comes from
 * keySelector, and a collection from collectionSupplier records it. subscribeActual makes a fresh
 * collection for each subscription and wraps the observer in DistinctSubscriber. That subscriber
 * checks keys in onNext, or in poll when fused. It empties the collection on clear, error and
 * completion.
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.ObservableSource;
import androidx.annotation.Nullable;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * 基于key根据collectionSupplier指定的容器去重
 *
 * @param <T> 输入值类型
 * @param <K> 关键字类型
 */
public final class DistinctByKey<T, K> extends AbstractObservable<T, T> {

    /**
     * Maps each value to the key used for the duplicate check; a null key is treated as an error.
     */
    public final ThrowingFunction<? super T, K> keySelector;

    /**
     * Called once per subscription, so separate subscribers never share seen keys.
     */
    public final Callable<? extends Collection<? super K>> collectionSupplier;

    public DistinctByKey(ObservableSource<T> source, ThrowingFunction<? super T, K> keySelector, Callable<? extends Collection<? super K>> collectionSupplier) {
        super(source);
        this.keySelector = keySelector;
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Collection<? super K> collection;

        try {
            // A null collection is turned into an error, which reaches the observer through the
            // catch below.
            collection = ObjectHelper.requireNonNull(collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Fatal errors are rethrown; others end the subscription with onError before the
            // upstream is subscribed.
            EmptySubscription.error(e, observer);
            return;
        }
        source.subscribe(new DistinctSubscriber<>(observer, keySelector, collection));
    }

    public static final class DistinctSubscriber<T, K> extends BaseObserver2<T, T> {

        public final ThrowingFunction<? super T, K> keySelector;

        public final Collection<? super K> collection;

        public DistinctSubscriber(Observer<? super T> downstream, ThrowingFunction<? super T, K> keySelector, Collection<? super K> collection) {
            super(downstream);
            this.keySelector = keySelector;
            this.collection = collection;
        }

        @Override
        public void onNext(T t) {
            // Ignores values that arrive after a terminal event.
            if (done) {
                return;
            }

            // With no fusion, the key check happens here; for keys "a", "b", "a" only the first
            // two values go downstream.
            if (fusionMode == 0) {
                K key;

                boolean b;
                try {
                    key = ObjectHelper.requireNonNull(keySelector.apply(t), "The keySelector returned a null key");
                    // add returns false when the collection already holds the key, and that value
                    // is dropped.
                    b = collection.add(key);
                } catch (Throwable e) {
                    // A key function error or a null key ends the stream instead of being thrown
                    // to the upstream.
                    fail(e);
                    return;
                }

                if (b) {
                    downstream.onNext(t);
                }
            } else {
                // In fused mode the value is not checked here; downstream is signalled with null
                // and pulls values through poll, which does the key check.
                downstream.onNext(null);
            }
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            Object v;
            // Loops past duplicates so each poll returns the next new value, or null once the
            // queue is empty.
            for (; ; ) {
                v = queue.poll();
                if (v == null) {
                    return null;
                }
                if (collection.add(ObjectHelper.requireNonNull(keySelector.apply((T) v), "The keySelector returned a null key"))) {
                    return (T) v;
                }
            }
        }

        @Override
        public int requestFusion(int mode) {
            return fuse(mode);
        }


        @Override
        public void clear() {
            // Forgets the recorded keys along with the queued values.
            collection.clear();
            super.clear();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second error after termination has no downstream to go to, so it is handed to
                // the global RxJava error handler.
                RxJavaPlugins.onError(t);
            } else {
                done = true;
                // Dropping the keys on a terminal event frees the collection's memory.
                collection.clear();
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                collection.clear();
                downstream.onComplete();
            }
        }
    }
}
