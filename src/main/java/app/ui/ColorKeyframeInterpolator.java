/*
 * Interpolates size keyframes. It checks that both endpoint values exist, lets an installed value
 * callback supply the result, and otherwise blends width and height separately by progress into
 * one reused SizeValue.
 */
package app.ui;

import java.util.List;

/**
 * 描述: 关键帧大小插值
 */
public class ColorKeyframeInterpolator extends KeyframeSequence<SizeValue> {
    /**
     * Reused on every call, so a returned size is overwritten by the next interpolate call;
     * callers must copy it if they need to keep it.
     */
    public final SizeValue result = new SizeValue();

    public ColorKeyframeInterpolator(List<FrameKey<SizeValue>> keyPaths) {
        super(keyPaths);
    }

    @Override
    public SizeValue interpolate(FrameKey<SizeValue> lottieKeyframe, float progress) {
        if (lottieKeyframe.startValue == null || lottieKeyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        SizeValue startValue = lottieKeyframe.startValue;
        SizeValue endValue = lottieKeyframe.endValue;

        FrameValueCallback<SizeValue> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            SizeValue value = valueCallback.getValue(lottieKeyframe.startFrame, lottieKeyframe.endFrame, startValue,
                    endValue, progress, getLinearProgress(), getProgress());
            // A null from the callback falls through to the default blend below.
            if (value != null) {
                return value;
            }
        }

        result.setSize(MathHelper.lerp(startValue.getWidth(), endValue.getWidth(), progress), MathHelper.lerp(startValue.getHeight(),
                endValue.getHeight(), progress));
        return result;
    }
}
