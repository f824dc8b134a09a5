/*
 * Connects a view to the platform back-gesture dispatcher and forwards gestures to a listener. The
 * delegate is chosen once at construction from the SDK level. On API 34 and later it reports
 * gesture start, progress, cancel and invoke; on API 33 it reports only invoke; below 33 there is
 * no delegate and every call does nothing. Enable, disable and unregister are routed to the
 * delegate with the stored listener and view. A delegate holds at most one platform callback at a
 * time, and the register call that stores it fixes its priority.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Build;
import android.view.View;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BackCallbackHelper {

    /**
     * Null below API 33. In that case setCallbackEnabled and unregisterCallback return without
     * doing anything.
     */
    @Nullable
    public final BackCallback callback;

    @NonNull
    public final BackEventListener listener;

    @NonNull
    public final View view;

    @RequiresApi(33)
    public static class Api33Delegate implements BackCallback {

        @Nullable
        public OnBackInvokedCallback callback;

        public Api33Delegate() {
        }

        @Override // app.ui.BackCallbackHelper.BackCallback
        @MethodAnnotation
        public void register(@NonNull BackEventListener backEventListener, @NonNull View view, boolean z) {
            // When a callback is already held, register returns early. The priority chosen on the
            // first registration therefore stays until unregister clears the field.
            if (this.callback != null) {
                return;
            }
            OnBackInvokedDispatcher onBackInvokedDispatcherFindOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            // When no dispatcher is found, nothing is stored, so a later register call can try
            // again.
            if (onBackInvokedDispatcherFindOnBackInvokedDispatcher == null) {
                return;
            }
            // 1000000 is the overlay priority of OnBackInvokedDispatcher
            int i = z ? 1000000 : 0;
            OnBackInvokedCallback onBackInvokedCallbackCreateCallback = createCallback(backEventListener);
            // Storing the callback lets unregister find it later. The API 34 callback also checks
            // this field before forwarding events.
            this.callback = onBackInvokedCallbackCreateCallback;
            onBackInvokedDispatcherFindOnBackInvokedDispatcher.registerOnBackInvokedCallback(i, onBackInvokedCallbackCreateCallback);
        }

        public boolean hasRegisteredCallback() {
            return this.callback != null;
        }

        @Override // app.ui.BackCallbackHelper.BackCallback
        @MethodAnnotation
        public void unregister(@NonNull View view) {
            // When the dispatcher cannot be found, the field keeps its callback.
            // hasRegisteredCallback then stays true and later register calls return early.
            OnBackInvokedDispatcher onBackInvokedDispatcherFindOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
            if (onBackInvokedDispatcherFindOnBackInvokedDispatcher == null) {
                return;
            }
            onBackInvokedDispatcherFindOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.callback = null;
        }

        /**
         * On API 33 only the final back gesture reaches the listener. Api34Delegate overrides this
         * method to report the whole gesture.
         */
        public OnBackInvokedCallback createCallback(@NonNull BackEventListener backEventListener) {
            return backEventListener::onBackInvoked;
        }
    }

    /**
     * Reuses the API 33 registration and unregistration logic unchanged and swaps only the
     * callback that createCallback builds.
     */
    @RequiresApi(34)
    public static class Api34Delegate extends Api33Delegate {
        public Api34Delegate() {
            super();
        }

        @Override // app.ui.BackCallbackHelper.Api33Delegate
        public OnBackInvokedCallback createCallback(@NonNull final BackEventListener backEventListener) {
            return new OnBackAnimationCallback() {
                public void onBackCancelled() {
                    // Start, progress and cancel events that arrive after unregister cleared the
                    // field are dropped. onBackInvoked is forwarded without this check.
                    if (!Api34Delegate.this.hasRegisteredCallback()) {
                        return;
                    }
                    backEventListener.onBackCancelled();
                }

                public void onBackInvoked() {
                    backEventListener.onBackInvoked();
                }

                public void onBackProgressed(@NonNull BackEvent backEvent) {
                    if (!Api34Delegate.this.hasRegisteredCallback()) {
                        return;
                    }
                    // Each platform BackEvent is wrapped in a BackEventProgress before it reaches
                    // the listener.
                    backEventListener.onBackProgressed(new BackEventProgress(backEvent));
                }

                public void onBackStarted(@NonNull BackEvent backEvent) {
                    if (!Api34Delegate.this.hasRegisteredCallback()) {
                        return;
                    }
                    backEventListener.onBackStarted(new BackEventProgress(backEvent));
                }
            };
        }
    }

    public interface BackCallback {
        void register(@NonNull BackEventListener backEventListener, @NonNull View view, boolean z);

        void unregister(@NonNull View view);
    }

    /**
     * For a view that is also its own listener: the same object fills both roles.
     */
    public <T extends View & BackEventListener> BackCallbackHelper(@NonNull T t) {
        this(t, t);
    }

    @Nullable
    public static BackCallback createCallback() {
        // For example, SDK 34 or later gives Api34Delegate, SDK 33 gives Api33Delegate, and SDK 32
        // gives null.
        int i = Build.VERSION.SDK_INT;
        if (i >= 34) {
            return new Api34Delegate();
        }
        if (i >= 33) {
            return new Api33Delegate();
        }
        return null;
    }

    public void disableCallback() {
        setCallbackEnabled(false);
    }

    public void enableCallback() {
        setCallbackEnabled(true);
    }

    public boolean hasCallback() {
        return this.callback != null;
    }

    /**
     * The flag chooses the registration priority, not whether a callback exists. True registers at
     * overlay priority and false at the default of 0. Both paths call register, so neither removes
     * a callback that is already held.
     */
    public final void setCallbackEnabled(boolean z) {
        BackCallback backCallback = this.callback;
        if (backCallback != null) {
            backCallback.register(this.listener, this.view, z);
        }
    }

    /**
     * This is the only path that clears the delegate's callback. It is needed before a different
     * priority can take effect.
     */
    public void unregisterCallback() {
        BackCallback backCallback = this.callback;
        if (backCallback != null) {
            backCallback.unregister(this.view);
        }
    }

    /**
     * The delegate is created here from the running SDK level and is never replaced, so callback
     * stays null for the object's whole life below API 33.
     */
    public BackCallbackHelper(@NonNull BackEventListener backEventListener, @NonNull View view) {
        this.callback = createCallback();
        this.listener = backEventListener;
        this.view = view;
    }
}
