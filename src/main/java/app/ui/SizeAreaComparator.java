package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import android.util.Size;

import java.util.Comparator;

@RequiresApi(21)
public final class SizeAreaComparator implements Comparator<Size> {
    /**
     * Set to true to compare results in reverse (descending) order.
     */
    public boolean reversed;

    /**
     * Instantiate the comparator.
     */
    public SizeAreaComparator() {
        this(false);
    }

    /**
     * Instantiate the comparator.
     *
     * @param reversed True to compare results in reverse (descending) order.
     */
    public SizeAreaComparator(final boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public int compare(@NonNull final Size d1, @NonNull final Size d2) {
        // Widening to long before multiplying keeps large areas from overflowing int; e.g. 4000 x
        // 3000 gives 12,000,000. Long.signum reduces the difference to -1, 0 or 1.
        final int result = Long.signum(d1.getWidth() * (long) d1.getHeight()
                - d2.getWidth() * (long) d2.getHeight());
        // Negation never overflows because result is only -1, 0 or 1.
        return reversed ? -result : result;
    }
}
