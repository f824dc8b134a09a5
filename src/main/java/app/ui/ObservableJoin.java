/*
 * Pairs each left value with every right value whose time windows overlap, emitting
 * resultSelector(left, right) for each pair. Each source is wrapped in a JoinSource that forwards
 * values into JoinObserver. There, every value or window-close signal is queued as a tag plus
 * payload and handled by one drain loop at a time. Drain keeps each open value in its side's map
 * under an increasing index and subscribes to the duration source built by the end selector for
 * that value. When that duration signals, a close record removes the value from its map. The
 * stream completes once both sources are finished and the queue is empty, and any error ends it.
 */
package app.ui;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Correlates elements of two sources based on overlapping durations and combines the results.
 *
 * @param <TLeft> the left source's type
 * @param <TRight> the right source's type
 * @param <TLeftEnd> the end value type (ignored)
 * @param <TRightEnd> the end value type (ignored)
 * @param <R> the result type
 */
public final class ObservableJoin<TLeft, TRight, TLeftEnd, TRightEnd, R> extends AbstractObservable<TLeft, R> {
    public final ObservableSource<? extends TRight> rightSource;

    public final ThrowingFunction<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEndSelector;

    public final ThrowingFunction<? super TRight, ? extends ObservableSource<TRightEnd>> rightEndSelector;

    public final ThrowingBiFunction<? super TLeft, ? super TRight, ? extends R> resultSelector;

    /**
     *
     * @param leftSource the left source
     * @param rightSource the right source
     * @param leftEnd the left end selector
     * @param rightEnd the right end selector
     * @param resultSelector the combiner of left and right values
     */
    public ObservableJoin(ObservableSource<TLeft> leftSource, ObservableSource<? extends TRight> rightSource,
            ThrowingFunction<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEnd,
            ThrowingFunction<? super TRight, ? extends ObservableSource<TRightEnd>> rightEnd, ThrowingBiFunction<? super TLeft, ? super TRight, ? extends R> resultSelector) {
        super(leftSource);
        this.rightSource = rightSource;
        this.leftEndSelector = leftEnd;
        this.rightEndSelector = rightEnd;
        this.resultSelector = resultSelector;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        JoinObserver<TLeft, TRight, TLeftEnd, TRightEnd, R> parent = new JoinObserver<>(observer, leftEndSelector, rightEndSelector, resultSelector);
        // Downstream gets the Disposable before any source is subscribed, and both JoinSource
        // wrappers join disposables first, so a dispose at any point reaches them.
        observer.onSubscribe(parent);

        ObservableGroupJoin.JoinSource left = new ObservableGroupJoin.JoinSource(parent, true);
        parent.disposables.add(left);
        ObservableGroupJoin.JoinSource right = new ObservableGroupJoin.JoinSource(parent, false);
        parent.disposables.add(right);

        source.subscribe(left);
        rightSource.subscribe(right);
    }

    /**
     * Serializes every signal through one queue and a drain loop. Its own AtomicInteger value
     * counts pending drain requests, so only one thread runs drain at a time.
     */
    public static final class JoinObserver<TLeft, TRight, TLeftEnd, TRightEnd, R> extends AtomicInteger
    implements Disposable, ObservableGroupJoin.JoinListener {

        public static final long SERIAL_VERSION_ID = -6071216598687999801L;

        /**
         * Mode tags queued ahead of each payload. drain compares them by reference, which matches
         * because these same static Integer objects are the ones offered.
         */
        public static final Integer LEFT_VALUE = 1;
        public static final Integer RIGHT_VALUE = 2;
        public static final Integer LEFT_CLOSE = 3;
        public static final Integer RIGHT_CLOSE = 4;

        public final Observer<? super R> downstream;

        /**
         * Open values keyed by arrival index. LinkedHashMap iterates in insertion order, so
         * combinations come out in the order the other side's values arrived.
         */
        public final Map<Integer, TLeft> leftValues;
        public final Map<Integer, TRight> rightValues;

        public final ThrowingFunction<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEndSelector;

        public final ThrowingFunction<? super TRight, ? extends ObservableSource<TRightEnd>> rightEndSelector;

        public final ThrowingBiFunction<? super TLeft, ? super TRight, ? extends R> resultSelector;

        public final CompositeDisposable disposables;

        /**
         * Holds pairs of items: a mode tag followed by its payload, which is either a source value
         * or a LeftRightEnd.
         */
        public final SpscQueue<Object> queue;

        public final AtomicReference<Throwable> errors;

        /**
         * Starts at 2, one per source, and reaches 0 once both sources have completed or errored.
         */
        public final AtomicInteger activeCount;

        /**
         * Next index given to a left value; only the serialized drain loop touches it.
         */
        public int leftIndex;

        public int rightIndex;

        public volatile boolean cancelled;

        public JoinObserver(Observer<? super R> downstream,
                ThrowingFunction<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEnd,
                        ThrowingFunction<? super TRight, ? extends ObservableSource<TRightEnd>> rightEnd,
        ThrowingBiFunction<? super TLeft, ? super TRight, ? extends R> resultSelector) {
            this.downstream = downstream;
            this.disposables = new CompositeDisposable();
            this.queue = new SpscQueue<Object>(Observable.bufferSize());
            this.leftValues = new LinkedHashMap<Integer, TLeft>();
            this.rightValues = new LinkedHashMap<Integer, TRight>();
            this.errors = new AtomicReference<Throwable>();
            this.leftEndSelector = leftEnd;
            this.rightEndSelector = rightEnd;
            this.resultSelector = resultSelector;
            this.activeCount = new AtomicInteger(2);
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                disposeAll();

                // If no drain is running, the queue is cleared here; otherwise the running drain
                // sees cancelled and clears it. The increment is never undone, so later drain
                // calls return at once.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        public void disposeAll() {
            disposables.dispose();
        }

        public void errorAndClear(Observer<?> om) {
            // terminate swaps in a terminal marker and returns what was collected, so later
            // addThrowable calls fail and go to RxJavaPlugins.
            Throwable ex = Exceptions.terminate(errors);
            leftValues.clear();
            rightValues.clear();

            om.onError(ex);
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            SpscQueue<Object> q = queue;
            Observer<? super R> om = downstream;

            for (;;) {

                for (;;) {
                    if (cancelled) {
                        q.clear();
                        return;
                    }

                    Throwable ex = errors.get();
                    if (ex != null) {
                        q.clear();
                        disposeAll();
                        errorAndClear(om);
                        return;
                    }

                    // Completion is read before polling. A source queues its values before it
                    // completes, so d true together with an empty poll means nothing is left.
                    boolean d = activeCount.get() == 0;

                    Integer mode = (Integer)q.poll();

                    boolean empty = mode == null;

                    if (d && empty) {
                        leftValues.clear();
                        rightValues.clear();
                        disposables.dispose();
                        om.onComplete();
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    // Second poll reads the payload paired with the mode; both were offered
                    // together under the lock, so it is present.
                    Object val = q.poll();

                    if (mode == LEFT_VALUE) {
                        TLeft left = (TLeft)val;

                        // Example: the first left value gets index 0 and the second gets 1; a
                        // LEFT_CLOSE carrying index 0 later removes only the first.
                        int idx = leftIndex++;
                        leftValues.put(idx, left);

                        ObservableSource<TLeftEnd> ls;

                        try {
                            ls = ObjectHelper.requireNonNull(leftEndSelector.apply(left), "The leftEnd returned a null ObservableSource");
                        } catch (Throwable exc) {
                            fail(exc, om, q);
                            return;
                        }

                        // The end observer is registered before subscribing, so disposing the join
                        // also cancels this duration source.
                        ObservableGroupJoin.LeftRightEnd end = new ObservableGroupJoin.LeftRightEnd(this, true, idx);
                        disposables.add(end);

                        ls.subscribe(end);

                        // The duration source may fail synchronously inside subscribe; checking
                        // here stops before any result is built from this value.
                        if (errors.get() != null) {
                            q.clear();
                            disposeAll();
                            errorAndClear(om);
                            return;
                        }

                        // The new left is paired with each right still open. Example: with r0 and
                        // r1 open, left l2 emits resultSelector(l2, r0) and then
                        // resultSelector(l2, r1).
                        for (TRight right : rightValues.values()) {
                            R w;

                            try {
                                w = ObjectHelper.requireNonNull(resultSelector.apply(left, right), "The resultSelector returned a null value");
                            } catch (Throwable exc) {
                                fail(exc, om, q);
                                return;
                            }

                            om.onNext(w);
                        }
                    } else
                    if (mode == RIGHT_VALUE) {
                        TRight right = (TRight)val;

                        int idx = rightIndex++;
                        rightValues.put(idx, right);

                        ObservableSource<TRightEnd> rs;

                        try {
                            rs = ObjectHelper.requireNonNull(rightEndSelector.apply(right), "The rightEnd returned a null ObservableSource");
                        } catch (Throwable exc) {
                            fail(exc, om, q);
                            return;
                        }

                        ObservableGroupJoin.LeftRightEnd end = new ObservableGroupJoin.LeftRightEnd(this, false, idx);
                        disposables.add(end);

                        rs.subscribe(end);

                        if (errors.get() != null) {
                            q.clear();
                            disposeAll();
                            errorAndClear(om);
                            return;
                        }

                        // Mirror of the left case: the new right is combined with each open left,
                        // with the left value as the first argument.
                        for (TLeft left : leftValues.values()) {
                            R w;

                            try {
                                w = ObjectHelper.requireNonNull(resultSelector.apply(left, right), "The resultSelector returned a null value");
                            } catch (Throwable exc) {
                                fail(exc, om, q);
                                return;
                            }

                            om.onNext(w);
                        }
                    } else
                    if (mode == LEFT_CLOSE) {
                        ObservableGroupJoin.LeftRightEnd end = (ObservableGroupJoin.LeftRightEnd)val;
                        // Removing the value stops later arrivals on the other side from pairing
                        // with it; delete drops the end observer from the set without disposing
                        // it.
                        leftValues.remove(end.index);
                        disposables.delete(end);
                    } else {
                        ObservableGroupJoin.LeftRightEnd end = (ObservableGroupJoin.LeftRightEnd)val;
                        rightValues.remove(end.index);
                        disposables.delete(end);
                    }
                }

                // Example: if two drain requests arrive while the loop runs, the counter is 3.
                // Subtracting 1 leaves 2, so the loop repeats, and then subtracting 2 gives 0 and
                // it exits.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public void fail(Throwable exc, Observer<?> om, SpscQueue<?> q) {
            // Fatal errors are rethrown. Others are recorded, and then the queue and all
            // subscriptions are dropped before downstream gets onError.
            Exceptions.throwIfFatal(exc);
            Exceptions.addThrowable(errors, exc);
            q.clear();
            disposeAll();
            errorAndClear(om);
        }

        @Override
        public void innerValue(boolean isLeft, Object o) {
            // The lock keeps each two-item offer together, so concurrent producers never
            // interleave a tag with another signal's payload.
            synchronized (this) {
                queue.offer(isLeft ? LEFT_VALUE : RIGHT_VALUE, o);
            }
            drain();
        }

        @Override
        public void innerError(Throwable exc) {
            // addThrowable fails once errors has been terminated; such late errors go to the
            // global handler instead.
            if (Exceptions.addThrowable(errors, exc)) {
                drain();
            } else {
                RxJavaPlugins.onError(exc);
            }

        }

        @Override
        public void innerClose(boolean isLeft, ObservableGroupJoin.LeftRightEnd index) {
            synchronized (this) {
                queue.offer(isLeft ? LEFT_CLOSE : RIGHT_CLOSE, index);
            }
            drain();
        }

        @Override
        public void leftRightComplete(ObservableGroupJoin.JoinSource sender) {
            // remove also disposes the finished JoinSource. Lowering the count lets drain complete
            // once the queue empties.
            disposables.remove(sender);
            activeCount.decrementAndGet();
            drain();
        }

        @Override
        public void onError(Throwable exc) {
            // An error on a source also counts that source as finished, and drain then delivers
            // the error.
            if (Exceptions.addThrowable(errors, exc)) {
                activeCount.decrementAndGet();
                drain();
            } else {
                RxJavaPlugins.onError(exc);
            }
        }
    }

}
