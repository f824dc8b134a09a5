/*
 * Builds a content-variant color scheme from one primary color: the dark flag, the contrast level
 * and five Sizes values, each derived from that primary, go to the base constructor.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ContentPalette extends BaseConfig2 {

    public ContentPalette(HctColor primary, boolean isDark, double contrastLevel) {
        // The second chroma is the primary chroma minus 32, but never below half of it: chroma 48
        // gives max(16, 24) = 24 and chroma 80 gives max(48, 40) = 48; the last two use chroma/8
        // and chroma/8 + 4.
        super(primary, SchemeVariant.CONTENT, isDark, contrastLevel, Sizes.fromHueAndChroma(primary.getHue(), primary.getChroma()),
                Sizes.fromHueAndChroma(
                        primary.getHue(), Math.max(primary.getChroma() - 32, primary.getChroma() * 0.5)),
                Sizes.fromColor(Util.adjustColor(new TemperatureHelper(primary).getAnalogousColors(3, 6).get(2))),
                Sizes.fromHueAndChroma(primary.getHue(), primary.getChroma() / 8), Sizes.fromHueAndChroma(primary.getHue(), primary.getChroma() / 8 + 4));

    }
}
