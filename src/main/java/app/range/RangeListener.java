/*
 * Callback interface that receives a range's start and end bounds when the range begins and when
 * it ends.
 */
package app.range;

public interface RangeListener {
    void onRangeStart(int start, int end);

    void onRangeEnd(int start, int end);
}
