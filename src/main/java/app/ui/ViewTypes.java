/*
 * Adds five fixed view-type codes, 0 to 4, and a per-position lookup to SimpleQueue.
 */
package app.ui;

public interface ViewTypes<T> extends SimpleQueue<T> {

    int TYPE_NORMAL = 0;
    int TYPE_LOADING = 1;
    int TYPE_EMPTY = 2;
    int TYPE_HEADER = 3;
    int TYPE_ERROR = 4;

    int getViewType(int position);
}
