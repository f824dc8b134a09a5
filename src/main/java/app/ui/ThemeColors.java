package app.ui;

import androidx.core.content.ContextCompat;
import com.prilara.im.kit.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Utility class that provides helper methods to work with color tokens and theme attributes. It
 * also provides methods to programmatically create, modify, and combine colors.
 */
public class ThemeColors {
    /**
     * Opacity constants are alpha fractions from 0 (transparent) to 1 (opaque).
     */
    public static final float OPACITY_FULL = 1F;

    public static final float OPACITY_HIGH_EMPHASIS = 0.54F;

    public static final float OPACITY_MEDIUM_EMPHASIS = 0.38F;

    public static final float OPACITY_LOW_EMPHASIS = 0.32F;

    public static final float OPACITY_DISABLED = 0.12F;

    public static final int TONE_40 = 40;

    public static final int TONE_100 = 100;

    public static final int TONE_90 = 90;

    public static final int TONE_10 = 10;

    /**
     * Same value as TONE_90; it is the last tone of the dark-theme palette.
     */
    public static final int TONE_90_BACKUP = 90;

    public static final int TONE_20 = 20;

    public static final int TONE_30 = 30;

    public static final int TONE_94 = 94;
    public static final int TONE_92 = 92;

    public static final int TONE_80 = 80;

    public static final int TONE_17 = 17;
    public static final int TONE_12 = 12;

    /**
     * Chroma used for surface colors.
     */
    public static final int TONE_6 = 6;

    /**
     * Blends two colors with {@link ColorMath#blendHues(int, int)}.
     */
    @ColorInt
    public static int compositeColors(@ColorInt int background, @ColorInt int foreground) {
        return ColorMath.blendHues(background, foreground);
    }

    /**
     * Composites {@code currentSurfaceColor} over {@code backgroundColor}.
     */
    @ColorInt
    public static int composeColor(
            @ColorInt int backgroundColor,
            @ColorInt int currentSurfaceColor) {
        // The argument order is swapped: the surface color goes first and is composited over the
        // background.
        return ColorOps.compositeOver(
                currentSurfaceColor, backgroundColor);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @ColorInt
    public static int getSurfaceBrightColor(@NonNull Context context, @ColorInt int paletteColor) {
        // A light theme gets tone 94 and a dark theme tone 12, both with chroma 6.
        boolean isLightTheme = isLightTheme(context);
        int i = TONE_12;
        if (isLightTheme) {
            i = TONE_94;
        }
        return withToneAndChroma(paletteColor, i, TONE_6);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @ColorInt
    public static int getRaisedSurfaceColor(@NonNull Context context, @ColorInt int paletteColor) {
        // A light theme gets tone 92 and a dark theme tone 17, both with chroma 6.
        boolean isLightTheme = isLightTheme(context);
        int i = TONE_17;
        if (isLightTheme) {
            i = TONE_92;
        }
        return withToneAndChroma(paletteColor, i, TONE_6);
    }

    /**
     * Gets the color of a given attribute resolved for {@code view}.
     */
    @ColorInt
    public static int resolveViewColor(@NonNull View view, @AttrRes int attribute) {
        // The attribute is looked up for the view, not only in its context theme.
        return resolveTypedValueColor(
                view.getContext(), ThemeColorUtils.findViewAttrValue(view, attribute));
    }

    /**
     * Resolve the given attribute and output the color value.
     */
    @ColorInt
    public static int resolveColorAttr(
            Context context, @AttrRes int colorAttribute, String errorMessage) {
        TypedValue outValue = ThemeColorUtils.resolveAttrValue(context, colorAttribute, errorMessage);
        return resolveTypedValueColor(context, outValue);
    }

    public static int resolveTypedValueColor(@NonNull Context context, @NonNull TypedValue value) {
        // A non-zero resourceId means the attribute points to a color resource, which is loaded.
        // Otherwise data holds the literal color.
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    /**
     * Obtains the color of a given attribute applied from the theme of the view's context. If the
     * attribute cannot be found, this will return {@code null} rather than throwing an exception.
     */
    @Nullable
    @ColorInt
    public static Integer resolveThemeColorOrNull(@NonNull Context context, @AttrRes int attribute) {
        TypedValue value = ThemeColorUtils.findThemeAttr(context, attribute);
        if (value != null) {
            return resolveTypedValueColor(context, value);
        }
        return null;
    }

    /**
     * Obtains the color of a given attribute applied from the theme of the view's context. If the
     * attribute cannot be found this will return the specified default color.
     */
    @ColorInt
    public static int getColorOrDefault(
            @NonNull Context context, @AttrRes int attribute, @ColorInt int defaultColor) {
        // Falls back only when the theme lookup returns null. A found attribute is never replaced
        // by the default.
        Integer colorOrNull = resolveThemeColorOrNull(context, attribute);
        if (colorOrNull != null) {
            return colorOrNull;
        }

        return defaultColor;
    }

    /**
     * Obtains the color of a given attribute applied from the theme of the view's context. If the
     * attribute cannot be found this will return the specified default color.
     */
    @ColorInt
    public static int getViewColorOrDefault(
            @NonNull View view, @AttrRes int attribute, @ColorInt int defaultColor) {
        // Uses the view's context theme, unlike resolveViewColor, which looks the attribute up for
        // the view itself.
        return getColorOrDefault(view.getContext(), attribute, defaultColor);
    }

    // Color construction
    @ColorInt
    public static int modulateAlpha(@ColorInt int sourceColor, @IntRange(from = 0, to = 255) int alpha){
        // Scales the existing alpha instead of replacing it, using integer division. Source alpha
        // 128 with alpha 128 gives 128*128/255 = 64.
        return ColorOps.withAlpha(sourceColor, (alpha * Color.alpha(sourceColor)) / 255);
    }

    /**
     * Applies a specific tone value to the color specified and returns the new color.
     */
    @ColorInt
    public static int withTone(@ColorInt int sourceColor, @IntRange(from = 0, to = 100) int tone) {
        HctColor hct = HctColor.fromInt(sourceColor);
        hct.setTone(tone);
        return hct.toInt();
    }

    /**
     * Applies a specific tone value along with a specific chroma value to the color specified, and
     * returns a new color.
     */
    @ColorInt
    public static int withToneAndChroma(
            @ColorInt int sourceColor, @IntRange(from = 0, to = 100) int tone, int chroma) {
        // The tone is set first, and the result is converted back to HCT before the chroma is
        // applied.
        HctColor hct = HctColor.fromInt(withTone(sourceColor, tone));
        hct.setChroma(chroma);
        return hct.toInt();
    }

    /**
     * Creates a palette of tones of the given color for either a light or a dark theme.
     */
    @NonNull
    public static AccentPalette createPalette(@ColorInt int sourceColor, boolean isLightTheme) {
        // Light themes use tones 40/100/90/10 and dark themes 80/20/30/90, passed in the same
        // constructor order.
        if (isLightTheme) {
            return new AccentPalette(
                    withTone(sourceColor, TONE_40),
                    withTone(sourceColor, TONE_100),
                    withTone(sourceColor, TONE_90),
                    withTone(sourceColor, TONE_10));
        } else {
            return new AccentPalette(
                    withTone(sourceColor, TONE_80),
                    withTone(sourceColor, TONE_20),
                    withTone(sourceColor, TONE_30),
                    withTone(sourceColor, TONE_90_BACKUP));
        }
    }

    /**
     * Creates a palette of tones of the given color for the theme of the context.
     *
     * @see #isLightTheme(Context)
     */
    @NonNull
    public static AccentPalette createContextPalette(
            @NonNull Context context, @ColorInt int sourceColor) {
        return createPalette(sourceColor, isLightTheme(context));
    }

    /**
     * Returns whether the theme of the context is light, defaulting to {@code true}.
     */
    public static boolean isLightTheme(@NonNull Context context) {
        // Returns true when the theme does not define the attribute.
        return ThemeColorUtils.getThemeBoolean(context, ResourceIds.AttrIds.lightThemeAttr, true);
    }

    public static boolean isColorLight(@ColorInt int color) {
        // A fully transparent color is never light, whatever its luminance. The threshold is
        // strictly above 0.5.
        return color != Color.TRANSPARENT && ColorOps.luminance(color) > 0.5d;
    }

    /** Returns the color state list of the given attribute, or {@code null} if it is missing or empty. */
    @Nullable
    public static ColorStateList extractColorStateList(@NonNull Context context, @AttrRes int attr) {
        TypedValue value = ThemeColorUtils.findThemeAttr(context, attr);
        if (value == null) {
            return null;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        }
        // A literal color of 0 (fully transparent) is treated as missing and yields null.
        if (value.data != 0) {
            return ColorStateList.valueOf(value.data);
        }
        return null;
    }

    /**
     * Converts a resolved attribute value into a color state list.
     */
    public static ColorStateList toColorStateList(
            @NonNull Context context, @NonNull TypedValue value) {
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        }
        // Unlike extractColorStateList, a literal 0 here gives a transparent state list, not null.
        return ColorStateList.valueOf(value.data);
    }

    /**
     * Obtains the color state list of a given attribute applied from the theme of the context. If the
     * attribute cannot be found this will return the specified default color state list.
     */
    @NonNull
    public static ColorStateList getColorStateListOrDefault(
            @NonNull Context context, @AttrRes int attribute, @NonNull ColorStateList defaultValue) {
        TypedValue value = ThemeColorUtils.findThemeAttr(context, attribute);
        ColorStateList colorStateList = value == null ? null : toColorStateList(context, value);
        return colorStateList != null ? colorStateList : defaultValue;
    }

    /**
     * Blends {@code overlayOpacity} with the color resolved from the palette attribute.
     */
    @ColorInt
    public static int getOverlayColor(
            @NonNull Context context,
            @ColorInt int overlayOpacity) {
        // overlayOpacity is passed as the first (background) color, and the palette attribute
        // color as the foreground. The class name becomes resolveAttrValue's error message.
        return compositeColors(
                overlayOpacity,
                resolveColorAttr(context, R.attr.paletteAttr, ThemeColors.class.getCanonicalName()));
    }

    @ColorInt
    public static int getBlendedViewColor(
            @NonNull View view, @AttrRes int backgroundColor, @AttrRes int overlayColor) {
        // The modifier is 1, so the overlay keeps its own alpha.
        return blendViewColors(view, backgroundColor, overlayColor, 1 - 0f);
    }

    @ColorInt
    public static int blendColorsWithAlpha(
            @ColorInt int backgroundColor,
            @ColorInt int overlayColor,
            @FloatRange(from = 0.0, to = 1.0) float alphaModifier) {
        // Multiplies the overlay alpha by the modifier and rounds. Alpha 255 with modifier 0.5
        // gives round(127.5) = 128.
        int resolvedOverlayColor =
                ColorOps.withAlpha(overlayColor, Math.round(alphaModifier * Color.alpha(overlayColor)));
        return composeColor(backgroundColor, resolvedOverlayColor);
    }

    @ColorInt
    public static int blendViewColors(
            @NonNull View view,
            @AttrRes int backgroundColor,
            @AttrRes int overlayColor,
            @FloatRange(from = 0.0, to = 1.0) float alphaModifier) {
        // Both attributes are resolved for the same view before blending.
        int resolvedBackgroundColor = resolveViewColor(view, backgroundColor);
        int resolvedOverlayColor = resolveViewColor(view, overlayColor);
        return blendColorsWithAlpha(resolvedBackgroundColor, resolvedOverlayColor, alphaModifier);
    }
}
