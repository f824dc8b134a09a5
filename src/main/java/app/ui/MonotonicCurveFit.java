/*
 * Fits a piecewise cubic Hermite curve through sampled points, each with one or more components,
 * and limits its tangents so the curve stays monotone between samples. The constructor computes
 * the tangents once. getPos returns positions, while getSlope and getDerivatives return first
 * derivatives. Each of them finds the segment holding t, scales t to 0..1 within it and passes the
 * segment's end values and tangents to hermiteValue or hermiteDerivative. Outside the sampled
 * range the curve either holds its end values or, when extrapolate is true, continues in a
 * straight line with the end slope.
 */
package app.ui;

import java.lang.reflect.Array;
import java.util.Arrays;

public class MonotonicCurveFit extends Curve {
    public static final String NAME = "MonotonicCurveFit";
    /**
     * Scratch array of length dim that getDerivatives fills during extrapolating getPos calls, so
     * those calls allocate nothing.
     */
    public double[] mSlopeBuffer;
    public boolean extrapolate = true;
    /**
     * xs holds the knot times, ys the values per knot and component, and tangents the limited
     * slopes per knot and component; all three share the first index.
     */
    public double[] xs;
    public double[][] ys;
    public double[][] tangents;

    /**
     * Needs at least two samples with strictly increasing times, because each segment divides by
     * its width. Every row of y must be as long as y[0].
     */
    public MonotonicCurveFit(double[] time, double[][] y) {
        int n = time.length;
        int dim = y[0].length;
        this.mSlopeBuffer = new double[dim];
        double[][] slopes = (double[][]) Array.newInstance(Double.TYPE, new int[]{n - 1, dim});
        double[][] tangents = (double[][]) Array.newInstance(Double.TYPE, new int[]{n, dim});
        for (int d = 0; d < dim; d++) {
            for (int k = 0; k < n - 1; k++) {
                double h = time[k + 1] - time[k];
                slopes[k][d] = (y[k + 1][d] - y[k][d]) / h;
                // Interior tangents are the mean of the two neighbouring secant slopes, and each
                // end tangent copies its single slope. For y = 0, 1, 3 at times 0, 1, 2, the
                // slopes are 1 and 2 and the tangents are 1, 1.5 and 2.
                if (k == 0) {
                    tangents[k][d] = slopes[k][d];
                } else {
                    tangents[k][d] = (slopes[k - 1][d] + slopes[k][d]) * 0.5d;
                }
            }
            tangents[n - 1][d] = slopes[n - 2][d];
        }
        // This pass keeps segments from overshooting. A flat segment forces both of its end
        // tangents to zero. Otherwise the tangent-to-slope ratios alpha and beta are scaled back
        // onto the circle of radius 3 when they lie outside it. Segments are handled in order, so
        // a tangent shrunk for segment i is the value segment i+1 then reads.
        for (int i = 0; i < n - 1; i++) {
            for (int d2 = 0; d2 < dim; d2++) {
                if (slopes[i][d2] == 0.0d) {
                    tangents[i][d2] = 0.0d;
                    tangents[i + 1][d2] = 0.0d;
                } else {
                    double alpha = tangents[i][d2] / slopes[i][d2];
                    double beta = tangents[i + 1][d2] / slopes[i][d2];
                    double s = Math.hypot(alpha, beta);
                    if (s > 3.0d) {
                        // Example: alpha and beta of 3 each give s of about 4.24 and tau of about
                        // 0.71, so each tangent drops to about 2.12 times the slope.
                        double tau = 3.0d / s;
                        tangents[i][d2] = tau * alpha * slopes[i][d2];
                        tangents[i + 1][d2] = tau * beta * slopes[i][d2];
                    }
                }
            }
        }
        this.xs = time;
        this.ys = y;
        this.tangents = tangents;
    }

    /**
     * Reads comma-separated numbers between the first '(' and the ')' after it, so "(0, 0.5, 1)"
     * gives 0, 0.5 and 1. The buffer, sized at half the string length, is then cut to the count
     * read.
     */
    public static MonotonicCurveFit parse(String str) {
        double[] at = new double[str.length() / 2];
        int off = str.indexOf('(') + 1;
        int off2 = str.indexOf(',', off);
        int count = 0;
        while (off2 != -1) {
            at[count] = Double.parseDouble(str.substring(off, off2).trim());
            off = off2 + 1;
            off2 = str.indexOf(',', off);
            count++;
        }
        at[count] = Double.parseDouble(str.substring(off, str.indexOf(')', off)).trim());
        return fromValues(Arrays.copyOf(at, count + 1));
    }

    /**
     * Places the m values at evenly spaced times from 0 to 1, giving 3m - 2 points in all. On the
     * left it pads with the later points shifted down by 1 + increment in both time and value, and
     * on the right with the later points shifted up by 1. Tracing 0, 1: count is 1, the times are
     * -1, 0, 1, 2 and the values are -1, 0, 1, 2.
     */
    public static MonotonicCurveFit fromValues(double[] at) {
        int numPoints = (at.length * 3) - 2;
        int count = at.length - 1;
        double increment = 1.0d / count;
        double[][] y = (double[][]) Array.newInstance(Double.TYPE, new int[]{numPoints, 1});
        double[] time = new double[numPoints];
        for (int i = 0; i < at.length; i++) {
            double value = at[i];
            y[count + i][0] = value;
            time[count + i] = i * increment;
            if (i > 0) {
                y[(count * 2) + i][0] = value + 1.0d;
                time[(count * 2) + i] = i * increment + 1.0d;
                y[i - 1][0] = (value - 1.0d) - increment;
                time[i - 1] = (i * increment) + (-1.0d) + (-increment);
            }
        }
        return new MonotonicCurveFit(time, y);
    }

    /**
     * Derivative of hermiteValue with respect to the normalised t. At t = 0 it gives dt * dy, so
     * callers divide by the segment width to get a slope per time unit.
     */
    public static double hermiteDerivative(double dt, double t, double y, double y2, double dy, double dy2) {
        double tSquared = t * t;
        double sixT = t * 6.0d;
        double threeDt = 3.0d * dt;
        return -6.0d * tSquared * y2 + sixT * y2 + 6.0d * tSquared * y - sixT * y + threeDt * dy2 * tSquared + threeDt * dy * tSquared - 2.0d * dt * dy2 * t - 4.0d * dt * dy * t + dt * dy;
    }

    /**
     * Cubic Hermite blend of end values y and y2 with end tangents dy and dy2 over a normalised t
     * in 0..1. The tangents are multiplied by the width dt to match that scale; t = 0 returns y
     * and t = 1 returns y2.
     */
    public static double hermiteValue(double dt, double t, double y, double y2, double dy, double dy2) {
        double tSquared = t * t;
        double tCubed = tSquared * t;
        double threeTSquared = 3.0d * tSquared;
        double dtDy2 = dt * dy2;
        double dtDy = dt * dy;
        return -2.0d * tCubed * y2 + threeTSquared * y2 + tCubed * 2.0d * y - threeTSquared * y + y + dtDy2 * tCubed + tCubed * dtDy - dtDy2 * tSquared - dt * 2.0d * dy * tSquared + dtDy * t;
    }

    @Override
    public void getDerivatives(double t, double[] v) {
        double t2;
        int n = this.xs.length;
        int dim = this.ys[0].length;
        // t is clamped to the sampled range, so outside it the call reports the slope of the end
        // segment at the edge knot.
        if (t <= this.xs[0]) {
            t2 = this.xs[0];
        } else {
            t2 = t >= this.xs[n - 1] ? this.xs[n - 1] : t;
        }
        int k = 0;
        while (k < n - 1) {
            if (t2 <= this.xs[k + 1]) {
                double h = this.xs[k + 1] - this.xs[k];
                double t5 = (t2 - this.xs[k]) / h;
                for (int i = 0; i < dim; i++) {
                    v[i] = hermiteDerivative(h, t5, this.ys[k][i], this.ys[k + 1][i], this.tangents[k][i], this.tangents[k + 1][i]) / h;
                }
                return;
            }
            k++;
        }
    }

    @Override
    public double getSlope(double t, int v) {
        double t3;
        int l = this.xs.length;
        if (t < this.xs[0]) {
            t3 = this.xs[0];
        } else {
            t3 = t >= this.xs[l + (-1)] ? this.xs[l + (-1)] : t;
        }
        int i = 0;
        while (i < l + (-1)) {
            if (t3 <= this.xs[i + 1]) {
                double h = this.xs[i + 1] - this.xs[i];
                double t5 = (t3 - this.xs[i]) / h;
                return hermiteDerivative(h, t5, this.ys[i][v], this.ys[i + 1][v], this.tangents[i][v], this.tangents[i + 1][v]) / h;
            }
            i++;
        }
        // Reached only when no segment matched, as with a NaN t, which fails every comparison.
        return 0.0d;
    }

    @Override
    public double getPos(double t, int v) {
        int l = this.xs.length;
        if (this.extrapolate) {
            if (t <= this.xs[0]) {
                // Straight-line continuation: with ys[0] = 0, slope 2 at xs[0] = 0 and t = -0.5,
                // the result is -1.
                return this.ys[0][v] + ((t - this.xs[0]) * getSlope(this.xs[0], v));
            }
            if (t >= this.xs[l - 1]) {
                return this.ys[l - 1][v] + ((t - this.xs[l - 1]) * getSlope(this.xs[l - 1], v));
            }
        } else {
            if (t <= this.xs[0]) {
                return this.ys[0][v];
            }
            if (t >= this.xs[l - 1]) {
                return this.ys[l - 1][v];
            }
        }
        int i = 0;
        while (i < l - 1) {
            // An exact knot returns its stored value. The strict < below sends any other t into
            // the segment that ends at the next knot.
            if (t == this.xs[i]) {
                return this.ys[i][v];
            }
            if (t < this.xs[i + 1]) {
                double h = this.xs[i + 1] - this.xs[i];
                double t4 = (t - this.xs[i]) / h;
                return hermiteValue(h, t4, this.ys[i][v], this.ys[i + 1][v], this.tangents[i][v], this.tangents[i + 1][v]);
            }
            i++;
        }
        return 0.0d;
    }

    @Override
    public void getPos(double t, double[] v) {
        int l = this.xs.length;
        int dim = this.ys[0].length;
        if (this.extrapolate) {
            if (t <= this.xs[0]) {
                // getDerivatives fills mSlopeBuffer with the end slope of every component in one
                // pass.
                getDerivatives(this.xs[0], this.mSlopeBuffer);
                for (int i = 0; i < dim; i++) {
                    v[i] = this.ys[0][i] + ((t - this.xs[0]) * this.mSlopeBuffer[i]);
                }
                return;
            }
            if (t >= this.xs[l - 1]) {
                getDerivatives(this.xs[l - 1], this.mSlopeBuffer);
                for (int i3 = 0; i3 < dim; i3++) {
                    v[i3] = this.ys[l - 1][i3] + ((t - this.xs[l - 1]) * this.mSlopeBuffer[i3]);
                }
                return;
            }
        } else {
            if (t <= this.xs[0]) {
                for (int i2 = 0; i2 < dim; i2++) {
                    v[i2] = this.ys[0][i2];
                }
                return;
            }
            if (t >= this.xs[l - 1]) {
                for (int i4 = 0; i4 < dim; i4++) {
                    v[i4] = this.ys[l - 1][i4];
                }
                return;
            }
        }
        int i5 = 0;
        while (i5 < l - 1) {
            if (t == this.xs[i5]) {
                for (int j = 0; j < dim; j++) {
                    v[j] = this.ys[i5][j];
                }
            }
            if (t < this.xs[i5 + 1]) {
                double h = this.xs[i5 + 1] - this.xs[i5];
                double t2 = (t - this.xs[i5]) / h;
                for (int j2 = 0; j2 < dim; j2++) {
                    v[j2] = hermiteValue(h, t2, this.ys[i5][j2], this.ys[i5 + 1][j2], this.tangents[i5][j2], this.tangents[i5 + 1][j2]);
                }
                return;
            }
            i5++;
        }
    }

    @Override
    public void getPos(double t, float[] v) {
        int l = this.xs.length;
        int dim = this.ys[0].length;
        if (this.extrapolate) {
            if (t <= this.xs[0]) {
                getDerivatives(this.xs[0], this.mSlopeBuffer);
                for (int i = 0; i < dim; i++) {
                    v[i] = (float) (this.ys[0][i] + ((t - this.xs[0]) * this.mSlopeBuffer[i]));
                }
                return;
            }
            if (t >= this.xs[l - 1]) {
                getDerivatives(this.xs[l - 1], this.mSlopeBuffer);
                for (int i3 = 0; i3 < dim; i3++) {
                    v[i3] = (float) (this.ys[l - 1][i3] + ((t - this.xs[l - 1]) * this.mSlopeBuffer[i3]));
                }
                return;
            }
        } else {
            if (t <= this.xs[0]) {
                for (int i2 = 0; i2 < dim; i2++) {
                    v[i2] = (float) this.ys[0][i2];
                }
                return;
            }
            if (t >= this.xs[l - 1]) {
                for (int i4 = 0; i4 < dim; i4++) {
                    v[i4] = (float) this.ys[l - 1][i4];
                }
                return;
            }
        }
        int i5 = 0;
        while (i5 < l - 1) {
            if (t == this.xs[i5]) {
                for (int j = 0; j < dim; j++) {
                    v[j] = (float) this.ys[i5][j];
                }
            }
            if (t < this.xs[i5 + 1]) {
                double h = this.xs[i5 + 1] - this.xs[i5];
                double t2 = (t - this.xs[i5]) / h;
                for (int j2 = 0; j2 < dim; j2++) {
                    v[j2] = (float) hermiteValue(h, t2, this.ys[i5][j2], this.ys[i5 + 1][j2], this.tangents[i5][j2], this.tangents[i5 + 1][j2]);
                }
                return;
            }
            i5++;
        }
    }

    @Override
    public double[] getTimePoints() {
        // Returns the stored array itself, so writing into it changes the knot times the curve
        // uses.
        return this.xs;
    }
}
