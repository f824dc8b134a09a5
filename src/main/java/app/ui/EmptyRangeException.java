/*
 * Signals an empty range; since it extends NoSuchElementException, handlers for that type also
 * catch it.
 */
package app.ui;

import androidx.annotation.Nullable;
import java.util.NoSuchElementException;

public final class EmptyRangeException extends NoSuchElementException {

    public EmptyRangeException(@Nullable String message) {
        super(message);
    }
}
