package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import java.util.concurrent.atomic.AtomicInteger;

public final class QueueDrainHelper {

    /** Utility class. */
    public QueueDrainHelper() {
        // The constructor is public but always throws, so the class cannot be instantiated.
        throw new IllegalStateException("No instances!");
    }

    /**
     * Signals the terminal event if no drain is in progress: onError if the error holder
     * holds an error, onComplete otherwise.
     * @param a the observer to signal.
     * @param wip the atomic counter of work-in-progress.
     * @param error the error holder, which if holds an actual error, checked first and onError() is called.
     */
    public static void drainComplete(Observer<?> a, AtomicInteger wip, ThrowableHolder error) {
        // wip acts as a gate. Only the caller that moves it from 0 signals. Other callers only
        // increment it and leave the terminal signal to whoever holds the drain.
        if (wip.getAndIncrement() != 0) {
            return;
        }
        // A stored error takes precedence over completion.
        Throwable ex = error.getCause();
        if (ex != null) {
            a.onError(ex);
        } else {
            a.onComplete();
        }
    }

    /**
     * Signals the terminal event if no drain is in progress: onError if the error holder
     * holds an error, onComplete otherwise.
     * @param a the subscriber to signal.
     * @param wip the atomic counter of work-in-progress.
     * @param error the error holder, which if holds an actual error, checked first and onError() is called.
     */
    public static void drainCompleteSingle(Subscriber<?> a, AtomicInteger wip, ThrowableHolder error) {
        // Same gate as drainComplete, for a Subscriber.
        if (wip.getAndIncrement() != 0) {
            return;
        }
        Throwable ex = error.getCause();
        if (ex != null) {
            a.onError(ex);
        } else {
            a.onComplete();
        }
    }

    /**
     * Stores the error in the error holder and signals it if no drain is in progress;
     * errors that cannot be stored are routed to the global error handler.
     * @param a the actual consumer of the onError signal
     * @param ex the error to deliver
     * @param wip the atomic counter of work-in-progress.
     * @param error the error holder.
     */
    public static void drainError(Observer<?> a, Throwable ex, AtomicInteger wip, ThrowableHolder error) {
        // When the holder does not accept ex, it goes to RxJavaPlugins.onError and the consumer
        // is not signalled.
        if (error.setCause(ex)) {
            if (wip.getAndIncrement() == 0) {
                // Signals what the holder returns, not ex directly.
                a.onError(error.getCause());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    /**
     * Stores the error in the error holder and signals it if no drain is in progress;
     * errors that cannot be stored are routed to the global error handler.
     * @param a the actual consumer of the onError signal
     * @param ex the error to deliver
     * @param wip the atomic counter of work-in-progress.
     * @param error the error holder.
     */
    public static void drainErrorSingle(Subscriber<?> a, Throwable ex, AtomicInteger wip, ThrowableHolder error) {
        if (error.setCause(ex)) {
            if (wip.getAndIncrement() == 0) {
                a.onError(error.getCause());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    /**
     * Emits a value to the given Subscriber if no drain is in progress and, if a terminal
     * event arrived meanwhile, signals it afterwards.
     * @param <T> the value type
     * @param a the subscriber to emit to
     * @param t the value to emit
     * @param wip the atomic counter of work-in-progress.
     * @param error the error holder, which if holds an actual error, checked first and onError() is called.
     */
    public static <T> void emitSingleValue(Subscriber<? super T> a, T t, AtomicInteger wip, ThrowableHolder error) {
        // Reading wip first skips the CAS when a drain is already active. In that case t is
        // dropped without being emitted.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            a.onNext(t);
            // A non-zero result means a terminal call arrived during onNext and left its signal to
            // this thread. For example, wip is 1 during onNext, drainComplete raises it to 2, and
            // the decrement gives 1, so onComplete runs here.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.getCause();
                if (ex != null) {
                    a.onError(ex);
                } else {
                    a.onComplete();
                }
            }
        }
    }

    /**
     * Emits a value to the given Observer if no drain is in progress and, if a terminal
     * event arrived meanwhile, signals it afterwards.
     * @param <T> the value type
     * @param a the observer to emit to
     * @param t the value to emit
     * @param wip the atomic counter of work-in-progress.
     * @param error the error holder, which if holds an actual error, checked first and onError() is called.
     */
    public static <T> void emitValue(Observer<? super T> a, T t, AtomicInteger wip, ThrowableHolder error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            a.onNext(t);
            // Same hand-off as emitSingleValue. A terminal call made during onNext is delivered
            // here.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = error.getCause();
                if (ex != null) {
                    a.onError(ex);
                } else {
                    a.onComplete();
                }
            }
        }
    }

}
