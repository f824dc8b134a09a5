/*
 * Contract for a capture session that is configured, told when its surface changes and given a
 * preview size; by default close does nothing and releaseAsync returns
 * FutureHelpers.immediateFuture(null).
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import android.util.Size;
import android.view.Surface;

@RequiresApi(21)
public interface CaptureSession {
  default void close() {}

  @NonNull
  default ListenableFuture<Void> releaseAsync() {
    return FutureHelpers.immediateFuture(null);
  }

  void configure(@NonNull CaptureConfig config);

  void onSurfaceChanged(@NonNull Surface surface, int format);

  void setPreviewSize(@NonNull Size size);
}
