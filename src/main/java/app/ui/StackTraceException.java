/*
 * Wraps a throwable in an unchecked exception whose toString prints the wrapped cause's stack
 * trace in place of this exception's own message; the Companion holder is empty.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceException extends RuntimeException {
    public static final long SERIAL_VERSION_ID = -2522323377375290608L;
    @NotNull
    public static final Companion Companion = new Companion();

    public StackTraceException(@NotNull Throwable cause) {
        super(cause);
    }

    // Renders the full stack trace of the wrapped cause.
    @Override
    @NotNull
    public String toString() {
        StringWriter stringWriter = new StringWriter();
        Throwable cause = getCause();
        // A null cause given to the constructor makes this line throw NullPointerException.
        cause.printStackTrace(new PrintWriter(stringWriter));
        String trace = stringWriter.toString();
        return trace;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
