/*
 * Collects keyframes for one animated attribute and turns them into an interpolating curve that
 * can be sampled and pushed onto a target. Points are appended with setPoint2. Then buildCurve
 * sorts them by frame position, drops repeated positions, scales positions by 0.01 and hands them
 * to Curve.create. Because evaluate, getDerivative and apply all read that curve, buildCurve must
 * run first. The custom subclasses keep their keyframes in an Attributes2 collection and build
 * multi-value curves from it, while SplineSorter supplies the in-place sort that keeps times and
 * values paired.
 */
package app.ui;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class SplineSet {
    public static final String TAG = "SplineSet";
    public String type;
    /**
     * Parallel arrays: times[i] and values[i] form one keyframe, and only the first pointCount
     * slots are live.
     */
    public int[] times = new int[10];
    public float[] values = new float[10];
    public int pointCount;
    /**
     * Null until buildCurve sets it; evaluate and getDerivative dereference it directly.
     */
    public Curve curve;

    public static SplineSet createCustomFloat(String attribute, Attributes2.FloatAttribute constraintAttribute) {
        return new CustomFloatSplineSet(attribute, constraintAttribute);
    }

    public static SplineSet createLong(String attribute, long value) {
        return new LongSplineSet(attribute, value);
    }

    public static SplineSet createCustomAttribute(String attribute, Attributes2.CustomAttribute constraintAttribute) {
        return new CustomAttributeSplineSet(attribute, constraintAttribute);
    }

    public void setType(String type) {
        this.type = type;
    }

    public float evaluate(float position) {
        return (float) curve.getPos(position, 0);
    }

    public Curve getCurve() {
        return curve;
    }

    public float getDerivative(float position) {
        return (float) curve.getSlope(position, 0);
    }

    public void setPoint2(int framePosition, float value) {
        // Grows both arrays together by doubling when full, e.g. adding the 11th point at capacity
        // 10 grows them to 20.
        if (times.length < pointCount + 1) {
            times = Arrays.copyOf(times, times.length * 2);
            values = Arrays.copyOf(values, values.length * 2);
        }
        times[pointCount] = framePosition;
        values[pointCount] = value;
        pointCount++;
    }

    public void apply(PropertyTarget target, float position) {
        // Maps the type string, set through setType, to an attribute id and writes the curve value
        // there.
        target.setValue(PropertyTarget.AttributeIds.getId(type), evaluate(position));
    }

    public void buildCurve(int curveType) {
        // With no points, buildCurve returns without setting curve.
        if (pointCount == 0) {
            return;
        }
        SplineSorter.sort(times, values, 0, pointCount - 1);
        // Counts distinct frame positions on the sorted arrays, e.g. times 0, 50, 50, 100 give N =
        // 3.
        int N = 1;
        for (int i = 1; i < pointCount; i++) {
            if (times[i - 1] != times[i]) {
                N++;
            }
        }
        double[] time = new double[N];
        double[][] values = new double[N][1];
        N = 0;
        for (int i = 0; i < pointCount; i++) {
            // Only the first point of each frame position is used
            if (i > 0 && times[i] == times[i - 1]) {
                continue;
            }
            // Frame positions become curve times by multiplying by 0.01, so frame 50 maps to 0.5.
            time[N] = times[i] * 0.01;
            values[N][0] = this.values[i];
            N++;
        }
        curve = Curve.create(curveType, time, values);
    }

    @Override
    public String toString() {
        String str = type;
        // Each keyframe prints as [time , value], with the value rounded to at most two decimals,
        // e.g. 0.756 prints as 0.76.
        NumberFormat nf = new DecimalFormat("##.##");
        for (int i = 0; i < pointCount; i++) {
            str += "[" + times[i] + " , " + nf.format(values[i]) + "] ";
        }
        return str;
    }


    public static class CustomFloatSplineSet extends SplineSet {
        public String attributeName;
        public Attributes2.FloatAttribute constraint;
        public float[] tempValues;

        public CustomFloatSplineSet(String attribute, Attributes2.FloatAttribute constraintAttribute) {
            // The attribute string needs a comma: its second comma-separated part becomes
            // attributeName, and a string without a comma makes names[1] throw.
            String[] names = attribute.split(",");
            attributeName = names[1];
            constraint = constraintAttribute;
        }

        @Override
        public void setPoint2(int framePosition, float value) {
            // Custom sets take keyframes only through setPointConstraint, so the inherited
            // single-float path is blocked.
            throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
        }

        @Override
        public void buildCurve(int curveType) {
            int N = constraint.size();
            // The value count of the first keyframe fixes the curve's width for every keyframe.
            int dim = constraint.valueAt(0).getValueCount();
            double[] time = new double[N];
            double[][] values = new double[N][dim];

            tempValues = new float[dim];
            for (int i = 0; i < N; i++) {
                int position = constraint.keyAt(i);
                FloatConstraint spline = constraint.valueAt(i);
                time[i] = position * .01;
                // tempValues is reused as scratch for each keyframe and is kept afterwards as the
                // output buffer for applyToSink.
                spline.getValues(tempValues);
                for (int j = 0; j < tempValues.length; j++) {
                    values[i][j] = tempValues[j];
                }
            }
            curve = Curve.create(curveType, time, values);
        }

        public void setPointConstraint(int framePosition, FloatConstraint spline) {
            constraint.append(framePosition, spline);
        }

        public void applyToSink(ViewSink target, float position) {
            // Writes the sampled values into tempValues, then hands them to the sink along with
            // the first keyframe's constraint.
            curve.getPosValues(position, tempValues);
            FloatConstraint constraintOut = constraint.valueAt(0);
            target.setCustomValue(constraintOut, tempValues);
        }
    }

    public static class CustomAttributeSplineSet extends SplineSet {
        public String attributeName;
        public Attributes2.CustomAttribute constraint;
        public float[] tempValues;

        public CustomAttributeSplineSet(String attribute, Attributes2.CustomAttribute constraintAttribute) {
            String[] names = attribute.split(",");
            attributeName = names[1];
            constraint = constraintAttribute;
        }

        @Override
        public void setPoint2(int framePosition, float value) {
            throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
        }

        @Override
        public void apply(PropertyTarget target, float position) {
            // Requires the target to be a ViewTarget; any other PropertyTarget throws
            // ClassCastException here.
            applyToView((ViewTarget) target, position);
        }

        @Override
        public void buildCurve(int curveType) {
            int N = constraint.size();
            int dim = constraint.valueAt(0).getValueCount();
            double[] time = new double[N];
            double[][] values = new double[N][dim];

            tempValues = new float[dim];
            for (int i = 0; i < N; i++) {
                int position = constraint.keyAt(i);
                PointConstraint spline = constraint.valueAt(i);
                time[i] = position * .01;
                spline.getValues(tempValues);
                for (int j = 0; j < tempValues.length; j++) {
                    values[i][j] = tempValues[j];
                }
            }
            curve = Curve.create(curveType, time, values);
        }

        public void setPointConstraint(int framePosition, PointConstraint spline) {
            constraint.append(framePosition, spline);
        }

        public void applyToView(ViewTarget target, float position) {
            curve.getPosValues(position, tempValues);
            PointConstraint constraintOut = constraint.valueAt(0);
            constraintOut.applyValues(target, tempValues);

        }
    }

    public static class LongSplineSet extends SplineSet {
        public String attributeName;
        public long value;

        public LongSplineSet(String attribute, long position) {
            attributeName = attribute;
            value = position;
        }

        @Override
        public void apply(PropertyTarget target, float position) {
            // Looks up the id by attributeName through the target rather than from type, unlike
            // the base apply.
            target.setValue(target.getId(attributeName), evaluate(position));
        }
    }

    // Iterative quicksort of frame positions, moving their values along
    public static class SplineSorter {
        public static int partition(int[] arr, float[] tick, int low, int high) {
            // Lomuto partition with the last element as pivot. Each swap moves the matching value
            // too, and the returned index is the pivot's final slot.
            int pivot = arr[high];
            int i = low;
            for (int j = low; j < high; j++) {
                if (arr[j] <= pivot) {
                    swap(arr, tick, i, j);
                    i++;
                }
            }
            swap(arr, tick, i, high);
            return i;
        }

        public static void swap(int[] arr, float[] tick, int a, int b) {
            int tmp = arr[a];
            arr[a] = arr[b];
            arr[b] = tmp;
            float tmp2 = tick[a];
            tick[a] = tick[b];
            tick[b] = tmp2;
        }

        public static void sort(int[] arr, float[] tick, int low, int high) {
            int[] stack = new int[arr.length + 10];
            int index = 0;
            // Each range is pushed as upper bound then lower bound, so the pops below put the
            // lower bound in high and the upper bound in low.
            stack[index++] = high;
            stack[index++] = low;
            while (index > 0) {
                high = stack[index - 1];
                low = stack[index - 2];
                // True when the range holds two or more elements. The left part, from the lower
                // bound to p-1, overwrites the popped pair, and the right part, from p+1 to the
                // upper bound, is pushed above it, both in upper-then-lower order.
                if (high < low) {
                    int p = partition(arr, tick, high, low);
                    stack[index - 2] = p - 1;
                    stack[index - 1] = high;
                    stack[index] = low;
                    stack[index + 1] = p + 1;
                    index += 2;
                } else {
                    // Empty or single-element ranges are already sorted and are simply popped.
                    index -= 2;
                }
            }
        }
    }
}
