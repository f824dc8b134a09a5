/*
 * Camera capture callback for API 21 and up. OooO0Oo hands back the image held by the capture
 * request. OooOOOO passes OooO0o0 of each delivered image to wx.OooO0O0, with a result callback
 * that a direct executor runs inline.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import app.ui.wx;

@RequiresApi(21)
public final class ImageCaptureCallback extends androidx.camera.core.OooO0oO {

    @Override
    @Nullable
    public androidx.camera.core.OooOO0 OooO0Oo(@NonNull CaptureRequest2 captureRequest) {
        // May be null, as the @Nullable return marks.
        return captureRequest.getImage();
    }

    @Override
    public void OooO0oO() {
    }

    @Override
    public void OooOOOO(@NonNull androidx.camera.core.OooOO0 image) {
        // The image is closed only in the error branch; the success branch leaves it open.
        wx.OooO0O0(OooO0o0(image),
                new ResultCallback5<Void>() {
                    // Release the image when saving fails.
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        image.close();
                    }

                    @Override
                    public void onSuccess(Void result) {
                    }
                }, DirectExecutors.directExecutor());
    }
}
