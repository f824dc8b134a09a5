package app.ui;

import app.ui.hg0;
import app.ui.wx;

@ApiLevel(21)
public final class ImageCaptureCallback extends androidx.camera.core.OooO0oO {

    @Override
    @Nullable3
    public androidx.camera.core.OooOO0 OooO0Oo(@hg0 CaptureRequest2 captureRequest) {
        return captureRequest.getImage();
    }

    @Override
    public void OooO0oO() {
    }

    @Override
    public void OooOOOO(@hg0 androidx.camera.core.OooOO0 image) {
        // The callback runs on a direct executor. Only the failure path closes the image in this
        // class.
        wx.OooO0O0(OooO0o0(image),
                new ResultCallback5<Void>() {
                    // Release the image when saving fails.
                    @Override
                    public void onError(@hg0 Throwable throwable) {
                        image.close();
                    }

                    @Override
                    public void onSuccess(Void result) {
                    }
                }, DirectExecutors.directExecutor());
    }
}
