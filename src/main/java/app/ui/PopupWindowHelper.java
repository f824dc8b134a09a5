package app.ui;

import android.annotation.TargetApi;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Helper for accessing features in {@link android.widget.PopupWindow}.
 *
 */
public final class PopupWindowHelper {
    public static final String API21_TAG = "PopupWindowCompatApi21";

    public static Method sSetOverlapAnchorMethod;
    public static boolean sOverlapAnchorFetched;
    public static Field sOverlapAnchorField;
    public static boolean sGetOverlapAnchorFetched;

    public static Method sGetWindowLayoutTypeMethod;

    public static boolean sSetWindowLayoutTypeFetched;

    /**
     * Calls {@link android.widget.PopupWindow#setOverlapAnchor(boolean)}.
     *
     * @param popupWindow the popup window to set the flag on
     * @param overlapAnchor the new value for flag
     */
    public static void setOverlapAnchor(@NonNull PopupWindow popupWindow, boolean overlapAnchor) {
        // This calls the API 23 method with no version check, so callers must run on API 23 or
        // higher.
        Api23Impl.setOverlapAnchor(popupWindow, overlapAnchor);
    }

    /**
     * Calls {@link android.widget.PopupWindow#getOverlapAnchor()}.
     *
     * @param popupWindow the popup window to get the flag from
     *
     * @return current value of flag for the popup window
     */
    public static boolean getOverlapAnchor(@NonNull PopupWindow popupWindow) {
        // This needs API 23 or higher, because PopupWindow.getOverlapAnchor only exists from that
        // level.
        return Api23Impl.getOverlapAnchor(popupWindow);
    }

    /**
     * Calls {@link android.widget.PopupWindow#setWindowLayoutType(int)}.
     *
     * @param popupWindow the popup window to set the flag on
     * @param layoutType the new value for flag
     */
    public static void setWindowLayoutType(@NonNull PopupWindow popupWindow, int layoutType) {
        // Window layout types can only be set from API 23, and this wrapper does not check the
        // version.
        Api23Impl.setWindowLayoutType(popupWindow, layoutType);
    }

    /**
     * Calls {@link android.widget.PopupWindow#getWindowLayoutType()}.
     *
     * @param popupWindow the popup window to get the flag from
     *
     * @return current value of flag for the popup window
     */
    public static int getWindowLayoutType(@NonNull PopupWindow popupWindow) {
        // This needs API 23 or higher. On earlier levels PopupWindow has no getWindowLayoutType.
        return Api23Impl.getWindowLayoutType(popupWindow);
    }

    /**
     * Calls {@link android.widget.PopupWindow#showAsDropDown(View, int, int, int)}.
     *
     * @param popupWindow the pop up window to show as drop down
     * @param anchor the view on which to pin the popup window
     * @param xOff A horizontal offset from the anchor in pixels
     * @param yOff A vertical offset from the anchor in pixels
     * @param gravity Alignment of the popup relative to the anchor
     */
    public static void showAsDropDown(@NonNull PopupWindow popupWindow, @NonNull View anchor,
            int xOff, int yOff, int gravity) {
        // The overload with gravity exists from API 19, so callers must run on API 19 or higher.
        Api19Impl.showAsDropDown(popupWindow, anchor, xOff, yOff, gravity);
    }

    /**
     * Keeping the API 23 calls in a nested class means they are only resolved when this class is
     * first used.
     */
    @TargetApi(23)
    public static class Api23Impl {
        @MethodAnnotation
        public static boolean getOverlapAnchor(PopupWindow popupWindow) {
            return popupWindow.getOverlapAnchor();
        }

        @MethodAnnotation
        public static int getWindowLayoutType(PopupWindow popupWindow) {
            return popupWindow.getWindowLayoutType();
        }

        @MethodAnnotation
        public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
            popupWindow.setOverlapAnchor(overlapAnchor);
        }

        @MethodAnnotation
        public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
            popupWindow.setWindowLayoutType(layoutType);
        }
    }

    @TargetApi(19)
    public static class Api19Impl {
        @MethodAnnotation
        public static void showAsDropDown(PopupWindow popupWindow, View anchor,
                int xOff, int yOff, int gravity) {
            popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        }
    }
}
