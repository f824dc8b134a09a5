/*
 * Wraps a Future as an RxJava Disposable. dispose atomically takes the Future out and cancels it,
 * interrupting its thread when mayInterrupt is set, so only the first call cancels. It counts as
 * disposed once it has been emptied or the Future is done.
 */
package app.ui;

import io.reactivex.disposables.Disposable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class DisposableFuture extends AtomicReference<Future<?>> implements Disposable {
	public static final long serialVersionUID = 6545242830671168775L;
	
	public final boolean mayInterrupt;
	
	public DisposableFuture(Future<?> future, boolean mayInterrupt) {
		super(future);
		this.mayInterrupt = mayInterrupt;
	}
	
	@Override
	public boolean isDisposed() {
		Future<?> future = get();
		return future == null || future.isDone();
	}
	
	@Override
	public void dispose() {
		Future<?> future = getAndSet(null);
		if (future != null) {
			future.cancel(mayInterrupt);
		}
	}
}
