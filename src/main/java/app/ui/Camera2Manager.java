/*
 * Adapts the system CameraManager to CameraCompat.Impl. Availability callbacks are wrapped in
 * CameraCompat.AvailabilityWrapper and remembered in a map keyed by the caller's callback, so
 * unregistering finds, disables and removes the same wrapper that was registered. openCamera
 * routes state events through an executor wrapper. Calls to the system manager use the registry's
 * Handler. CameraAccessException is rethrown as CameraException. The registry field must be a
 * CallbackRegistry, which create supplies.
 */
package app.ui;

import androidx.annotation.GuardedBy;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.Manifest;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

@RequiresApi(21)
public class Camera2Manager implements CameraCompat.Impl {
    /**
     * Shared state for one manager: the callback-to-wrapper map and the Handler given to every
     * system registration and open call.
     */
    public static final class CallbackRegistry {

        /**
         * Read and changed only inside synchronized blocks on this map itself. It holds at most
         * one wrapper per callback.
         */
        @GuardedBy("mWrapperMap")
        public final Map<CameraManager.AvailabilityCallback, CameraCompat.AvailabilityWrapper> callbackMap;
        public final Handler handler;

        public CallbackRegistry(@NonNull Handler handler) {
            callbackMap = new HashMap<>();
            this.handler = handler;
        }
    }

    public final CameraManager cameraManager;
    /**
     * Typed as Object but cast to CallbackRegistry in registerAvailabilityCallback, openCamera and
     * unregisterAvailabilityCallback. Passing any other object to the constructor makes those
     * calls throw ClassCastException.
     */
    public final Object registry;


    public Camera2Manager(@NonNull Context context, @Nullable Object callbackHolder) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        registry = callbackHolder;
    }

    public static Camera2Manager create(@NonNull Context context, @NonNull Handler compatHandler) {
        return new Camera2Manager(context,
                new CallbackRegistry(compatHandler));
    }

    @Override
    @NonNull
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void registerAvailabilityCallback(
            @NonNull Executor executor,
            @NonNull CameraManager.AvailabilityCallback callback) {
        // Checked at runtime because @NonNull is not enforced; a null executor is rejected before
        // any map change.
        if (executor == null) {
            throw new IllegalArgumentException("executor was null");
        }
        CameraCompat.AvailabilityWrapper
                wrapper = null;

        CallbackRegistry callbackRegistry = (CallbackRegistry) registry;
        // With a null callback no map entry is made, and wrapper stays null when passed on below.
        if (callback != null) {
            synchronized (callbackRegistry.callbackMap) {
                wrapper = callbackRegistry.callbackMap.get(callback);

                // An existing wrapper is reused, so registering the same callback twice keeps the
                // first executor and one map entry. A later unregister then removes exactly the
                // wrapper the system holds.
                if (wrapper == null) {
                    wrapper = new CameraCompat.AvailabilityWrapper(executor, callback);
                    callbackRegistry.callbackMap.put(callback, wrapper);
                }
            }
        }
        // The system call runs outside the lock, with the registry's Handler, so the map lock is
        // never held across it.
        cameraManager.registerAvailabilityCallback(wrapper, callbackRegistry.handler);

    }

    @Override
    @NonNull
    public CameraCharacteristics getCameraCharacteristics(@NonNull String cameraId)
            throws CameraException {
        try {
            return cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            // Converts the platform's checked exception so callers handle only CameraException.
            throw CameraException.fromAccessException(e);
        }
    }

    @Override
    @RequiresPermission(value = Manifest.permission.CAMERA)
    public void openCamera(@NonNull String cameraId, @NonNull Executor executor,
                           @NonNull CameraDevice.StateCallback callback) throws CameraException {
        Preconditions3.checkNotNull(executor);
        Preconditions3.checkNotNull(callback);

        CallbackRegistry callbackRegistry = (CallbackRegistry) registry;
        try {
            // The state callback is wrapped so its events are delivered on the caller's executor.
            // The registry Handler is still given to the system call.
            cameraManager.openCamera(cameraId, new
                            CameraDeviceCallbacks.ExecutorStateCallback(executor, callback),
                    callbackRegistry.handler);
        } catch (CameraAccessException e) {
            throw CameraException.fromAccessException(e);
        }
    }

    @Override
    public void unregisterAvailabilityCallback(
            @NonNull CameraManager.AvailabilityCallback callback) {
        CameraCompat.AvailabilityWrapper wrapper = null;

        if (callback != null) {
            CallbackRegistry callbackRegistry = (CallbackRegistry) registry;
            synchronized (callbackRegistry.callbackMap) {
                // Lookup and removal are one step under the lock, so two concurrent unregisters
                // cannot both get the wrapper.
                wrapper = callbackRegistry.callbackMap.remove(callback);
            }
        }
        if (wrapper != null) {
            // The wrapper is disabled before the system unregister call. If the callback was never
            // registered, wrapper is null and null is passed to the system.
            wrapper.disable();
        }
        cameraManager.unregisterAvailabilityCallback(wrapper);
    }

    @Override
    @NonNull
    public String[] getCameraIdList() throws CameraException {
        try {
            // Returns the platform's id array as is; access errors become CameraException.
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw CameraException.fromAccessException(e);
        }
    }


}
