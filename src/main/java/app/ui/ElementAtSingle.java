/*
 * Produces a single result holding the upstream item at a zero-based index, or a fallback when the
 * stream ends too early. Subscribing attaches an ElementAtSubscriber that requests every item,
 * counts them, and cancels upstream once the index is reached. If completion arrives first, the
 * default value is emitted, or a NoSuchElementException when that default is null.
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.NoSuchElementException;

public final class ElementAtSingle<T> extends SingleStream<T> implements FlowStreamConvertible<T> {
	public final FlowStream<T> source;
	public final long index;
	public final T defaultValue;

	public ElementAtSingle(FlowStream<T> source, long index, T defaultValue) {
		this.source = source;
		this.index = index;
		this.defaultValue = defaultValue;
	}

	@Override
	public FlowStream<T> toFlowable() {
		// Builds the flow-stream form from the same source, index and default, passed through the
		// assembly hook.
		return ErrorHandler.onAssembly(new ElementAtFlow<>(this.source, this.index, this.defaultValue, true));
	}

	@Override
	public void subscribeActual(SingleResultObserver<? super T> observer) {
		this.source.subscribe(new ElementAtSingle.ElementAtSubscriber<>(observer, this.index, this.defaultValue));
	}

	public static final class ElementAtSubscriber<T> implements FlowSubscriber<T>, DisposableResource {
		public final SingleResultObserver<? super T> downstream;
		public final long index;
		public final T defaultValue;
		public FlowSubscription subscription;
		/**
		 * Items seen before the target; it is compared with index before being incremented, so
		 * index 2 skips two items and emits the third.
		 */
		public long count;
		public boolean done;

		public ElementAtSubscriber(SingleResultObserver<? super T> actual, long index, T defaultValue) {
			this.downstream = actual;
			this.index = index;
			this.defaultValue = defaultValue;
		}

		@Override
		public boolean isDisposed() {
			// The subscription is set to CANCELLED by dispose, success, error and completion, so
			// any of these reports disposed.
			return this.subscription == SubscriptionStates.CANCELLED;
		}

		@Override
		public void onSubscribe(FlowSubscription s) {
			if (SubscriptionStates.validate(this.subscription, s)) {
				this.subscription = s;
				this.downstream.onSubscribe(this);
				// Requests everything because each earlier item must arrive to be counted.
				s.request(Long.MAX_VALUE);
			}

		}

		@Override
		public void dispose() {
			// Assumes onSubscribe has already stored a subscription.
			this.subscription.cancel();
			this.subscription = SubscriptionStates.CANCELLED;
		}

		@Override
		public void onNext(T t) {
			if (!this.done) {
				long c = this.count;
				// emit the item at the requested position and stop the upstream
				if (c == this.index) {
					this.done = true;
					this.subscription.cancel();
					this.subscription = SubscriptionStates.CANCELLED;
					this.downstream.onSuccess(t);
				} else {
					this.count = c + 1L;
				}

			}
		}

		@Override
		public void onError(Throwable t) {
			// A terminal signal was already sent, so a late error goes to the global handler
			// instead of downstream.
			if (this.done) {
				RxJavaPlugins.onError(t);
			} else {
				this.done = true;
				this.subscription = SubscriptionStates.CANCELLED;
				this.downstream.onError(t);
			}
		}

		@Override
		public void onComplete() {
			// Marked cancelled even when done is set, since upstream has finished either way.
			this.subscription = SubscriptionStates.CANCELLED;
			if (!this.done) {
				this.done = true;
				// source ended before the index was reached
				T v = this.defaultValue;
				if (v != null) {
					this.downstream.onSuccess(v);
				} else {
					this.downstream.onError(new NoSuchElementException());
				}

			}
		}
	}
}
