/*
 * Holds one colour as an ARGB int together with its hue, chroma and tone, and always derives all
 * three from the int. Hue and chroma come from Cam16, and tone comes from CamUtils.lstarFromArgb.
 * Each setter sends the new value, with the two current ones, to HctSolver, then rereads every
 * field from the int it returns. The fields therefore describe the solved colour rather than echo
 * the argument.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class HctColor {

    public double hue;

    public double chroma;

    public double tone;

    public int argb;


    public HctColor(int argb) {
        updateFromArgb(argb);
    }


    public static HctColor fromHueChromaTone(double hue, double chroma, double tone) {
        final int argb = HctSolver.solveToInt(hue, chroma, tone);
        return new HctColor(argb);
    }


    public static HctColor fromInt(int argb) {
        return new HctColor(argb);
    }


    public final void updateFromArgb(int argb) {
        this.argb = argb;
        final Cam16 cam16 = Cam16.fromInt(argb);
        hue = cam16.getHue();
        chroma = cam16.getChroma();
        tone = CamUtils.lstarFromArgb(argb);
    }


    public double getChroma() {
        return chroma;
    }


    public double getHue() {
        return hue;
    }


    /**
     * Turns the colour into XYZ as seen under the given viewing conditions, then describes that
     * XYZ again under the default conditions. Tone is taken straight from its Y.
     */
    public HctColor inViewingConditions(ViewingConditions viewingConditions) {
        double[] xyz = Cam16.fromInt(toInt()).toXyz(viewingConditions, null);
        Cam16 cam16 = Cam16.fromXyzInViewing(xyz[0], xyz[1], xyz[2], ViewingConditions.DEFAULT);
        return HctColor.fromHueChromaTone(cam16.getHue(),
                cam16.getChroma(),
                lstarFromY(xyz[1]));
    }

    /**
     * CIE L* from luminance Y on a 0 to 100 scale: linear at or below the 216/24389 cut and
     * cube-root above it. For example, Y 100 gives 116·1−16 = 100, and Y 0 gives 0.
     */
    private static double lstarFromY(double y) {
        final double yNormalized = y / 100.0;
        final double e = 216.0 / 24389.0;
        if (yNormalized <= e) {
            return yNormalized * (24389.0 / 27.0);
        }
        return 116.0 * Math.cbrt(yNormalized) - 16.0;
    }


    public double getTone() {
        return tone;
    }


    public void setChroma(double chroma) {
        final int argb = HctSolver.solveToInt(hue, chroma, tone);
        updateFromArgb(argb);
    }


    public void setHue(double hue) {
        final int argb = HctSolver.solveToInt(hue, chroma, tone);
        updateFromArgb(argb);
    }


    public void setTone(double tone) {
        final int argb = HctSolver.solveToInt(hue, chroma, tone);
        updateFromArgb(argb);
    }


    public int toInt() {
        return argb;
    }
}
