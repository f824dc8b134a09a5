/*
 * A SimpleQueue whose poll result is marked as possibly null.
 */
package app.ui;


import androidx.annotation.Nullable;
public interface PollableQueue<T> extends SimpleQueue<T> {

    @Nullable
    @Override
    T poll();

}
