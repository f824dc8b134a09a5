/*
 * Turns raw device orientation degrees from an Android OrientationEventListener into four rotation
 * steps and sends each change to registered listeners, each on its own Executor. The map of
 * registrations is guarded by mLock; the sensor callback copies it under the lock and dispatches
 * outside it. Adding a listener enables the sensor, and removing the last one disables it. Each
 * registration carries an enabled flag, so tasks already queued on an executor are dropped after
 * removal.
 */
package app.ui;

import androidx.annotation.GuardedBy;
import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi(21)
public final class OrientationManager {

    public interface OrientationListener {
        void onOrientationChanged(int orientation);
    }

    @ScaleLevel
    public boolean mIgnoreCanDetect = false;

    public final Object mLock;

    @ScaleLevel
    @NonNull
    @GuardedBy("mLock")
    public final OrientationEventListener mOrientationListener;

    @NonNull
    @GuardedBy("mLock")
    public final Map<OrientationListener, ListenerRegistration> mListeners;

    public OrientationManager(@NonNull Context context) {
        mLock = new Object();
        mListeners = new HashMap<>();
        mOrientationListener = new OrientationEventListener(context) {

            private static final int UNKNOWN_ORIENTATION = -1;
            // Remembers the last rotation sent, so listeners hear only changes of step, not every
            // degree update.
            private int mLastRotation = UNKNOWN_ORIENTATION;

            @Override
            public void onOrientationChanged(int i) {
                // A value of -1 means no orientation is known, so the last rotation is kept and
                // nothing is sent.
                if (i == UNKNOWN_ORIENTATION) {
                    return;
                }
                int rotation = orientationToRotation(i);
                if (mLastRotation != rotation) {
                    mLastRotation = rotation;
                    List<ListenerRegistration> listenerRegistrations;
                    synchronized (mLock) {
                        listenerRegistrations = new ArrayList<>(mListeners.values());
                    }
                    if (!listenerRegistrations.isEmpty()) {
                        for (ListenerRegistration listenerRegistration : listenerRegistrations) {
                            listenerRegistration.onRotationChanged(rotation);
                        }
                    }
                }
            }
        };
    }

    @ScaleLevel
    public static int orientationToRotation(int orientation) {
        int rotation;
        if (orientation >= 315 || orientation < 45) {
            rotation = 0;
        } else if (orientation >= 225) {
            rotation = 1;
        } else if (orientation >= 135) {
            rotation = 2;
        } else {
            rotation = 3;
        }
        return rotation;
    }


    @MethodSuggestion
    public boolean addListener(@NonNull Executor executor, @NonNull OrientationListener listener) {
        synchronized (mLock) {
            if (mOrientationListener.canDetectOrientation() || mIgnoreCanDetect) {
                // Registering the same listener again replaces its registration in the map.
                mListeners.put(listener, new ListenerRegistration(listener, executor));
                mOrientationListener.enable();
                return true;
            } else {
                return false;
            }
        }
    }

    public void removeListener(@NonNull OrientationListener listener) {
        synchronized (mLock) {
            ListenerRegistration registration = mListeners.get(listener);
            if (registration != null) {
                registration.disable();
                mListeners.remove(listener);
            }
            // Runs even when the listener was not registered, so an empty map always stops the
            // sensor.
            if (mListeners.isEmpty()) {
                mOrientationListener.disable();
            }
        }
    }

    public static class ListenerRegistration {

        public final OrientationListener mListener;

        public final Executor mExecutor;

        public final AtomicBoolean mEnabled;

        public ListenerRegistration(OrientationListener listener, Executor executor) {
            mListener = listener;
            mExecutor = executor;
            mEnabled = new AtomicBoolean(true);
        }

        public void disable() {
            mEnabled.set(false);
        }

        /**
         * Checks the flag on the executor's thread, so a removal that happens after the task was
         * queued still suppresses the call.
         */
        public final void dispatch(int rotation) {
            if (mEnabled.get()) {
                mListener.onOrientationChanged(rotation);
            }
        }

        public void onRotationChanged(final int rotation) {
            mExecutor.execute(() -> dispatch(rotation));
        }
    }
}
