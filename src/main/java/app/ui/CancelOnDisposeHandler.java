/*
 * Wraps a reactive-streams Subscription in a ReferenceDisposable so that disposing it cancels that
 * subscription. onDisposed forwards the held subscription to the public onCancel, which calls
 * cancel on it.
 */
package app.ui;


import io.reactivex.disposables.ReferenceDisposable;
import org.reactivestreams.Subscription;
import org.jetbrains.annotations.NotNull;
public final class CancelOnDisposeHandler extends ReferenceDisposable<Subscription> {
    public static final long SERIAL_VERSION_ID = -707001650852963139L;

    public CancelOnDisposeHandler(Subscription subscription) {
        super(subscription);
    }

    @Override // app.ui.ReferenceDisposable
    protected void onDisposed(@NotNull Subscription subscription) {
        onCancel(subscription);
    }

    public void onCancel(@NotNull Subscription subscription) {
        subscription.cancel();
    }
}
