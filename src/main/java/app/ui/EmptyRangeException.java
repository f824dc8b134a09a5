package app.ui;

import java.util.NoSuchElementException;

/**
 * Catch blocks for NoSuchElementException also catch this.
 */
public final class EmptyRangeException extends NoSuchElementException {

    public EmptyRangeException(@Nullable2 String message) {
        super(message);
    }
}
