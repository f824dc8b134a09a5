/*
 * A hot multicast subject: each value passed to onNext goes to the observers subscribed at that
 * moment, and a terminal onError or onComplete is replayed to anyone who subscribes later.
 * Observers live in a copy-on-write array held by an AtomicReference. add and remove retry
 * compareAndSet until they swap in a new array, so emission iterates a stable snapshot without
 * locks. Swapping in the EMPTY_TERMINATED sentinel marks the subject finished, after which add
 * fails and subscribeActual delivers the stored error or completion directly.
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.Subject;
import io.reactivex.disposables.Disposable;
import io.reactivex.annotations.CheckReturnValue;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends Subject<T> {

    public final AtomicReference<PublishDisposable<T>[]> subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
    /**
     * Both sentinels are empty arrays, so the terminated state and the no-observers state are told
     * apart by reference identity, never by length.
     */
    @SuppressWarnings("rawtypes")
    public static final PublishDisposable[] EMPTY_TERMINATED = new PublishDisposable[0];
    @SuppressWarnings("rawtypes")
    public static final PublishDisposable[] EMPTY_SUBSCRIBERS = new PublishDisposable[0];

    /**
     * Written before subscribers is swapped to EMPTY_TERMINATED, so a reader that first sees the
     * sentinel through the atomic get and then reads this field sees the stored error.
     */
    public Throwable throwable;

    @CheckReturnValue
    @NotNull
    public static <T> PublishSubject<T> create() {
        return new PublishSubject<>();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (subscribers.get() == EMPTY_TERMINATED) {
            d.dispose();
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        PublishDisposable<T> ps = new PublishDisposable<>(observer, this);
        // Handing over the disposable before adding it lets the observer cancel during
        // onSubscribe.
        observer.onSubscribe(ps);
        if (add(ps)) {
            // If dispose ran inside onSubscribe, its remove found nothing because ps was not added
            // yet, so the entry is removed here.
            if (ps.isDisposed()) {
                remove(ps);
            }
        } else {
            Throwable e = throwable;
            if (e != null) {
                observer.onError(e);
            } else {
                observer.onComplete();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public boolean add(PublishDisposable<T> ps) {
        for (; ; ) {
            PublishDisposable<T>[] a = subscribers.get();
            if (a == EMPTY_TERMINATED) {
                return false;
            }

            int n = a.length;
            PublishDisposable<T>[] b = new PublishDisposable[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;

            // This fails if another thread swapped the array after it was read, and the loop then
            // rereads and rebuilds.
            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void remove(PublishDisposable<T> ps) {
        for (; ; ) {
            PublishDisposable<T>[] a = subscribers.get();
            int n = a.length;
            // Covers both sentinels, so removing after termination does nothing.
            if (n == 0) {
                return;
            }

            int j = -1;

            for (int i = 0; i < n; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            PublishDisposable<T>[] b;

            if (n == 1) {
                b = EMPTY_SUBSCRIBERS;
            } else {
                b = new PublishDisposable[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                // Example: with n = 3 and j = 1, a[0] is copied to b[0] and a[2] to b[1], giving
                // [a0, a2].
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void onNext(T t) {
        ObjectHelper.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");

        // Iterates the array read once: observers added during the loop miss this value, and ones
        // disposed during it are skipped by the check in emitNext.
        for (PublishDisposable<T> s : subscribers.get()) {
            s.emitNext(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        ObjectHelper.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        // A second terminal error goes to the global RxJavaPlugins error handler instead of being
        // dropped.
        if (subscribers.get() == EMPTY_TERMINATED) {
            RxJavaPlugins.onError(t);
            return;
        }
        throwable = t;

        // getAndSet both terminates the subject and returns the last live array, so each current
        // observer is signalled once even if two terminal calls race.
        for (PublishDisposable<T> s : subscribers.getAndSet(EMPTY_TERMINATED)) {
            s.emitError(t);
        }
    }

    @Override
    public void onComplete() {
        if (subscribers.get() == EMPTY_TERMINATED) {
            return;
        }

        for (PublishDisposable<T> s : subscribers.getAndSet(EMPTY_TERMINATED)) {
            s.emitComplete();
        }
    }

    @Override
    public boolean hasObservers() {
        return subscribers.get().length != 0;
    }

    @Override
    @Nullable
    public Throwable getThrowable() {
        if (subscribers.get() == EMPTY_TERMINATED) {
            return throwable;
        }
        return null;
    }

    @Override
    public boolean hasComplete() {
        // A terminated subject with no stored error has completed, because the onComplete path
        // never sets throwable.
        return subscribers.get() == EMPTY_TERMINATED && throwable == null;
    }

    @Override
    public boolean hasThrowable() {
        return subscribers.get() == EMPTY_TERMINATED && throwable != null;
    }

    /**
     * A per-observer handle whose AtomicBoolean value becomes true once it is disposed; it
     * declares serialVersionUID because AtomicBoolean is Serializable.
     */
    public final static class PublishDisposable<T> extends AtomicBoolean implements Disposable {

        public static final long serialVersionUID = 3562861878281475070L;

        public final Observer<? super T> downstream;

        public final PublishSubject<T> parent;

        public PublishDisposable(final Observer<? super T> actual, final PublishSubject<T> parent) {
            this.downstream = actual;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            // compareAndSet lets only the first dispose call unregister the handle from the
            // parent.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }

        public void emitComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        public void emitError(Throwable t) {
            // An error for a disposed observer goes to RxJavaPlugins instead of being lost.
            if (get()) {
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }

        public void emitNext(final T t) {
            if (!get()) {
                downstream.onNext(t);
            }
        }
    }
}
