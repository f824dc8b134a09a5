/*
 * Runs a camera view as a state machine. Three CaptureState objects, for preview, photo and video,
 * are each built with a reference to this manager, and preview is made current at construction.
 * Every CaptureState call made on the manager goes straight to whichever state is current, so one
 * call can behave differently depending on the mode. The current state changes only through
 * setCurrentState. Getters expose the context, the callback and each of the three states.
 */
package app.ui;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

public class CameraStateManager implements CaptureState {
   public Context context;
   public CameraViewCallback callback;
   /**
    * Receives every delegated call. It starts as previewState and is replaced only by
    * setCurrentState.
    */
   public CaptureState currentState;
   public CaptureState photoState;
   public CaptureState videoState;
   public CaptureState previewState;

   /**
    * The states are created before currentState is assigned, so previewState already exists when
    * it is made current. The callback is stored last. The states get this manager in an unfinished
    * condition, with callback still unset while their constructors run.
    */
   public CameraStateManager(Context context, CameraViewCallback callback, com.cjt2325.cameralibrary.OooO00o.OooO0Oo cameraCallback) {
      this.context = context;
      this.previewState = new PreviewState(this);
      this.photoState = new PhotoState(this);
      this.videoState = new VideoState(this);
      this.currentState = this.previewState;
      this.callback = callback;
   }

   @Override
   public void start(SurfaceHolder holder, float ratio) {
      // Like every override below, this does no work of its own and simply forwards to the current
      // state with the same arguments.
      this.currentState.start(holder, ratio);
   }

   @Override
   public void switchCamera(SurfaceHolder holder, float ratio) {
      this.currentState.switchCamera(holder, ratio);
   }

   @Override
   public void record(Surface surface, float ratio) {
      this.currentState.record(surface, ratio);
   }

   @Override
   public void restart() {
      this.currentState.restart();
   }

   @Override
   public void zoom(float distance, int type) {
      this.currentState.zoom(distance, type);
   }

   @Override
   public void flash(String mode) {
      this.currentState.flash(mode);
   }

   @Override
   public void capture() {
      this.currentState.capture();
   }

   @Override
   public void stopRecord(boolean isShort, long time) {
      this.currentState.stopRecord(isShort, time);
   }

   @Override
   public void cancel(SurfaceHolder holder, float ratio) {
      this.currentState.cancel(holder, ratio);
   }

   @Override
   public void focus(float x, float y, com.cjt2325.cameralibrary.OooO00o.OooO0o focusCallback) {
      this.currentState.focus(x, y, focusCallback);
   }

   public CaptureState getPhotoState() {
      return this.photoState;
   }

   public CaptureState getVideoState() {
      return this.videoState;
   }

   public CaptureState getPreviewState() {
      return this.previewState;
   }

   public Context getContext() {
      return this.context;
   }

   public CaptureState getCurrentState() {
      return this.currentState;
   }

   public CameraViewCallback getCallback() {
      return this.callback;
   }

   /**
    * Takes effect from the next delegated call on. The argument is not checked against the three
    * held states.
    */
   public void setCurrentState(CaptureState state) {
      this.currentState = state;
   }

   @Override
   public void confirm() {
      this.currentState.confirm();
   }

   @Override
   public void stop() {
      this.currentState.stop();
   }
}
