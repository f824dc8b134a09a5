/*
 * A Flowable that maps each upstream item to a Publisher and merges their outputs. On subscribe it
 * first lets FusionHelper.tryScalar handle the source directly. Only when that returns false is
 * the source subscribed with a subscriber that FlatMapHelper builds from the mapper, buffer size
 * and error mode.
 */
package app.ui;


import io.reactivex.Flowable;
import io.reactivex.internal.util.ErrorMode;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
public final class FlatMapSource<T, R> extends Flowable<R> {

    public final Publisher<T> source;
    public final ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper;
    public final int bufferSize;

    public final ErrorMode errorMode;

    public FlatMapSource(
            Publisher<T> source,
            ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper,
            int bufferSize,
            ErrorMode errorMode) {
        this.source = source;
        this.mapper = mapper;
        this.bufferSize = bufferSize;
        this.errorMode = errorMode;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {
        if (FusionHelper.tryScalar(source, s, mapper)) {
            return;
        }
        source.subscribe(FlatMapHelper.createSubscriber(s, mapper, bufferSize, errorMode));
    }
}
