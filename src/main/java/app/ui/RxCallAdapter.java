/*
 * Adapts an ApiCall into a reactive return value. The call is first wrapped in an async or a sync
 * observable, then optionally in a flowable or single wrapper, and subscribeOn is applied when a
 * scheduler is given. The flags then pick the final shape in a fixed order, so the first true flag
 * wins and later ones are ignored.
 */
package app.ui;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public final class RxCallAdapter<R> implements ApiCallAdapter<R, Object> {
    public final Type responseType;
    public final @Nullable Scheduler scheduler;
    public final boolean isAsync;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;
    public final boolean isResult;
    public final boolean isBody;

    public RxCallAdapter(
            Type responseType,
            @Nullable Scheduler scheduler,
            boolean isAsync,
            boolean isFlowable,
            boolean isSingle,
            boolean isMaybe,
            boolean isCompletable,
            boolean isResult,
            boolean isBody) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
        this.isResult = isResult;
        this.isBody = isBody;
    }

    @Override
    public Type getResponseType() {
        return responseType;
    }

    @Override
    public Object adapt(ApiCall<R> call) {
        // isAsync picks which call-wrapping observable starts the chain; every later step builds
        // on it.
        Observable responseObservable =
                isAsync
                        ? new AsyncCallObservable<>(call)
                        : new SyncCallObservable<>(call);

        Observable<?> observable;
        // isFlowable takes priority over isSingle when both are set.
        if (isFlowable) {
            observable = new FlowableObservable<>(responseObservable);
        } else if (isSingle) {
            observable = new SingleObservable<>(responseObservable);
        } else {
            observable = responseObservable;
        }

        // With no scheduler, subscribeOn is not applied and the chain keeps the wrapper's own
        // subscription behaviour.
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        // With isMaybe and isResult both true, toFlowable with LATEST backpressure is returned and
        // isResult has no effect.
        if (isMaybe) {
            return observable.toFlowable(BackpressureMode.LATEST);
        } else if (isCompletable) {
            return observable.toCompletable();
        } else if (isResult) {
            return observable.toResult();
        } else if (isBody) {
            return observable.toBody();
        } else {
            // 其余情况交由 ErrorHandler 包装后返回
            return ErrorHandler.decorate(observable);
        }
    }
}
