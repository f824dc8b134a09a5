package app.ui;

public final class CancelOnDisposeHandler extends ReferenceDisposable<Subscription> {
    public static final long SERIAL_VERSION_ID = -707001650852963139L;

    public CancelOnDisposeHandler(Subscription subscription) {
        super(subscription);
    }

    @Override // app.ui.ReferenceDisposable
    public void onCancel(@NotNull2 Subscription subscription) {
        subscription.cancel();
    }
}
