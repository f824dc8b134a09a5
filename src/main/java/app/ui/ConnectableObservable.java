package app.ui;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.annotations.BackpressureKind;
import io.reactivex.annotations.BackpressureSupport;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.SchedulerSupport;
import org.jetbrains.annotations.NotNull;
import java.util.concurrent.TimeUnit;

/**
 * A {@link Flowable} whose subscription to the upstream source is started through {@link #connect}.
 *
 * @param <T> the type of the items emitted
 */
public abstract class ConnectableObservable<T> extends Flowable<T> {

    /**
     * This is an alias for {@code autoConnect(1)}.
     */
    public @NotNull Flowable<T> autoConnect() {
        return autoConnect(1);
    }

    /**
     * This is an alias for {@code autoConnect(numberOfSubscribers, Functions.emptyConsumer())}.
     */
    public @NotNull Flowable<T> autoConnect(int numberOfSubscribers) {
        return autoConnect(numberOfSubscribers, Functions.emptyConsumer());
    }

    /**
     * Connects to the upstream source once the given number of subscribers has subscribed.
     *
     * @param numberOfSubscribers the number of subscribers to await before connecting.
     *                            A non-positive value indicates an immediate connection.
     * @param connection          the Consumer that receives the Disposable of the connection
     */
    public @NotNull Flowable<T> autoConnect(int numberOfSubscribers, @NotNull Consumer<? super Disposable> connection) {
        // With zero or fewer subscribers, connection is invoked right away. This same instance is
        // then returned through the assembly hook.
        if (numberOfSubscribers <= 0) {
            this.connect(connection);
            return ErrorHandler.onConnectableObservableAssembly(this);
        }

        // Otherwise FlowableAutoConnect defers connecting until numberOfSubscribers have
        // subscribed.
        return ErrorHandler.onFlowableAssembly(new FlowableAutoConnect<>(this, numberOfSubscribers, connection));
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
        // rc.value is read as soon as connect(rc) returns. It is non-null only if the
        // implementation calls accept before returning.
        final ResultCapture rc = new ResultCapture();
        connect(rc);
        return rc.value;
    }

    @CheckReturnValue
    @SchedulerSupport("none")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    public final Flowable<T> replay(int bufferSize) {
        // A maxAge of 0 ns with the trampoline scheduler means only bufferSize limits the buffer.
        return replay(bufferSize, 0L, TimeUnit.NANOSECONDS, Schedulers.trampoline());
    }

    @CheckReturnValue
    @SchedulerSupport("io.reactivex:computation")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    public final Flowable<T> replay(int bufferSize, long maxAge, TimeUnit unit) {
        // Defaults to the computation scheduler for the time bound.
        return replay(bufferSize, maxAge, unit, Schedulers.computation());
    }

    @CheckReturnValue
    @SchedulerSupport("custom")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    public final Flowable<T> replay(final int bufferSize, final long maxAge, final TimeUnit unit, final Scheduler scheduler) {
        // bufferSize must be positive, and unit and scheduler must be non-null, before anything is
        // built.
        ObjectHelper.verifyPositive(bufferSize, "subscriberCount");
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Built over asConnectable(), not this, so a ScalarSource gets its replacement.
        return ErrorHandler.onFlowableAssembly(new FlowableReplay<>(asConnectable(), bufferSize, maxAge, unit, scheduler));
    }

    @CheckReturnValue
    @SchedulerSupport("none")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    public @NotNull Flowable<T> replay() {
        return ErrorHandler.onFlowableAssembly(new FlowableReplay<T>(asConnectable()));
    }

    @CheckReturnValue
    @SchedulerSupport("io.reactivex:computation")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    public final Flowable<T> replay(long maxAge, TimeUnit unit) {
        // Keeps at most one item, further bounded by maxAge.
        return replay(1, maxAge, unit, Schedulers.computation());
    }

    @CheckReturnValue
    @SchedulerSupport("custom")
    @BackpressureSupport(BackpressureKind.PASS_THROUGH)
    public final Flowable<T> replay(long maxAge, TimeUnit unit, Scheduler scheduler) {
        return replay(1, maxAge, unit, scheduler);
    }

    /**
     * A {@link ScalarSource} is replaced by a {@link FlowableScalarReplay} over its source and buffer size.
     */
    public final ConnectableObservable<T> asConnectable() {
        final ConnectableObservable<T> self;
        if (this instanceof ScalarSource) {
            ScalarSource<T> ss = (ScalarSource<T>)this;
            self = ErrorHandler.onConnectableObservableAssembly(
                new FlowableScalarReplay<>(ss.source(), ss.bufferSize()));
        } else {
            self = this;
        }
        return self;
    }


}
