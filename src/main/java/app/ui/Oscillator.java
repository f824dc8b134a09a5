/*
 * Holds a piecewise-linear curve over time in [0,1] as points sorted by time in mTimes and
 * mValues. It evaluates a periodic wave whose phase is the running integral of that curve. After
 * points are added with addPoint, normalize must run, because addPoint replaces mIntegral with a
 * zeroed array and clears mNormalized. getValue and getDerivative turn the phase into output for
 * the shape chosen by setWaveShape, using mCustomWave for SHAPE_CUSTOM.
 */
package app.ui;

import java.util.Arrays;

public class Oscillator {
	public static String TAG = "Oscillator";
	public static final int SHAPE_SIN = 0;
	public static final int SHAPE_STOP = 1;
	public static final int SHAPE_SQUARE = 2;
	public static final int SHAPE_REVERSE_SAW = 4;
	public static final int SHAPE_SAW = 3;
	public static final int SHAPE_COS = 5;
	public static final int SHAPE_TRIANGLE = 6;
	public static final int SHAPE_CUSTOM = 7;
	
	public double mAngularFrequency = Math.PI * 2;
	public float[] mValues = new float[0];
	public double[] mTimes = new double[0];
	public int mWaveShape;
	public String mWaveName;
	public MonotonicCurveFit mCustomWave;
	public boolean mNormalized = false;
	public double[] mIntegral;
	
	public void addPoint(double time, float value) {
		int len = mValues.length + 1;
		// binarySearch returns -(insertionPoint)-1 for a missing time; e.g. times {0, 1} and time
		// 0.5 give -2, so idx becomes 1. An existing time yields its own index, and the new point
		// goes before it.
		int idx = Arrays.binarySearch(mTimes, time);
		if (idx < 0) {
			idx = -idx - 1;
		}
		mTimes = Arrays.copyOf(mTimes, len);
		mValues = Arrays.copyOf(mValues, len);
		mIntegral = new double[len];
		// The arrays are grown first, then the tail from idx is shifted right by one to open a
		// slot; len - idx - 1 is the number of elements after it.
		System.arraycopy(mTimes, idx, mTimes, idx + 1, len - idx - 1);
		System.arraycopy(mValues, idx, mValues, idx + 1, len - idx - 1);
		mTimes[idx] = time;
		mValues[idx] = value;
		mNormalized = false;
	}
	
	public double getSlope(double x) {
		// x is clamped to just inside (0,1).
		if (x <= 0) {
			x = 1E-5;
		} else if (x >= 1) {
			x = 0.999999;
		}
		int n = Arrays.binarySearch(mTimes, x);
		if (n > 0) {
			return 0;
		} else if (n == 0) {
            /* do nothing */
		} else {
			// For a miss, -n is the insertion point plus one, so n-2 and n-1 are the points on
			// either side of x. The segment's line is evaluated at x; e.g. times {0, 0.5, 1} and x
			// 0.25 give n 2, using points 0 and 1.
			n = -n;
			double m = (mValues[n - 1] - mValues[n - 2]) / (mTimes[n - 1] - mTimes[n - 2]);
			return m * x + (mValues[n - 2] - m * mTimes[n - 2]);
		}
		return 0;
	}
	
	public double getIntegral(double x) {
		if (x < 0) {
			x = 0;
		} else if (x > 1) {
			x = 1;
		}
		int n = Arrays.binarySearch(mTimes, x);
		if (n > 0) {
			return mIntegral[n];
		} else if (n == 0) {
            /* do nothing */
		} else {
			n = -n;
			double m = (mValues[n - 1] - mValues[n - 2]) / (mTimes[n - 1] - mTimes[n - 2]);
			double sum = mValues[n - 2] - m * mTimes[n - 2];
			// Adds the exact area of the linear segment from mTimes[n-2] up to x, m(x² - t²)/2 +
			// b(x - t), to the cumulative integral stored at the segment start.
			return (m * (x * x - mTimes[n - 2] * mTimes[n - 2])) / 2 + sum * (x - mTimes[n - 2]) + mIntegral[n - 2];
		}
		return 0;
	}
	
	public double getDerivative(double time, double currentPhase, double amp) {
		// The phase is the integral of the curve plus currentPhase, and v is the interpolated
		// curve value plus amp.
		double p = getIntegral(time) + currentPhase;
		double v = getSlope(time) + amp;
		
		switch (mWaveShape) {
			case SHAPE_COS:
				return -mAngularFrequency * v * Math.sin(mAngularFrequency * p);
			case SHAPE_TRIANGLE:
				
				return v * 4 * (((p * 4 + 2) % 4) - 2);
			case SHAPE_SQUARE:
				return v * 4 * Math.signum(((p * 4 + 3) % 4) - 2);
			case SHAPE_SAW:
				return v * 2;
			case SHAPE_REVERSE_SAW:
				return -v * 2;
			case SHAPE_STOP:
				return 0;
			case SHAPE_CUSTOM:
				return mCustomWave.derivativeAt(p % 1, 0);
			case SHAPE_SIN:
			default:
				return v * mAngularFrequency * Math.cos(mAngularFrequency * p);
		}
	}
	
	public void normalize() {
		// Needs at least one prior addPoint so that mIntegral is allocated.
		double sum = 0;
		for (int i = 0; i < mValues.length; i++) {
			sum += mValues[i];
		}
		double sum2 = 0;
		for (int i = 1; i < mValues.length; i++) {
			float h = (mValues[i - 1] + mValues[i]) / 2;
			sum2 += (mTimes[i] - mTimes[i - 1]) * h;
			
		}
		for (int i = 0; i < mValues.length; i++) {
			// Scales values so the trapezoid area equals their raw sum; e.g. times {0, 1} and
			// values {2, 2} give sum 4 and area 2, so both values become 4. A zero area makes the
			// factor infinite or NaN.
			mValues[i] *= sum / sum2;
		}
		mIntegral[0] = 0;
		for (int i = 1; i < mValues.length; i++) {
			float h = (mValues[i - 1] + mValues[i]) / 2;
			double dt = (mTimes[i] - mTimes[i - 1]);
			mIntegral[i] = mIntegral[i - 1] + dt * h;
		}
		mNormalized = true;
		
	}
	
	public double getValue(double time, double phaseShift) {
		double p = getIntegral(time) + phaseShift;
		
		switch (mWaveShape) {
			case SHAPE_COS:
				return Math.cos(mAngularFrequency * p);
			
			case SHAPE_TRIANGLE:
				// x runs from 0 to 4 per unit of phase; e.g. p 0.25 gives x 1, v 0 and result 1,
				// while p 0 gives v -1 and result 0.
				double x = (p * 4) % 4;
				double v = 1 - Math.abs((x) - 2);
				return 1 - v * v;
			case SHAPE_SQUARE:
				return 1 - Math.abs(((p * 4 + 1) % 4) - 2);
			case SHAPE_SAW:
				return ((p * 2 + 1) % 2) - 1;
			case SHAPE_REVERSE_SAW:
				return 1 - ((p * 2 + 1) % 2);
			case SHAPE_STOP:
				return Math.signum(0.5 - p % 1);
			case SHAPE_SIN:
			default:
				return Math.sin(mAngularFrequency * p);
			// default sits above this label, but a switch matches by value, so SHAPE_CUSTOM still
			// reaches this branch. mCustomWave is set only when setWaveShape got a non-null name.
			case SHAPE_CUSTOM:
				return mCustomWave.valueAt(p % 1.0, 0);
		}
	}
	
	public void setWaveShape(int shape, String customName) {
		mWaveShape = shape;
		mWaveName = customName;
		if (customName != null) {
			mCustomWave = MonotonicCurveFit.parse(customName);
		}
	}
	
	@Override
	public String toString() {
		return "pos =" + Arrays.toString(mTimes) + " period=" + Arrays.toString(mValues);
	}
	
	
}
