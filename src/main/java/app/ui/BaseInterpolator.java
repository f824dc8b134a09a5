/*
 * Abstract Android interpolator whose subclasses must also report a current float value.
 */
package app.ui;

import android.view.animation.Interpolator;

public abstract class BaseInterpolator implements Interpolator {
    @Override
    public abstract float getInterpolation(float f);

    public abstract float getValue();
}
