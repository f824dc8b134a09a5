/*
 * Declares a library-group interface with one callback that receives an OooOOo result and one that
 * receives an OooOOo0 failure.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.camera.core.OooOOo;
import androidx.camera.core.OooOOo0;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CameraCallback {
    public void onImageReady(@NonNull OooOOo image);

    public void onImageFailed(@NonNull OooOOo0 error);
}
