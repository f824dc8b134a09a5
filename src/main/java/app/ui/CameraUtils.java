/*
 * Helpers for the legacy android.hardware.Camera API, reached through a lazily created shared
 * instance. Size pickers sort the caller's list in place by width, take the first size wider than
 * a threshold whose aspect ratio is within 0.2 of the target, and otherwise fall back to the size
 * with the closest ratio. It also turns display rotation and sensor orientation into a display
 * angle, and reports with log lines whether a focus mode or image format is in a supported list.
 */
package app.ui;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraUtils {
    public static final String TAG = "JCameraView";
    public static CameraUtils instance;
    public SizeComparator sizeComparator;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static CameraUtils getInstance() {
        if (instance == null) {
            instance = new CameraUtils();
            return instance;
        } else {
            return instance;
        }
    }

    public CameraUtils() {
        sizeComparator = new SizeComparator();
    }

    /**
     * Orders sizes by width only. Sizes of equal width compare as 0, so the stable
     * Collections.sort keeps them in their input order.
     */
    public class SizeComparator implements Comparator<Camera.Size> {
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    public final boolean isAspectRatioMatch(Camera.Size size, float aspectRatio){
        // Example: 1920x1080 gives 1.777; against a target of 1.6 the difference is 0.177, which
        // is at most 0.2, so it matches.
        float ratio = (float)size.width / size.height;
        if (Math.abs(ratio - aspectRatio) <= 0.2){
            return true;
        } else {
            return false;
        }
    }

    public final Camera.Size getClosestAspectSize(List<Camera.Size> list, float aspectRatio) {
        int index = 0;
        // Starts at 100 so the first size sets the minimum. Strict < keeps the earliest size on
        // ties, and an empty list makes list.get(0) throw IndexOutOfBoundsException.
        float intervalMin = 100;
        for (int i = 0; i < list.size(); i++) {
            Camera.Size s = list.get(i);
            // Example: target 1.333 and size 1280x720 give 1.333 - 1.777 = -0.444, compared as
            // 0.444.
            float ratio = aspectRatio - (float)s.width/s.height;
            if (Math.abs(ratio) < intervalMin){
                intervalMin = Math.abs(ratio);
                index = i;
            }
        }
        return list.get(index);
    }

    public int getDisplayOrientation(Context context, int id) {
        Camera.CameraInfo info = new Camera.CameraInfo();

        Camera.getCameraInfo(id, info);

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int orientation = manager.getDefaultDisplay().getRotation();

        int degree = 0;
        // Maps the rotation constant to degrees; an unknown value keeps 0.
        switch (orientation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
            default:
                break;
        }

        // Front cameras add rotation and then take the mirror angle. Example: orientation 270 and
        // rotation 90 give (270+90)%360 = 0, then (360-0)%360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            degree = (info.orientation + degree) % 360;
            return (360 - degree) % 360;
        } else {
            // Back cameras subtract rotation, and +360 keeps the value non-negative. Example:
            // orientation 90 and rotation 270 give (90-270+360)%360 = 180.
            return (info.orientation - degree + 360) % 360;
        }
    }

    /**
     * Sorts the given list in place, so callers see it ordered by width afterwards. Example:
     * widths 640x480, 1280x720 and 1920x1080 with th 700 and ratio 1.777 skip 640 and pick
     * 1280x720. If no size qualifies, index equals the list size and the closest ratio is used
     * instead.
     */
    public Camera.Size getPreviewSize(List<Camera.Size> list, int th, float aspectRatio) {
        int index = 0;
        Collections.sort(list,sizeComparator);
        for(Camera.Size s:list){
           if(s.width > th && isAspectRatioMatch(s,aspectRatio)){
                Log.i(TAG,"MakeSure Preview :w = " +s.width +" h = " + s.height);
                break;
            }
            index++;
        }
        if(index == list.size()){
            return getClosestAspectSize(list,aspectRatio);
        } else {
            return list.get(index);
        }

    }

    /**
     * Same selection as getPreviewSize; only the log text differs.
     */
    public Camera.Size getPictureSize(List<Camera.Size> list, int th,float aspectRatio){
        int index = 0;
        Collections.sort(list,sizeComparator);
        for(Camera.Size s:list){
            if(s.width > th && isAspectRatioMatch(s,aspectRatio)){
                Log.i(TAG,"MakeSure Picture :w = " +s.width +" h = " + s.height);
                break;
            }
            index++;
        }
        if(index == list.size()){
            return getClosestAspectSize(list,aspectRatio);
        } else {
            return list.get(index);
        }
    }

    /**
     * Linear search with mode.equals: null entries in the list are fine, but a null mode throws
     * NullPointerException.
     */
    public boolean isFocusModeSupported(List<String> list,String mode){
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            if(mode.equals(s)){
                Log.i(TAG,"FocusMode supported " + mode);
                return true;
            }
        }
        Log.i(TAG,"FocusMode not supported " + mode);
        return false;
    }

    public boolean isFormatSupported(List<Integer> list,int f){
        for (int i = 0; i < list.size(); i++) {
            Integer s = list.get(i);
            // s is unboxed for ==, so a null entry in the list throws NullPointerException.
            if(s == f){
                Log.i(TAG,"Formats supported " + f);
                return true;
            }
        }
        Log.i(TAG,"Formats not supported " + f);
        return false;
    }

}
