/*
 * Maps each upstream item to a Publisher and relays items only from the most recent one: a new
 * upstream item cancels the previous inner subscriber and replaces it. FlatMapSubscriber requests
 * the outer source unbounded, keeps the current InnerSubscriber in active and tags it with lastId,
 * so signals from older inners are ignored. Inner subscribers buffer into a queue and call drain,
 * where one thread at a time moves queued items downstream within requested demand and decides
 * when to complete or fail. errors keeps the failure, and delayErrors chooses whether it ends the
 * stream at once or after both the outer source and the current inner finish.
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.Flowable;
import io.reactivex.FlowableOperator;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapOperator<T, R> extends Flowable<R> {
	public final Flowable<T> source;
	public final ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper;
	/**
	 * Passed to each inner subscriber as its prefetch size, not used as a limit on concurrent
	 * inners.
	 */
	public final int maxConcurrency;
	public final boolean delayErrors;
	
	public FlatMapOperator(Flowable<T> source, ThrowingFunction<? super T, ? extends Publisher<? extends R>>
		mapper, int maxConcurrency, boolean delayErrors) {
		this.source = source;
		this.mapper = mapper;
		this.maxConcurrency = maxConcurrency;
		this.delayErrors = delayErrors;
	}
	
	@Override
	public void subscribeActual(Subscriber<? super R> subscriber) {
		// A true result from FusionHelper.tryScalarMap ends subscription here without creating a
		// FlatMapSubscriber.
		if (FusionHelper.tryScalarMap(source, subscriber, mapper))
			return;
		source.subscribe(new FlatMapSubscriber<>(subscriber,
				mapper, maxConcurrency, delayErrors));
	}
	
	public static final class FlatMapSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>,
	Subscription {
		public static final long serialVersionUID = -3491074160481096299L;
		
		public final Subscriber<? super R> downstream;
		public final ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper;
		public final int prefetch;
		public final ThrowableHolder errors;
		public final boolean delayErrors;
		public volatile boolean done;
		
		/**
		 * Holds the inner currently relayed, null when there is none, or CANCELLED once disposed.
		 */
		public final AtomicReference<InnerSubscriber<T, R>> active = new AtomicReference<>();
		public final AtomicLong requested = new AtomicLong();
		
		// Sentinel marking that no further inner subscribers may be installed.
		public static final InnerSubscriber<Object, Object> CANCELLED;
		
		static {
			// Index -1 never matches lastId, which only counts up from 0.
			CANCELLED = new InnerSubscriber<>(null, -1, 1);
			CANCELLED.cancel();
		}
		
		public Subscription upstream;
		
		public FlatMapSubscriber(Subscriber<? super R> downstream,
		                  ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper,
		                  int prefetch,
		                  boolean delayErrors) {
			this.downstream = downstream;
			this.mapper = mapper;
			this.prefetch = prefetch;
			this.delayErrors = delayErrors;
			this.errors = new ThrowableHolder();
		}
		
		/**
		 * Swaps in CANCELLED so later onNext calls install nothing, and cancels the previous inner
		 * only if it was a real one; repeated calls do nothing.
		 */
		@SuppressWarnings("unchecked")
		public void disposeInner() {
			InnerSubscriber<T, R> current = active.get();
			if (current != CANCELLED) {
				current = active.getAndSet((InnerSubscriber<T, R>) (InnerSubscriber<?, ?>) CANCELLED);
				if (current != CANCELLED && current != null) {
					current.cancel();
				}
			}
		}
		
		/**
		 * Only the call that moves the counter from 0 runs the loop; other calls just increment
		 * it, and the running loop sees that count in missed and makes another pass.
		 */
		public void drain() {
			if (getAndIncrement() != 0) {
				return;
			}
			
			Subscriber<? super R> actual = downstream;
			
			int missed = 1;
			
			while (true) {
				
				if (cancelled) {
					return;
				}
				// Outer completion finishes the stream only once no inner is active; without
				// delayErrors a stored error ends it at once and cancels the inner.
				if (done) {
					if (delayErrors) {
						if (active.get() == null) {
							if (errors.get() != null) {
								actual.onError(errors.getCause());
							} else {
								actual.onComplete();
							}
							return;
						}
					} else {
						if (errors.get() != null) {
							disposeInner();
							actual.onError(errors.getCause());
							return;
						} else {
							if (active.get() == null) {
								actual.onComplete();
								return;
							}
						}
					}
				}
				
				InnerSubscriber<T, R> current = active.get();
				SimpleQueue<R> queue = current != null ? current.queue : null;
				
				if (queue != null) {
					boolean d = current.done;
					
					if (d) {
						if (!delayErrors) {
							if (errors.get() != null) {
								disposeInner();
								actual.onError(errors.getCause());
								return;
							}
							if (queue.isEmpty()) {
								// compareAndSet clears the slot only if no newer inner has
								// replaced this one; the loop then rechecks termination.
								active.compareAndSet(current, null);
								continue;
							}
						} else {
							if (queue.isEmpty()) {
								active.compareAndSet(current, null);
								continue;
							}
						}
					}
					
					long r = requested.get();
					long e = 0;
					
					boolean innerChanged = false;
					
					while (e != r) {
						
						if (cancelled) {
							return;
						}
						
						R v = null;
						d = current.done;
						try {
							v = queue.poll();
						} catch (Throwable ex) {
							Exceptions.throwIfFatal(ex);
							current.cancel();
							errors.setCause(ex);
							d = true;
						}
						
						boolean empty = v == null;
						
						// A newer inner has taken over, and the value just polled from the
						// replaced one is not emitted.
						if (current != active.get()) {
							innerChanged = true;
							break;
						}
						
						
						if (d) {
							if (!delayErrors) {
								if (errors.get() != null) {
									actual.onError(errors.getCause());
									return;
								}
								if (empty) {
									active.compareAndSet(current, null);
									innerChanged = true;
									break;
								}
							} else {
								if (empty) {
									active.compareAndSet(current, null);
									innerChanged = true;
									break;
								}
							}
						}
						
						if (empty) {
							break;
						}
						
						actual.onNext(v);
						
						e++;
					}
					
					// Emitted items are taken off requested unless demand is unbounded, and the
					// same count is requested from the inner to refill its prefetch; e.g. r = 5
					// and e = 3 leave requested at 2 and ask the inner for 3.
					if (e != 0) {
						if (!cancelled) {
							if (r != Long.MAX_VALUE) {
								requested.addAndGet(-e);
							}
							current.request(e);
						}
					}
					
					if (innerChanged) {
						continue;
					}
				}
				
				// Subtracting the handled count gives zero only if no drain request arrived in the
				// meantime.
				missed = addAndGet(-missed);
				
				if (missed == 0) {
					break;
				}
			}
		}
		
		@Override
		public void onSubscribe(Subscription s) {
			if (SubscriptionHelper.validate(upstream, s)) {
				upstream = s;
				
				downstream.onSubscribe(this);
			}
		}
		
		
		public volatile boolean cancelled;
		
		@Override
		public void cancel() {
			if (cancelled)
				return;
			cancelled = true;
			upstream.cancel();
			disposeInner();
		}
		
		@Override
		public void onComplete() {
			// Completion only marks done; drain emits onComplete once the active inner has
			// finished.
			if (done)
				return;
			done = true;
			
			drain();
		}
		
		@Override
		public void onError(Throwable e) {
			// Errors after termination, or when setCause returns false, go to the global
			// RxJavaPlugins handler.
			if (done || !errors.setCause(e)) {
				RxJavaPlugins.onError(e);
				return;
			}
			
			if (!delayErrors)
				disposeInner();
			
			done = true;
			
			drain();
		}
		
		public volatile long lastId;
		
		@Override
		public void onNext(T next) {
			if (done) {
				return;
			}
			
			// Raising lastId first makes signals from any earlier inner stale, because their index
			// no longer matches.
			long id = ++lastId;
			Publisher<? extends R> publisher;
			InnerSubscriber<T, R> current;
			
			current = active.get();
			if (current != null) {
				current.cancel();
			}
			
			try {
				publisher = ObjectHelper.requireNonNull(mapper.apply(next),
						"The publisher returned is null");
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				
				// A mapper failure stops the outer source before the error is routed through
				// onError.
				upstream.cancel();
				
				onError(ex);
				return;
			}
			
			InnerSubscriber<T, R> inner = new InnerSubscriber<T, R>(this, id, prefetch);
			
			// The new inner is installed before it is subscribed, so drain can find it once its
			// queue is set; after disposal, CANCELLED blocks installation.
			for (; ; ) {
				current = active.get();
				if (current == CANCELLED) {
					return;
				}
				
				if (active.compareAndSet(current, inner)) {
					break;
				}
			}
			
			publisher.subscribe(inner);
		}
		
		@Override
		public void request(long n) {
			if (SubscriptionHelper.validate(n)) {
				BackpressureHelper.add(requested, n);
				
				// While no upstream item has arrived, the outer source is asked for Long.MAX_VALUE
				// items; downstream demand only limits what drain emits from inners.
				if (lastId == 0) {
					upstream.request(Long.MAX_VALUE);
				} else {
					drain();
				}
			}
		}
	}
	
	/**
	 * Subscribes to one mapped Publisher; the AtomicReference holds its Subscription, and index is
	 * the lastId it was created under.
	 */
	public static final class InnerSubscriber<T, R> extends AtomicReference<Subscription> implements FlowableSubscriber<R> {
		public static final long serialVersionUID = 3837284832786408377L;
		public final FlatMapSubscriber<T, R> parent;
		public final long index;
		public final int prefetch;
		
		/**
		 * Set in onSubscribe and read by drain, possibly on another thread; drain skips the inner
		 * while this is null.
		 */
		public volatile SimpleQueue<R> queue;
		
		public volatile boolean done;
		
		public int fusionMode;
		
		public InnerSubscriber(FlatMapSubscriber<T, R> parent, long index, int prefetch) {
			this.parent = parent;
			this.index = index;
			this.prefetch = prefetch;
		}
		
		public void cancel() {
			SubscriptionHelper.cancel(this);
		}
		
		public void request(long n) {
			// In fusion mode 1 the queue already holds everything, so nothing is requested.
			if (fusionMode != 1) {
				get().request(n);
			}
		}
		
		@Override
		public void onSubscribe(Subscription s) {
			if (SubscriptionHelper.setOnce(this, s)) {
				if (s instanceof ValueCollection) {
					ValueCollection<R> queueSubscription = (ValueCollection<R>) s;
					int mode = queueSubscription.getViewType(7);
					
					// mode 1: the queue already holds all items
					if (mode == 1) {
						fusionMode = mode;
						queue = queueSubscription;
						done = true;
						parent.drain();
						return;
					}
					
					// mode 2: items arrive in the queue asynchronously
					if (mode == 2) {
						fusionMode = mode;
						queue = queueSubscription;
					
						s.request(prefetch);
						
						return;
					}
				}
				
				// Without fusion, items go into a prefetch-sized queue, and that many are
				// requested up front.
				queue = new PrefetchQueue<>(prefetch);
				
				s.request(prefetch);
			}
		}
		
		@Override
		public void onComplete() {
			FlatMapSubscriber<T, R> p = parent;
			// Only the latest inner's completion counts; an older inner's completion is ignored.
			if (index == p.lastId) {
				done = true;
				p.drain();
			}
		}
		
		@Override
		public void onError(Throwable e) {
			FlatMapSubscriber<T, R> p = parent;
			if (index == p.lastId && p.errors.setCause(e)) {
				// Without delayErrors the error also cancels the outer source and marks the parent
				// done, so drain emits it at once; stale or extra errors go to RxJavaPlugins.
				if (!p.delayErrors) {
					p.upstream.cancel();
					p.done = true;
				}
				
				done = true;
				p.drain();
			} else {
				RxJavaPlugins.onError(e);
			}
		}
		
		@Override
		public void onNext(R next) {
			FlatMapSubscriber<T, R> p = parent;
			if (index == p.lastId) {
				// In fused modes the item is already in the source's queue, so onNext only
				// triggers drain; a full own queue fails this inner with QueueFullException.
				if (fusionMode != 0 || queue.offer(next)) {
					p.drain();
				} else {
					onError(new QueueFullException("Queue full?!"));
				}
			}
		}
	}
}
