package app.ui;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

/**
 * Camera contract. The defaults expose the internal control and info objects and present this
 * camera as a set containing only itself.
 */
@MinApi(21)
public interface CameraController extends CameraHandle, androidx.camera.core.OooOOoo.OooO0Oo {
   @Override
   @NonNullRef
   default CameraControlBase getControl() {
      return getInternalControl();
   }

   @Override
   @NonNullRef
   default CameraConfiguration getConfiguration() {
      return CameraConfigurations.empty();
   }

   @Override
   @NonNullRef
   default CameraInfoBase getInfo() {
      return getInternalInfo();
   }

   @Override
   @NonNullRef
   default LinkedHashSet<CameraController> getCameraSet() {
      // A new set is built on each call, so changing it never affects this camera.
      return new LinkedHashSet<>(Collections.singleton(this));
   }

   /**
    * The configuration passed in is ignored, and getConfiguration always returns the empty one.
    */
   @Override
   default void setConfiguration(@Nullable3 CameraConfiguration configuration) {
   }

   default void setActiveMode(boolean enabled) {
   }

   @NonNullRef
   InternalCameraControl getInternalControl();

   @NonNullRef
   ValueStream<CameraState> getStateStream();

   void attach(@NonNullRef Collection<androidx.camera.core.OooOOoo> useCases);

   @NonNullRef
   InternalCameraInfo getInternalInfo();

   void detach(@NonNullRef Collection<androidx.camera.core.OooOOoo> useCases);

   void close();

   void open();

   @NonNullRef
   Future2<Void> release();

   /**
    * active is true for OPENING, OPEN, CLOSING and RELEASING. It is false for PENDING_OPEN, CLOSED
    * and RELEASED.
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
