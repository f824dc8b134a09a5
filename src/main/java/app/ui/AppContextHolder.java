/*
 * Holds one optional Android Context and tells registered listeners whenever a context is
 * attached. The copy-on-write set lets attachContext iterate while other threads add or remove
 * listeners, and the volatile field makes the latest context visible across threads.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AppContextHolder {
    @Nullable
    public volatile Context context;
    @NotNull
    public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public final void addListener(@NotNull ContextListener listener) {
        Intrinsics.checkNotNull(listener, "listener");

        // Reading the field once into a local keeps the null check and the callback on the same
        // value if another thread changes it; late listeners thus get the current context at once.
        Context context = this.context;
        if (context != null) {
            listener.onContextAttached(context);
        }

        this.listeners.add(listener);
    }

    public final void clearContext() {
        // Listeners get no callback on clearing.
        this.context = null;
    }

    public final void attachContext(@NotNull Context context) {
        Intrinsics.checkNotNull(context, "context");
        this.context = context;

        for (ContextListener listener : this.listeners) {
            listener.onContextAttached(context);
        }
    }

    @Nullable
    public final Context getContext() {
        return this.context;
    }

    public final void removeListener(@NotNull ContextListener listener) {
        Intrinsics.checkNotNull(listener, "listener");
        this.listeners.remove(listener);
    }
}
