package app.ui;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.QueueDisposable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Records values, errors, completions and the last calling thread, and forwards each signal to
 * downstream. The default downstream ignores everything.
 */
public class TestObserver<T> extends BaseTestConsumer<T, TestObserver<T>>
        implements Observer<T>, Disposable, MaybeObserver<T>, SingleObserver<T>, CompletableObserver {

    /** The downstream consumer. */
    public final Observer<? super T> downstream;

    /** Holds the subscribed Disposable for asynchronous cancellation. */
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    /**
     * Constructs a non-forwarding TestObserver.
     */
    public TestObserver() {
        this(EmptyObserver.INSTANCE);
    }

    /**
     * Constructs a TestObserver with the given delegate Observer.
     */
    public TestObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }


    /**
     * Creates a TestObserver with the given underlying Observer.
     * @param <T> the item type
     * @param downstream the observer to wrap
     * @return the new TestObserver
     */
    public static <T> TestObserver<T> create(Observer<? super T> downstream) {
        return new TestObserver<>(downstream);
    }

    /**
     * Creates a non-forwarding TestObserver.
     * @param <T> the item type
     * @return the new TestObserver
     */
    public static <T> TestObserver<T> create() {
        return new TestObserver<>();
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(upstream.get());
    }

    @Override
    public void onSubscribe(final Disposable d) {
        lastThread = Thread.currentThread();

        if (d == null) {
            // A null Disposable is recorded as an error rather than thrown, so assertions can
            // report it.
            errors.add(new NullPointerException("onSubscribe received a null Subscription"));
            return;
        }
        // Only the first Disposable is kept and later ones are disposed. If this observer was
        // already disposed, the extra one is disposed without recording an error.
        if (!upstream.compareAndSet(null, d)) {
            d.dispose();
            if (upstream.get() != DisposableHelper.DISPOSED) {
                errors.add(new IllegalStateException("onSubscribe received multiple subscriptions: " + d));
            }
            return;
        }

        // Fusion is requested only when initialFusionMode is non-zero and upstream is a
        // QueueDisposable. Otherwise the call falls through to downstream.onSubscribe.
        int requestFusionMode = this.initialFusionMode;
        if (requestFusionMode != 0) {
            if (d instanceof QueueDisposable) {
                this.fusionQueue = (QueueDisposable<T>)d;

                int m = fusionQueue.requestFusion(requestFusionMode);

                // The granted mode can differ from the requested one. assertFusionMode compares
                // against this value.
                establishedFusionMode = m;

                // Synchronous fusion: drain the queue right away.
                if (m == 1) {
                    // Marks the first-signal order check as done, since onSubscribe has clearly
                    // arrived.
                    cancelled = true;
                    lastThread = Thread.currentThread();
                    try {
                        for (;;) {
                            T v = fusionQueue.poll();
                            if (v == null) {
                                break;
                            }
                            values.add(v);
                        }
                        // In sync mode the queue running dry counts as one completion.
                        // downstream.onSubscribe is not called on this path.
                        completions++;

                        upstream.lazySet(DisposableHelper.DISPOSED);
                    } catch (Throwable ex) {
                        // Items polled before the failure stay in values.
                        errors.add(ex);
                    }
                    return;
                }
            }
        }

        downstream.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        // Only the first signal checks that onSubscribe came before it.
        if (!cancelled) {
            cancelled = true;
            if (upstream.get() == null) {
                errors.add(new IllegalStateException("onSubscribe not called in proper order"));
            }
        }
        lastThread = Thread.currentThread();

        // Asynchronous fusion: items are taken from the fused queue.
        if (establishedFusionMode == 2) {
            try {
                for (;;) {
                    T v = fusionQueue.poll();
                    if (v == null) {
                        break;
                    }
                    values.add(v);
                }
            } catch (Throwable ex) {
                errors.add(ex);
                // On a poll failure the queue is disposed. Values already polled are kept.
                fusionQueue.dispose();
            }
            return;
        }

        // A null item is still recorded and forwarded, and is also logged as an error.
        values.add(t);

        if (t == null) {
            errors.add(new NullPointerException("onNext received a null value"));
        }
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        if (!cancelled) {
            cancelled = true;
            if (upstream.get() == null) {
                errors.add(new IllegalStateException("onSubscribe not called in proper order"));
            }
        }
        try {
            lastThread = Thread.currentThread();

            if (t == null) {
                errors.add(new NullPointerException("onError received a null Throwable"));
            } else {
                errors.add(t);
            }

            downstream.onError(t);
        } finally {
            // The latch is counted down in finally, so a waiting test is released even if
            // downstream throws.
            latch.countDown();
        }
    }

    @Override
    public void onComplete() {
        if (!cancelled) {
            cancelled = true;
            if (upstream.get() == null) {
                errors.add(new IllegalStateException("onSubscribe not called in proper order"));
            }
        }
        try {
            lastThread = Thread.currentThread();

            completions++;

            downstream.onComplete();
        } finally {
            latch.countDown();
        }
    }

    /**
     * Asserts that one subscription/upstream has been received
     * via {@link #onSubscribe(Disposable)} successfully once.
     * @return this
     */
    @Override
    public final TestObserver<T> assertSubscribed() {
        if (upstream.get() == null) {
            throw fail("Not subscribed!");
        }
        return this;
    }

    /**
     * Asserts that no subscription/upstream has been received
     * via {@link #onSubscribe(Disposable)} yet nor have any
     * errors been received.
     * @return this
     */
    @Override
    public final TestObserver<T> assertSubscribeState() {
        if (upstream.get() != null) {
            throw fail("Subscribed!");
        }
        // Fails on recorded errors even when no subscription arrived.
        if (!errors.isEmpty()) {
            throw fail("Not subscribed but errors found");
        }
        return this;
    }

    public final boolean isCancelled() {
        return isDisposed();
    }

    /**
     * Run the supplied consumer with this TestObserver.
     * @param consumer the consumer callback
     * @return this
     */
    public final TestObserver<T> applyTo(Consumer<? super TestObserver<T>> consumer) {
        try {
            consumer.accept(this);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return this;
    }

    @Override
    public void onSuccess(T value) {
        // A success counts as exactly one value followed by one completion.
        onNext(value);
        onComplete();
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    /**
     * Cancels the TestObserver.
     */
    public final void cancel() {
        dispose();
    }

    /**
     * Sets the initial fusion mode if the upstream supports fusion.
     * @param mode the fusion mode to request
     * @return this
     */
    public final TestObserver<T> setInitialFusionMode(int mode) {
        this.initialFusionMode = mode;
        return this;
    }

    /**
     * If upstream is Fuseable, fail.
     * @return this
     */
    public final TestObserver<T> assertNotFuseable() {
        if (fusionQueue != null) {
            throw new AssertionError("Upstream is fuseable.");
        }
        return this;
    }

    /**
     * If upstream is not Fuseable, fail.
     * @return this
     */
    public final TestObserver<T> assertFuseable() {
        if (fusionQueue == null) {
            throw new AssertionError("Upstream is not fuseable.");
        }
        return this;
    }

    /**
     * If upstream is not fuseable or not in the given fusion mode, it fails.
     * @param mode the mode to check
     * @return this
     */
    public final TestObserver<T> assertFusionMode(int mode) {
        int m = establishedFusionMode;
        if (m != mode) {
            if (fusionQueue != null) {
                throw new AssertionError("Fusion mode different. Expected: " + fusionModeName(mode)
                        + ", actual: " + fusionModeName(m));
            }
            // With no fused queue, only mode 0 (NONE) passes, because establishedFusionMode then
            // stays at its initial value.
            throw fail("Upstream is not fuseable");
        }
        return this;
    }

    /**
     * Returns a human representation of the given fusion mode.
     * @param mode the fusion mode
     * @return the string representation of the fusion mode
     */
    public static String fusionModeName(int mode) {
        // The numbers match the modes checked in onSubscribe (1) and onNext (2).
        switch (mode) {
            case 0: return "NONE";
            case 1: return "SYNC";
            case 2: return "ASYNC";
            default: return "Unknown(" + mode + ")";
        }
    }

    /**
     * Returns true if this TestObserver has received a {@link Disposable} from upstream.
     * @return true if a Disposable has been received
     */
    public final boolean hasSubscription() {
        return upstream.get() != null;
    }

    /**
     * Observer that ignores all events.
     */
    public enum EmptyObserver implements Observer<Object> {
        INSTANCE;

        @Override
        public void onSubscribe(Disposable d) {
            // deliberately ignored
        }

        @Override
        public void onNext(Object t) {
            // deliberately ignored
        }

        @Override
        public void onError(Throwable t) {
            // deliberately ignored
        }

        @Override
        public void onComplete() {
            // deliberately ignored
        }
    }

    /** The Fuseable QueueDisposable if not null. */
    public QueueDisposable<T> fusionQueue;

}
