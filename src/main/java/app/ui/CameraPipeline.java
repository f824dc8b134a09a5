/*
 * Declares a camera source that can be tested against a CameraFilter2 and that lists its candidate
 * CameraItems.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import java.util.List;

@RequiresApi(21)
public interface CameraPipeline {
    boolean matches(@NonNull CameraFilter2 filter) throws CameraSourceException;
    @NonNull
    List<CameraItem> getCandidates();
}
