/*
 * Wraps a platform AccessibilityWindowInfo, held as a plain Object, and answers window queries
 * with checks on the running API level. Each query casts mInfo and calls a static helper in a
 * nested class for API 21, 24 or 33, so newer framework methods are reached only on devices that
 * have them. Below those levels the accessors return fixed fallbacks such as null, 0 or false, and
 * the region is rebuilt from the bounds rectangle. Related windows come back through wrap and
 * nodes through NodeInfoCompat.wrap. Equality and hashing follow the wrapped object.
 */
package app.ui;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

public class WindowInfoCompat {

    /**
     * Every accessor casts this field, so a wrapper around any other type fails with
     * ClassCastException on its first call.
     */
    public final Object mInfo;

    /**
     * getType passes the platform value through unchanged, so these codes are compared with raw
     * platform type values.
     */
    public static final int TYPE_ACCESSIBILITY_OVERLAY = 4;

    public static final int TYPE_APPLICATION = 1;

    public static final int TYPE_INPUT_METHOD = 2;

    public static final int TYPE_SPLIT_SCREEN_DIVIDER = 5;

    public static final int TYPE_SYSTEM = 3;

    public static final int UNDEFINED = -1;

    public WindowInfoCompat(Object windowInfo) {
        mInfo = windowInfo;
    }

    /**
     * Every public accessor without a version check calls into this class, so the wrapper as a
     * whole needs API 21 or later.
     */
    @RequiresApi(21)
    public static class WindowInfoApi21 {

        /**
         * Each helper is a direct call on the framework object; the DoNotInline mark keeps the
         * call in this class instead of inlining it into code that may run on older APIs.
         */
        @DoNotInline
        public static int getId(AccessibilityWindowInfo windowInfo) {
            return windowInfo.getId();
        }

        @DoNotInline
        public static int getType(AccessibilityWindowInfo windowInfo) {
            return windowInfo.getType();
        }

        @DoNotInline
        public static int getLayer(AccessibilityWindowInfo windowInfo) {
            return windowInfo.getLayer();
        }

        @DoNotInline
        public static AccessibilityNodeInfo getRoot(AccessibilityWindowInfo windowInfo) {
            return windowInfo.getRoot();
        }

        @DoNotInline
        public static AccessibilityWindowInfo getParent(AccessibilityWindowInfo windowInfo) {
            return windowInfo.getParent();
        }

        @DoNotInline
        public static void getBoundsInScreen(AccessibilityWindowInfo windowInfo, Rect outBounds) {
            windowInfo.getBoundsInScreen(outBounds);
        }

        @DoNotInline
        public static boolean isActive(AccessibilityWindowInfo windowInfo) {
            return windowInfo.isActive();
        }

        @DoNotInline
        public static boolean isFocused(AccessibilityWindowInfo windowInfo) {
            return windowInfo.isFocused();
        }

        @DoNotInline
        public static boolean isAccessibilityFocused(AccessibilityWindowInfo windowInfo) {
            return windowInfo.isAccessibilityFocused();
        }

        @DoNotInline
        public static int getChildCount(AccessibilityWindowInfo windowInfo) {
            return windowInfo.getChildCount();
        }

        @DoNotInline
        public static AccessibilityWindowInfo getChild(AccessibilityWindowInfo windowInfo, int index) {
            return windowInfo.getChild(index);
        }

        @DoNotInline
        public static AccessibilityWindowInfo obtain() {
            return AccessibilityWindowInfo.obtain();
        }

        /**
         * The copy is a separate platform object that has to be recycled on its own.
         */
        @DoNotInline
        public static AccessibilityWindowInfo obtainCopy(AccessibilityWindowInfo windowInfo) {
            return AccessibilityWindowInfo.obtain(windowInfo);
        }

        @DoNotInline
        public static void recycle(AccessibilityWindowInfo windowInfo) {
            windowInfo.recycle();
        }
    }

    /**
     * Reached only behind an SDK_INT >= N check, as in getAnchor and getTitle.
     */
    @RequiresApi(24)
    public static class WindowInfoApi24 {

        @DoNotInline
        public static AccessibilityNodeInfo getAnchor(AccessibilityWindowInfo windowInfo) {
            return windowInfo.getAnchor();
        }

        @DoNotInline
        public static CharSequence getTitle(AccessibilityWindowInfo windowInfo) {
            return windowInfo.getTitle();
        }
    }

    /**
     * Reached only behind an SDK_INT >= TIRAMISU check.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    public static class WindowInfoApi33 {

        @DoNotInline
        public static int getDisplayId(AccessibilityWindowInfo windowInfo) {
            return windowInfo.getDisplayId();
        }

        @DoNotInline
        public static void getRegionInScreen(AccessibilityWindowInfo windowInfo, Region outRegion) {
            windowInfo.getRegionInScreen(outRegion);
        }

        @DoNotInline
        public static boolean isInPictureInPictureMode(AccessibilityWindowInfo windowInfo) {
            return windowInfo.isInPictureInPictureMode();
        }
    }

    /**
     * On API 33 and later the platform fills the exact region. Earlier, the bounds rectangle is
     * copied in, so bounds (0, 0, 1080, 200) give a region of just that one rectangle and any
     * other shape is lost.
     */
    public void getRegionInScreen(@NonNull Region outRegion) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            WindowInfoApi33.getRegionInScreen((AccessibilityWindowInfo) mInfo, outRegion);
        } else {
            Rect rect = new Rect();
            WindowInfoApi21.getBoundsInScreen((AccessibilityWindowInfo) mInfo, rect);
            outRegion.set(rect);
        }
    }

    @Nullable
    public static WindowInfoCompat obtainCopy(@Nullable WindowInfoCompat info) {
        // A null wrapper yields null instead of a copy.
        if (info == null) return null;
        return wrap(WindowInfoApi21.obtainCopy((AccessibilityWindowInfo) info.mInfo));
    }

    @Nullable
    public static WindowInfoCompat obtain() {
        // Wraps a new platform object that the caller owns and should recycle.
        return wrap(WindowInfoApi21.obtain());
    }

    public static WindowInfoCompat wrap(Object obj) {
        // Null input stays null; this is how an absent parent or child reaches callers.
        if (obj == null) return null;
        return new WindowInfoCompat(obj);
    }

    public void recycle() {
        // Returns the wrapped info to the platform; the wrapper still points at it, so it must not
        // be used afterwards.
        WindowInfoApi21.recycle((AccessibilityWindowInfo) mInfo);
    }

    @Nullable
    public NodeInfoCompat getAnchor() {
        // Anchors exist only from API 24; older devices always get null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NodeInfoCompat.wrap(WindowInfoApi24.getAnchor((AccessibilityWindowInfo) mInfo));
        }
        return null;
    }

    public void getBoundsInScreen(@NonNull Rect outBounds) {
        WindowInfoApi21.getBoundsInScreen((AccessibilityWindowInfo) mInfo, outBounds);
    }

    @Nullable
    public WindowInfoCompat getChild(int index) {
        // A null platform child becomes a null wrapper instead of an empty one.
        return wrap(WindowInfoApi21.getChild((AccessibilityWindowInfo) mInfo, index));
    }

    public int getChildCount() {
        return WindowInfoApi21.getChildCount((AccessibilityWindowInfo) mInfo);
    }

    public int getDisplayId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return WindowInfoApi33.getDisplayId((AccessibilityWindowInfo) mInfo);
        }
        // Below API 33 every window reports display 0.
        return 0;
    }

    public int getId() {
        return WindowInfoApi21.getId((AccessibilityWindowInfo) mInfo);
    }

    public int getLayer() {
        return WindowInfoApi21.getLayer((AccessibilityWindowInfo) mInfo);
    }

    @Nullable
    public WindowInfoCompat getParent() {
        return wrap(WindowInfoApi21.getParent((AccessibilityWindowInfo) mInfo));
    }

    @Nullable
    public NodeInfoCompat getRoot() {
        // The root is handed back wrapped in NodeInfoCompat rather than as the platform node.
        return NodeInfoCompat.wrap(WindowInfoApi21.getRoot((AccessibilityWindowInfo) mInfo));
    }

    @Nullable
    public CharSequence getTitle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return WindowInfoApi24.getTitle((AccessibilityWindowInfo) mInfo);
        }
        // Below API 24 the title is always null.
        return null;
    }

    public int getType() {
        return WindowInfoApi21.getType((AccessibilityWindowInfo) mInfo);
    }

    public boolean isAccessibilityFocused() {
        return WindowInfoApi21.isAccessibilityFocused((AccessibilityWindowInfo) mInfo);
    }

    public boolean isActive() {
        return WindowInfoApi21.isActive((AccessibilityWindowInfo) mInfo);
    }

    public boolean isFocused() {
        return WindowInfoApi21.isFocused((AccessibilityWindowInfo) mInfo);
    }

    public boolean isInPictureInPictureMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return WindowInfoApi33.isInPictureInPictureMode((AccessibilityWindowInfo) mInfo);
        }
        // Below API 33 picture-in-picture is always reported as false.
        return false;
    }

    @Nullable
    public AccessibilityWindowInfo getWindowInfo() {
        // Returns null only if the public constructor was given null, since wrap never wraps null.
        return (AccessibilityWindowInfo) mInfo;
    }

    public static String typeToString(int type) {
        // Only codes 1 to 4 have names; any other value, including 5 and -1, gives <UNKNOWN>.
        switch (type) {
            case TYPE_APPLICATION:
                return "TYPE_APPLICATION";
            case TYPE_INPUT_METHOD:
                return "TYPE_INPUT_METHOD";
            case TYPE_SYSTEM:
                return "TYPE_SYSTEM";
            case TYPE_ACCESSIBILITY_OVERLAY:
                return "TYPE_ACCESSIBILITY_OVERLAY";
            default:
                return "<UNKNOWN>";
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof WindowInfoCompat)) {
            return false;
        }
        WindowInfoCompat otherInfo = (WindowInfoCompat) other;
        // Wrappers are equal when their platform objects are equal, so two separate wrappers
        // around the same window info compare equal, as do two wrappers of null.
        if (mInfo == null) {
            return otherInfo.mInfo == null;
        } else {
            return mInfo.equals(otherInfo.mInfo);
        }
    }

    @Override
    public int hashCode() {
        // Uses the wrapped object's hash so that it stays consistent with equals.
        return mInfo == null ? 0 : mInfo.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        // Produces e.g. AccessibilityWindowInfo[id=3, type=TYPE_APPLICATION, layer=1,
        // bounds=Rect(0, 0 - 1080, 1920), focused=true, active=true, hasParent=false,
        // hasChildren=false].
        StringBuilder builder = new StringBuilder();
        builder.append("AccessibilityWindowInfo[");
        builder.append("id=").append(getId());
        builder.append(", type=").append(typeToString(getType()));
        builder.append(", layer=").append(getLayer());
        builder.append(", bounds=");
        Rect bounds = new Rect();
        getBoundsInScreen(bounds);
        builder.append(bounds);
        builder.append(", focused=").append(isFocused());
        builder.append(", active=").append(isActive());
        // hasParent and hasChildren only test whether these exist; the parent wrapper is built and
        // then discarded.
        builder.append(", hasParent=").append(getParent() != null);
        builder.append(", hasChildren=").append(getChildCount() > 0);
        builder.append(']');
        return builder.toString();
    }
}
