/*
 * Pairs an array of attribute ids with an overlay style id, where zero means no overlay. The
 * constructor rejects a nonzero overlay with an empty array, and the of and ofDefault factories
 * only forward to it, with ofDefault taking both parts from ResourceIds9.
 */
package app.ui;


import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;
import androidx.annotation.NonNull;
/**
 * Class for holding theme overlay attributes and overlay theme resource.
 */
public final class ThemeOverlay {

    /**
     * One array is shared by every ofDefault result and returned as is by getAttrs, so a write to
     * one element is seen by all of them.
     */
    public static final int[] DEFAULT_ATTRS =
            new int[]{
                    ResourceIds9.AttrIds2.attr1,
                    ResourceIds9.AttrIds2.attr2,
                    ResourceIds9.AttrIds2.attr3,
                    ResourceIds9.AttrIds2.attr4,
            };


    public ThemeOverlay(@NonNull @AttrRes int[] attrs, @StyleRes int themeOverlay) {
        // Example: (new int[0], 0) passes and (new int[0], nonzero) throws; with a zero overlay
        // the length is never read, so a null array is stored without error.
        if (themeOverlay != 0 && attrs.length == 0) {
            throw new IllegalArgumentException(
                    ("Theme overlay should be used with the accompanying int[] attributes."));
        }
        this.attrs = attrs;
        this.themeOverlay = themeOverlay;
    }


    @NonNull
    public static ThemeOverlay of(@NonNull @AttrRes int[] attrs) {
        return new ThemeOverlay(attrs, /* themeOverlay= */ 0);
    }


    @NonNull
    public static ThemeOverlay of(@NonNull @AttrRes int[] attrs, @StyleRes int themeOverlay) {
        return new ThemeOverlay(attrs, themeOverlay);
    }


    @NonNull
    public static ThemeOverlay ofDefault() {
        return of(DEFAULT_ATTRS, ResourceIds9.ResourceGroup6.defaultThemeOverlay);
    }

    @NonNull
    public int[] getAttrs() {
        return attrs;
    }

    @StyleRes
    public int getThemeOverlay() {
        return themeOverlay;
    }

    /**
     * Holds the array exactly as passed in, not a copy, so the caller and this object share it.
     */
    public final int[] attrs;

    @StyleRes
    public final int themeOverlay;
}
