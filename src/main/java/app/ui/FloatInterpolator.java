/*
 * Maps an input float to an interpolated float output.
 */
package app.ui;

public interface FloatInterpolator {
    float getInterpolation(float input);
}
