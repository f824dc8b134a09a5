/*
 * Lazy value published without locking: getValue runs the initializer and stores its result with
 * compareAndSet on the volatile value field. Callers that race on first access may each run the
 * initializer, but only the first stored result is kept and every caller returns that one. The
 * initializer is dropped after a successful store. Serialization replaces the object with an
 * InitializedLazy holding the value.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;


public final class SafeLazy<T> implements Lazy<T>, Serializable {

    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final AtomicReferenceFieldUpdater<SafeLazy<?>, Object> VALUE_UPDATER;

    @Nullable
    public volatile Function0<? extends T> initializer;

    // Holds the computed value; VALUE_UPDATER finds this field by its name.
    @Nullable
    public volatile Object Oooo0O0;

    @NotNull
    public final Object lock;

    static {
        VALUE_UPDATER = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "Oooo0O0");
    }

    public SafeLazy(@NotNull Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.Oooo0O0 = UninitializedValue.UNINITIALIZED;
        this.lock = this.Oooo0O0;
    }

    public final Object writeReplace() {
        // Calls getValue, so serializing an uninitialized instance runs the initializer first.
        return new InitializedLazy(getValue());
    }

    @Override
    public boolean OooO0O0() {
        return this.Oooo0O0 != UninitializedValue.UNINITIALIZED;
    }

    @Override
    public T getValue() {
        T t = (T) this.Oooo0O0;
        Object obj = UninitializedValue.UNINITIALIZED;
        if (t != obj) {
            return t;
        }
        Function0<? extends T> function0 = this.initializer;
        // A null initializer means another thread already stored a value and cleared it; the value
        // was set before the initializer was nulled, so the read below sees it.
        if (function0 != null) {
            T tInvoke = function0.invoke();
            // Only the thread whose compareAndSet moves the field off the sentinel keeps its
            // result; a losing thread discards its own value and returns the winner's.
            if (VALUE_UPDATER.compareAndSet(this, obj, tInvoke)) {
                this.initializer = null;
                return tInvoke;
            }
        }
        return (T) this.Oooo0O0;
    }

    @Override
    @NotNull
    public String toString() {
        // Checks OooO0O0 first, so printing an unset instance never triggers the initializer.
        return OooO0O0() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
