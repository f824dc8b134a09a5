/*
 * Reimplements LiveData's observer bookkeeping and dispatch so that a value can act as a one-shot
 * or limited-replay event instead of persistent state. Values enter through setValue, which runs
 * on the main thread and blocks a background caller until done, or through postValue, which is
 * coalesced onto the main thread. setValueInternal then bumps version, stores data and walks each
 * registered wrapper through considerNotify. Observers are held as lifecycle-bound, always-active
 * or manager-bound wrappers in one shared map, and mode decides when data is reset to NOT_SET
 * after delivery. Registration and removal calls made off the main thread are re-posted to the
 * main looper.
 */
package com.prilara.im.base.utilExt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.Map;


public class EventLiveData<T> extends MutableLiveData<T> {
    /**
     * The version counter and each wrapper's lastVersion both start here, so a wrapper registered
     * before any set sees -1 >= -1 and gets nothing; the first set makes version 0 and delivers.
     */
    public static final int START_VERSION = -1;
    public static final int NO_VERSION = -1;

    /**
     * Sentinel that tells "no value" apart from a stored null; considerNotify skips delivery while
     * data holds it.
     */
    public static final Object NOT_SET = new Object();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final Object dataLock = new Object();
    /**
     * Keyed by the caller's observer, with one wrapper per observer; SafeIterableMap lets dispatch
     * and removeObservers iterate while entries are removed.
     */
    public SafeIterableMap<Observer<? super T>, ObserverWrapper> observers = new SafeIterableMap<>();
    /**
     * Number of wrappers whose active flag is true, kept by ObserverWrapper.setActive.
     */
    public int activeCount = 0;

    /**
     * {@link #MODE_NORMAL}、{@link #MODE_STICKY} 或者自定义的 sticky 次数
     */
    public int mode;

    /**
     * Current value or NOT_SET; the clearSticky methods reset it according to mode.
     */
    public volatile Object data = NOT_SET;
    /**
     * NOT_SET here means no postValueTask is queued.
     */
    public volatile Object pendingData = NOT_SET;
    public int version = START_VERSION;

    /**
     * Takes the pending value and resets it under the lock before dispatching, so a postValue
     * racing with this task sees NOT_SET and queues a fresh task instead of having its value
     * dropped.
     */
    public final Runnable postValueTask = new Runnable() {
        @Override
        public void run() {
            Object newValue;
            synchronized (dataLock) {
                newValue = pendingData;
                pendingData = NOT_SET;
            }
            dispatchValue(EventLiveData.this, newValue);
        }
    };

    /**
     * 非 sticky
     */
    public static final int MODE_NORMAL = 0;

    /**
     * 值被观察者收到之前保持 sticky
     */
    public static final int MODE_STICKY = -2;

    /**
     * sticky 有且只能使用一次
     */
    public boolean stickyPending = false;

    /**
     * Set while setValueInternal dispatches; lets clearStickyAfterObserve tell a delivery during
     * dispatch from one to a newly registered observer, and lets nested sets skip the
     * end-of-dispatch clearing.
     */
    public boolean inDispatch = false;

    public EventLiveData(int mode) {
        this.mode = mode;
    }

    /**
     * Passing false makes lifecycle-bound observers active only while their owner is at least
     * STARTED.
     */
    public EventLiveData(int mode, boolean active) {
        this.mode = mode;
        this.allowActive = active;
    }

    /**
     * Mode -1 matches none of the clearing rules (not 0, not -2, not positive), so data is never
     * reset and the value behaves like ordinary LiveData state.
     */
    public EventLiveData() {
        this.mode = -1;
    }

    private static void assertMainThread(String methodName) {
        if (!isMainThread()) {
            throw new IllegalStateException(
                    "Cannot invoke " + methodName + " on a background" + " thread");
        }
    }

    public static boolean getAllowActive(EventLiveData liveData) {
        return liveData.allowActive;
    }

    /**
     * {@code true} by default
     */
    public boolean allowActive = true;

    public static void dispatchValue(EventLiveData liveData, Object newValue) {
        liveData.setValueInternal(newValue);
    }

    @Override
    public boolean hasObservers() {
        return observers.size() > 0;
    }

    public static void postToMain(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Runs on the main thread for setValueBlocking; notify sits in finally so the waiting thread
     * is released even if an observer throws.
     */
    public static void setValueAndNotify(EventLiveData liveData, Object value) {
        synchronized (liveData) {
            try {
                liveData.setValueInternal(value);
            } finally {
                liveData.notify();
            }
        }
    }

    /**
     * From a background thread the monitor is held while posting and released only by wait, so
     * setValueAndNotify cannot enter its synchronized block and notify before this thread is
     * waiting.
     */
    public static <T> void setValueBlocking(EventLiveData<T> liveData, T value) {
        if (liveData == null) {
            return;
        }
        if (isMainThread()) {
            liveData.setValueInternal(value);
        } else {
            Runnable runnable = () -> setValueAndNotify(liveData, value);
            synchronized (liveData) {
                postToMain(runnable);
                try {
                    liveData.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Nullable
    @Override
    public T getValue() {
        final Object value = data;
        // A cleared event and a stored null both come back as null.
        return value != NOT_SET ? (T) value : null;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // The call is re-posted and returns at once, so the observer is not yet registered when
        // observe returns.
        if (!isMainThread()) {
            postToMain(() -> {
                observe(owner, observer);
            });
            return;
        }
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // ignore
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        // Adding the same observer again with the same owner does nothing; with another owner it
        // throws.
        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }

        // Registration uses one unit of replay budget before setActive may deliver, so with mode 2
        // the second observer registered after a set is the last to receive that value.
        decrementBudget();
        wrapper.setActive(wrapper.shouldBeActive());
        // Lifecycle registration comes last; addObserver then sends state events to the wrapper,
        // which re-checks whether it should be active.
        owner.getLifecycle().addObserver(wrapper);
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        if (!isMainThread()) {
            postToMain(() -> {
                observeForever(observer);
            });
            return;
        }
        AlwaysActiveObserver wrapper = new AlwaysActiveObserver(observer);
        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        // An observer already bound to a lifecycle or manager cannot also observe forever; an
        // existing always-active registration is left as is.
        if (existing instanceof EventLiveData.LifecycleBoundObserver
                || existing instanceof EventLiveData.ManagerBoundObserver) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }

        decrementBudget();
        wrapper.setActive(true);
    }

    @Override
    public void onInactive() {
    }

    @Override
    public void onActive() {
    }


    @Override
    public void postValue(T value) {
        boolean postTask;
        synchronized (dataLock) {
            // Only the first post since the last drain queues the task; later posts overwrite
            // pendingData, so posting 1, 2, 3 before the main thread runs delivers only 3.
            postTask = pendingData == NOT_SET;
            pendingData = value;
        }
        if (!postTask) {
            return;
        }
        postToMain(postValueTask);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        if (!isMainThread()) {
            postToMain(() -> {
                removeObserver(observer);
            });
            return;
        }
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) {
            return;
        }
        // Unhooks the wrapper from its lifecycle or manager; deactivating then fires onInactive if
        // it was the last active wrapper.
        removed.detachObserver();
        removed.setActive(false);
    }


    @Override
    public void setValue(T value) {
        // Calling from a background thread therefore waits until observers on the main thread have
        // run.
        setValueBlocking(this, value);
    }

    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        if (!isMainThread()) {
            postToMain(() -> {
                removeObservers(owner);
            });
            return;
        }
        // SafeIterableMap iteration tolerates the removals that removeObserver makes inside this
        // loop.
        for (Map.Entry<Observer<? super T>, ObserverWrapper> entry : observers) {
            if (entry.getValue().isAttachedTo(owner)) {
                removeObserver(entry.getKey());
            }
        }
    }

    /**
     * Runs once after the outermost dispatch: normal mode always drops the value; sticky mode
     * drops it only if some observer took it during dispatch, otherwise keeps it for the first
     * observer registered later.
     */
    public final void clearStickyAfterDispatch() {
        if (mode == MODE_NORMAL) {
            data = NOT_SET;
        } else if (mode == MODE_STICKY && !stickyPending) {
            data = NOT_SET;
        }
    }

    @SuppressWarnings("unchecked")
    public final void clearData() {
        data = NOT_SET;
    }

    public void clearDataAsync() {
        postToMain(() -> clearData());
    }

    /**
     * Runs after each delivery: positive mode clears once registrations have used up the budget;
     * sticky mode clears at once for a late observer, but during dispatch only marks the value
     * taken so other current observers still get it.
     */
    public final void clearStickyAfterObserve() {
        if (mode > 0 && remainingBudget < 1) {
            data = NOT_SET;
        } else if (mode == MODE_STICKY && stickyPending) {
            if (inDispatch) {
                stickyPending = false;
            } else {
                data = NOT_SET;
            }
        }
    }

    /**
     * lastVersion is updated before onChanged, so a set made inside onChanged restarts dispatch
     * without delivering the old version to this wrapper again.
     */
    public final void considerNotify(ObserverWrapper observerWrapper) {
        if (!observerWrapper.active) {
            return;
        }

        // Check latest state b4 dispatch. Maybe it changed state but we didn't get the event yet.
        //
        // we still first check observer.active to keep it as the entrance for events. So even if
        // the observer moved to an active state, if we've not received that event, we better not
        // notify for a more predictable notification order.
        if (!observerWrapper.shouldBeActive()) {
            observerWrapper.setActive(false);
            return;
        }
        if (observerWrapper.lastVersion >= version) {
            return;
        }
        if (data != NOT_SET) {
            observerWrapper.lastVersion = version;
            observerWrapper.observer.onChanged((T) data);
            clearStickyAfterObserve();
        }

    }

    /**
     * Only registrations consume the budget; deliveries to observers present at set time do not.
     */
    public final void decrementBudget() {
        if (mode > 0) {
            remainingBudget--;
        }
    }

    public int remainingBudget = 0;

    /**
     * A dispatch started while one is running only sets dispatchInvalidated; the running loop
     * breaks and restarts over every observer, and iteratorWithAdditions also reaches observers
     * added mid-loop.
     */
    public void dispatchToObservers(@Nullable ObserverWrapper initiator) {
        if (dispatchingValue) {
            dispatchInvalidated = true;
            return;
        }
        dispatchingValue = true;
        do {
            dispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                for (Iterator<Map.Entry<Observer<? super T>, ObserverWrapper>> iterator =
                     observers.iteratorWithAdditions(); iterator.hasNext(); ) {
                    considerNotify(iterator.next().getValue());
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (dispatchInvalidated);
        dispatchingValue = false;
    }

    public final void observeWithManager(ObserverManager manager, Observer observer) {
        observeInManager(manager, observer);
    }

    public void observeInManager(final @NonNull ObserverManager ObserverManager, final @NonNull Observer<? super T> observer) {
        if (!isMainThread()) {
            postToMain(() -> {
                observeWithManager(ObserverManager, observer);
            });
            return;
        }
        ManagerBoundObserver wrapper = new ManagerBoundObserver(ObserverManager, observer);
        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        // Re-registering the same observer with the same manager does nothing; with another
        // manager it throws.
        if (existing != null && !ObserverManager.containsObserver((ManagerBoundObserver) existing)) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different manager");
        }
        if (existing != null) {
            return;
        }

        decrementBudget();
        wrapper.setActive(true);
        // The manager records the wrapper so removeAllObservers can later unregister it.
        ObserverManager.addObserver(wrapper);
    }

    /**
     * Nested calls from inside onChanged bump version and restart dispatch, but only the outermost
     * call runs clearStickyAfterDispatch, after inDispatch is restored.
     */
    public final void setValueInternal(T value) {
        version += 1;
        data = value;
        boolean outerDispatch = inDispatch;
        inDispatch = true;
        try {
            // Each set refills the budget to mode and re-arms sticky mode.
            if (mode > 0) {
                remainingBudget = mode;
            } else if (mode == MODE_STICKY) {
                stickyPending = true;
            }
            dispatchToObservers(null);
        } finally {
            inDispatch = outerDispatch;
        }
        if (!outerDispatch) {
            clearStickyAfterDispatch();
        }
    }

    public boolean dispatchingValue;
    @SuppressWarnings("FieldCanBeLocal")
    public boolean dispatchInvalidated;


    public abstract class ObserverWrapper {
        public final Observer<? super T> observer;
        public boolean active;
        public int lastVersion = START_VERSION;

        public ObserverWrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        public abstract boolean shouldBeActive();

        public boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        public void detachObserver() {
        }

        /**
         * activeCount is shared by every wrapper: onActive fires on 0 to 1, onInactive on 1 to 0,
         * and becoming active dispatches to this wrapper only.
         */
        public void setActive(boolean newActive) {
            if (newActive == active) {
                return;
            }
            // immediately set active state, so we'd never dispatch anything to inactive
            // owner
            active = newActive;
            // 第一个激活的
            boolean wasInactive = activeCount == 0;
            activeCount += active ? 1 : -1;
            if (wasInactive && active) {
                onActive();
            }
            if (activeCount == 0 && !active) {
                onInactive();
            }
            if (active) {
                dispatchToObservers(this);
            }
        }
    }

    public class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        @NonNull
        public final LifecycleOwner owner;

        public LifecycleBoundObserver(@NonNull LifecycleOwner owner, Observer<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        public boolean shouldBeActive() {
            // With allowActive true the wrapper is active in any state before DESTROYED, including
            // CREATED; with false it needs at least STARTED.
            return getAllowActive(EventLiveData.this) && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED
                    || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // A destroyed owner removes the observer entirely, which also unregisters this wrapper
            // from the lifecycle.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            setActive(shouldBeActive());
        }

        @Override
        public boolean isAttachedTo(LifecycleOwner owner) {
            return this.owner == owner;
        }

        @Override
        public void detachObserver() {
            owner.getLifecycle().removeObserver(this);
        }
    }

    public class AlwaysActiveObserver extends ObserverWrapper {

        public AlwaysActiveObserver(Observer<? super T> observer) {
            super(observer);
        }

        @Override
        public boolean shouldBeActive() {
            return true;
        }
    }

    public class ManagerBoundObserver extends ObserverWrapper {
        public ObserverManager ObserverManager;

        public ManagerBoundObserver(ObserverManager ObserverManager, Observer<? super T> observer) {
            super(observer);
            this.ObserverManager = ObserverManager;
        }

        @Override
        public void detachObserver() {
            ObserverManager.removeObserver(this);
        }

        @Override
        public boolean shouldBeActive() {
            return true;
        }

        /**
         * Via detachObserver this also takes the wrapper out of its manager's set.
         */
        public void removeWrappedObserver() {
            removeObserver(this.observer);
        }
    }
}
