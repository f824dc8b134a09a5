/*
 * Filters an RxJava stream by a predicate. Each subscription wraps the downstream observer in a
 * FilterSubscriber, which forwards only the items the predicate accepts. A predicate that throws
 * hands its error to fail. When fusion is active, onNext only signals downstream, and downstream
 * then pulls items through poll, which drains the queue and skips rejected ones.
 */
package app.ui;


import io.reactivex.functions.Predicate;
import io.reactivex.ObservableSource;
import androidx.annotation.Nullable;
public final class ObservableFilter<T> extends AbstractObservable<T, T> {
    public final Predicate<? super T> predicate;

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new FilterSubscriber<>(observer, this.predicate));
    }

    public ObservableFilter(ObservableSource<T> upstream, Predicate<? super T> predicate) {
        super(upstream);
        this.predicate = predicate;
    }

    public static final class FilterSubscriber<T> extends BaseObserver2<T, T> {
        public final Predicate<? super T> predicate;

        public FilterSubscriber(Observer<? super T> actual, Predicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // Mode 0 means no fusion, so the item arrives here and is tested directly.
            if (this.sourceMode == 0) {
                boolean ok;
                try {
                    ok = this.predicate.test(t);
                } catch (Throwable e) {
                    this.fail(e);
                    return ;
                }

                if (ok) {
                    this.downstream.onNext(t);
                }
            } else {
                // In fused mode the item stays in the queue, and null only tells downstream to
                // call poll.
                this.downstream.onNext((T)null);
            }
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion negotiation is left to the base helper.
            return this.transitiveBoundaryFusion(mode);
        }

        @Override
        @Nullable
        public T poll() throws Exception {
            while(true) {
                T t = this.queue.poll();
                // A null result means the queue is empty and is returned unchanged; an exception
                // from the predicate propagates out of poll.
                if (t == null || this.predicate.test(t)) {
                    return t;
                }
            }
        }

    }
}
