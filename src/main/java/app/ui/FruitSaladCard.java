/*
 * Builds a fruit-salad configuration from a source colour by deriving five hue and chroma pairs
 * from that colour's hue.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FruitSaladCard extends BaseConfig2 {
    public FruitSaladCard(HctColor source, boolean android12, double chromaMax) {
        // The first two pairs shift the hue back 50 degrees and normalize it, so a source hue of
        // 20 gives 330; the rest keep the source hue.
        super(source, ItemType.FRUIT_SALAD, android12, chromaMax,
                Sizes.fromHueAndChroma(MathUtils.normalizeDegrees(source.getHue() - 50.0), 48.0),
                Sizes.fromHueAndChroma(MathUtils.normalizeDegrees(source.getHue() - 50.0), 36.0),
                Sizes.fromHueAndChroma(source.getHue(), 36.0),
                Sizes.fromHueAndChroma(source.getHue(), 10.0),
                Sizes.fromHueAndChroma(source.getHue(), 16.0));
    }
}
