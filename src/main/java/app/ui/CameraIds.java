/*
 * Builds the list of camera ids a caller may use. With no filter every id reported by the
 * CameraCompat is returned. With a filter, one id may first be dropped by findCameraIdForFacing,
 * the rest become CameraItems through the context, the filter picks from them, and ids are read
 * back from the chosen items. CameraException is formatted and wrapped, and CameraStateException
 * is wrapped, both in WrappedException2.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RequiresApi(21)
public class CameraIds {
    public static List<String> getFilteredCameraIds(
            @NonNull CameraContext ctx,
            @Nullable CameraFilter2 filter) throws WrappedException2 {
        try {
            final List<String> cameraIds = new ArrayList<>();
            final List<String> availableCameraIds =
                    Arrays.asList(ctx.getCameraCompat().getCameraIdList());

            // Without a filter the ids keep the order the compat layer reported.
            if (filter == null) {
                for (String id : availableCameraIds) {
                    cameraIds.add(id);
                }
            } else {
                // Id of a camera to leave out for the requested lens facing
                String cameraIdForLensFacing = null;
                try {
                    // A null facing makes findCameraIdForFacing return null, so no id is skipped.
                    final Integer lensFacing = filter.getFacing();
                    cameraIdForLensFacing =
                            findCameraIdForFacing(
                                    ctx.getCameraCompat(), lensFacing, availableCameraIds);
                } catch (IllegalStateException e) {
                    // No camera is left out
                }

                final List<CameraItem> candidates = new ArrayList<>();
                for (String id : availableCameraIds) {
                    // equals against a null id is false, so every id becomes a candidate when none
                    // was found to skip.
                    if (id.equals(cameraIdForLensFacing)) {
                        continue;
                    }
                    candidates.add(ctx.getCameraItem(id));
                }

                // The filter decides both the subset and the order of the returned ids.
                final List<CameraItem> result = filter.apply(candidates);

                for (CameraItem cameraItem : result) {
                    // Each item returned by the filter must be a CameraIdItem, or this cast throws
                    // ClassCastException.
                    final CameraIdItem idCameraItem = (CameraIdItem) cameraItem;
                    cameraIds.add(idCameraItem.getCameraId());
                }
            }
            return cameraIds;
        } catch (CameraException e) {
            // CameraException is turned into a message by ThrowableFormatter before wrapping,
            // while CameraStateException is wrapped directly.
            throw new WrappedException2(ThrowableFormatter.format(e));
        } catch (CameraStateException e) {
            throw new WrappedException2(e);
        }
    }

    public static String findCameraIdForFacing(
            CameraCompat cameraManager, Integer lensFacing, List<String> cameraIds)
            throws CameraException {
        // A null facing, or any value other than back or front, leads to null.
        if (lensFacing == null) {
            return null;
        }

        String matchingCameraId = null;
        // When ids "0" and "1" both exist, id 0 is taken as back facing and id 1 as front
        // facing; the id of the opposite facing is returned.
        if (cameraIds.contains("0") && cameraIds.contains("1")) {
            if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                if (cameraManager
                        .getCameraCharacteristics("0")
                        .get(CameraCharacteristics.LENS_FACING) ==
                        CameraCharacteristics.LENS_FACING_BACK) {
                    matchingCameraId = "1";
                }
            } else if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                if (cameraManager
                        .getCameraCharacteristics("1")
                        .get(CameraCharacteristics.LENS_FACING) ==
                        CameraCharacteristics.LENS_FACING_FRONT) {
                    matchingCameraId = "0";
                }
            }
        }
        // Example: ids ["0","1","2"], lensFacing LENS_FACING_BACK, and camera 0 reporting back
        // gives "1". If camera 0 reports front, or "1" is absent, the result is null.
        return matchingCameraId;
    }

}
