package app.ui;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.SchedulerSupport;
import org.jetbrains.annotations.NotNull;
import java.util.concurrent.TimeUnit;

/**
 * An {@link Observable} whose subscription to the upstream source is started through {@link #connect}.
 *
 * @param <T> the type of the items emitted
 */
public abstract class ConnectableFlowable<T> extends Observable<T> {

    @CheckReturnValue
    @SchedulerSupport("none")
    public final Observable<T> replay(int bufferSize) {
        // A time of 0 ns on the trampoline scheduler, so bufferSize alone bounds the buffer.
        return replay(bufferSize, 0, TimeUnit.NANOSECONDS, Schedulers.trampoline());
    }

    /**
     * This is an alias for {@code autoConnect(1)}.
     */
    public @NotNull Observable<T> autoConnect() {
        return autoConnect(1);
    }

    /**
     * This is an alias for {@code autoConnect(numberOfSubscribers, Functions.emptyConsumer())}.
     */
    public @NotNull Observable<T> autoConnect(int numberOfSubscribers) {
        return autoConnect(numberOfSubscribers, Functions.emptyConsumer());
    }

    /**
     * Connects to the upstream source once the given number of subscribers has subscribed.
     *
     * @param numberOfSubscribers the number of subscribers to await before connecting.
     *                            A non-positive value indicates an immediate connection.
     * @param connection          the Consumer that receives the Disposable of the connection
     */
    public @NotNull Observable<T> autoConnect(int numberOfSubscribers, @NotNull Consumer<? super Disposable> connection) {
        // Connects immediately when numberOfSubscribers is zero or negative, and returns this
        // through the assembly hook.
        if (numberOfSubscribers <= 0) {
            this.connect(connection);
            return ErrorHandler.onConnectableFlowableAssembly(this);
        }

        // Otherwise ObservableAutoConnect delays connecting until numberOfSubscribers have
        // subscribed.
        return ErrorHandler.onObservableAssembly(new ObservableAutoConnect<T>(this, numberOfSubscribers, connection));
    }

    @CheckReturnValue
    @SchedulerSupport("none")
    public @NotNull Observable<T> refCount() {
        // Wraps toConnectable() in an ObservableReplay with no buffer, time or scheduler
        // arguments.
        return ErrorHandler.onObservableAssembly(new ObservableReplay<T>(toConnectable()));
    }

    /**
     * Connects to the upstream source and hands the Disposable of the connection to {@code connection}.
     */
    public abstract void connect(@NotNull Consumer<? super Disposable> connection);

    /**
     * Connects to the upstream source.
     *
     * @return the {@code Disposable} of the connection
     */
    public final Disposable connect() {
        // Returns null unless connect(rc) calls accept before returning.
        final ResultCapture rc = new ResultCapture();
        connect(rc);
        return rc.value;
    }

    @CheckReturnValue
    @SchedulerSupport("io.reactivex:computation")
    public final Observable<T> replay(int bufferSize, long time, TimeUnit unit) {
        return replay(bufferSize, time, unit, Schedulers.computation());
    }

    @CheckReturnValue
    @SchedulerSupport("custom")
    public final Observable<T> replay(int bufferSize, long maxAge, TimeUnit unit, Scheduler scheduler) {
        // Rejects a non-positive bufferSize and a null unit or scheduler.
        ObjectHelper.verifyPositive(bufferSize, "subscriberCount");
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return ErrorHandler.onObservableAssembly(new ObservableReplay<T>(toConnectable(), bufferSize, maxAge, unit, scheduler));
    }

    @CheckReturnValue
    @SchedulerSupport("io.reactivex:computation")
    public final Observable<T> replay(long maxAge, TimeUnit unit) {
        // A buffer of one item, limited by maxAge on the computation scheduler.
        return replay(1, maxAge, unit, Schedulers.computation());
    }

    @CheckReturnValue
    @SchedulerSupport("custom")
    public final Observable<T> replay(long maxAge, TimeUnit unit, Scheduler scheduler) {
        return replay(1, maxAge, unit, scheduler);
    }

    /**
     * A {@link ScalarObservable} is replaced by an {@link ObservableScalarWrapper} over its source.
     */
    public final ConnectableFlowable<T> toConnectable() {
        final ConnectableFlowable<T> self;
        if (this instanceof ScalarObservable) {
            ScalarObservable<T> so = (ScalarObservable<T>)this;
            self = ErrorHandler.onConnectableFlowableAssembly(
                new ObservableScalarWrapper<>(so.source()));
        } else {
            self = this;
        }
        return self;
    }
}
