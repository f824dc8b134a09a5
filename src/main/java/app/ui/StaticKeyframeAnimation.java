/*
 * Animation without keyframes: at any progress, every value comes from the value callback, which
 * is given the constant value as both start and end.
 */
package app.ui;

import androidx.annotation.Nullable;
import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends BaseAnimation<K, A> {
    public final ListenerList<A> listenerList = new ListenerList<>();

    public final A constantValue;

    public StaticKeyframeAnimation(LottieValueCallback<A> valueCallback) {
        this(valueCallback, (A)null);
    }

    public StaticKeyframeAnimation(LottieValueCallback<A> valueCallback, @Nullable A constantValue) {
        super(Collections.emptyList());
        this.setValueCallback(valueCallback);
        this.constantValue = constantValue;
    }

    @Override
    public A getValue(KeyPath<K> keyPath, float progress) {
        // The arguments are ignored, but the current progress still reaches the callback.
        return this.getInitialValue();
    }

    @Override
    public float getEndProgress() {
        return 1.0F;
    }

    @Override
    public A getInitialValue() {
        LottieValueCallback<A> callback = this.valueCallback;
        A value = this.constantValue;
        // A null valueCallback throws NullPointerException here.
        return callback.getValueInternal(0.0F, 0.0F, value, value, this.getProgress(), this.getProgress(), this.getProgress());
    }

    @Override
    public void dispose() {
        // Base disposal is skipped when no callback is attached.
        if (this.valueCallback != null) {
            super.dispose();
        }

    }
}
