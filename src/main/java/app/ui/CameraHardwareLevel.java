/*
 * Camera filter that lets every camera through, with static and instance queries about camera
 * hardware level.
 */
package app.ui;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.hardware.camera2.CameraCharacteristics;
import java.util.List;

/**
 * Both hardware-level methods return fixed values, false and 2, for every camera.
 */
@RequiresApi(21)
public class CameraHardwareLevel implements CameraFilter {
   @NonNull
   @Override
   public List<CameraInfo> filter(@NonNull List<CameraInfo> cameraInfos) {
      // Returns the same list it received, so no camera is excluded.
      return cameraInfos;
   }
   public static boolean isLimitedHardware(@NonNull CameraCharacteristicsSource cameraCharacteristics) {
      Integer level = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
      return false;
   }

   public int getHardwareLevel() {
      return 2;
   }
}
