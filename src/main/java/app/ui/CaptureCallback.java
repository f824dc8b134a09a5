/*
 * Event contract for an image capture: start and stop carry the captured image, success and error
 * carry capture results, and cancel carries nothing.
 */
package app.ui;


import androidx.annotation.NonNull;
public interface CaptureCallback {

    @CallbackMethod
    void onCaptureError(@NonNull androidx.camera.core.OooOO0 throwable);

    @CallbackMethod
    void onStop(@NonNull CapturedImage image);

    @CallbackMethod
    void onCaptureSuccess(@NonNull androidx.camera.core.OooO.OooOo00 outputResult);

    @CallbackMethod
    void onStart(@NonNull CapturedImage image);

    @CallbackMethod
    void onCancel();

    boolean isActive();

}
