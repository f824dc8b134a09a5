/*
 * Declares a camera that exposes its control and info through internal accessors, takes use cases
 * on and off, opens, closes and releases, and publishes its lifecycle as a stream of CameraState
 * values. Default methods route the public control and info getters to the internal ones, report
 * an empty configuration, and present the camera as a set holding only itself.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

@RequiresApi(21)
public interface CameraController extends CameraHandle, androidx.camera.core.OooOOoo.OooO0Oo {
   @Override
   @NonNull
   default CameraControlBase getControl() {
      return getInternalControl();
   }

   @Override
   @NonNull
   default CameraConfiguration getConfiguration() {
      return CameraConfigurations.empty();
   }

   @Override
   @NonNull
   default CameraInfoBase getInfo() {
      return getInternalInfo();
   }

   @Override
   @NonNull
   default LinkedHashSet<CameraController> getCameraSet() {
      // A fresh set is built on each call, so a caller that adds to or clears it does not change
      // what any later call returns.
      return new LinkedHashSet<>(Collections.singleton(this));
   }

   /**
    * The given configuration is dropped, so getConfiguration keeps returning the empty one unless
    * an implementer overrides both methods.
    */
   @Override
   default void setConfiguration(@Nullable CameraConfiguration configuration) {
   }

   default void setActiveMode(boolean enabled) {
   }

   @NonNull
   InternalCameraControl getInternalControl();

   @NonNull
   ValueStream<CameraState> getStateStream();

   void attach(@NonNull Collection<androidx.camera.core.OooOOoo> useCases);

   @NonNull
   InternalCameraInfo getInternalInfo();

   void detach(@NonNull Collection<androidx.camera.core.OooOOoo> useCases);

   void close();

   void open();

   @NonNull
   ListenableFuture<Void> release();

   /**
    * The active flag is true for OPENING, OPEN, CLOSING and RELEASING, and false for PENDING_OPEN,
    * CLOSED and RELEASED.
    */
   public static enum CameraState {
      PENDING_OPEN(false),
      OPENING(true),
      OPEN(true),
      CLOSING(true),
      CLOSED(false),
      RELEASING(true),
      RELEASED(false);

      public final boolean active;

      private CameraState(boolean active) {
         this.active = active;
      }

      public boolean getActive() {
         return this.active;
      }
   }
}
