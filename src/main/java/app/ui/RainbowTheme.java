/*
 * Theme configuration of type RAINBOW built from one HctColor. Four Sizes values keep its hue,
 * paired with 48, 16, 0 and 0. One value shifts the hue by 60 and pairs it with 24.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RainbowTheme extends BaseConfig2 {

    public RainbowTheme(HctColor primaryColor, boolean isLight, double contrastLevel) {
        super(
                primaryColor,
                ItemType.RAINBOW,
                isLight,
                contrastLevel,
                Sizes.of(primaryColor.getHue(), 48.0),
                Sizes.of(primaryColor.getHue(), 16.0),
                Sizes.of(
                        MathUtils.normalizeDegrees(primaryColor.getHue() + 60.0), 24.0),
                Sizes.of(primaryColor.getHue(), 0.0),
                Sizes.of(primaryColor.getHue(), 0.0));
    }

}
