package app.ui;


import androidx.annotation.RestrictTo;
/**
 * Functions used in blending colors.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ColorMath {

    /**
     * Linearly interpolates between two colors in the uniform space of {@link CamColor}.
     */
    public static int interpolateColor(int from, int to, double amount) {
        CamColor fromCam = CamColor.fromInt(from);
        CamColor toCam = CamColor.fromInt(to);
        double fromJ = fromCam.getJstar();
        double fromA = fromCam.getAstar();
        double fromB = fromCam.getBstar();
        double toJ = toCam.getJstar();
        double toA = toCam.getAstar();
        double toB = toCam.getBstar();

        // Each component is interpolated linearly: amount 0 gives from and 1 gives to. J from 40
        // to 80 at 0.25 gives 50. The amount is not clamped, so values outside 0..1 extrapolate.
        return CamColor.fromUcs(
                        fromJ + (toJ - fromJ) * amount,
                        fromA + (toA - fromA) * amount,
                        fromB + (toB - fromB) * amount)
                .toInt();
    }

    /**
     * Rotates the hue of the design color towards the hue of the key color by half their
     * distance, at most 15 degrees, keeping the design color's chroma and tone.
     */
    public static int blendHues(int designColor, int keyColor) {
        HctColor fromHct = HctColor.fromInt(designColor);
        HctColor toHct = HctColor.fromInt(keyColor);
        // Half the hue gap, capped at 15 degrees. A 20 degree gap rotates by 10, and a 60 degree
        // gap rotates by 15.
        double min = Math.min(HueMath.differenceDegrees(fromHct.getHue(), toHct.getHue()) * 0.5, 15.0);
        return HctColor.fromHueChromaTone(
                HueMath.sanitizeDegreesDouble(
                        fromHct.getHue() + min * HueMath.rotationDirection(fromHct.getHue(), toHct.getHue())),
                fromHct.getChroma(),
                fromHct.getTone()).toInt();
    }

    /**
     * Takes the hue of the interpolation between both colors and combines it with the chroma
     * and tone of the color to be tinted.
     */
    public static int tintTowards(int colorToBeTinted, int tintColor, double tintWeight) {
        CamColor interpolatedCam = CamColor.fromInt(
                ColorMath.interpolateColor(colorToBeTinted,tintColor, tintWeight));
        CamColor srcCam = CamColor.fromInt(colorToBeTinted);

        // Only the hue comes from the blend. Chroma is the source's, and tone is the source's L*,
        // not the blended color's.
        return HctColor.fromHueChromaTone(
                interpolatedCam.getHue(), srcCam.getChroma(), ColorConversions.lstarFromArgb(colorToBeTinted)).toInt();
    }
}
