/*
 * Declares one factory call that builds a CaptureRequest2 from a template, rotation, max fps,
 * surface texture hash code and a previous request id.
 */
package app.ui;


import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
@RequiresApi(21)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CaptureRequester {
  @NonNull
  CaptureRequest2 createRequest(
      int template, int targetRotation, int maxFps, int surfaceTextureHashCode, long oldRequestId);
}
