package app.ui;

@MinApi(21)
@RestrictedTo(RestrictedTo.Scope.LIBRARY_GROUP)
public interface CaptureRequester {
  /**
   * Marked non-null, so implementations must always return a request.
   */
  @NonNullable
  CaptureRequest2 createRequest(
      int template, int targetRotation, int maxFps, int surfaceTextureHashCode, long oldRequestId);
}
