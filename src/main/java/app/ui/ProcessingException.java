package app.ui;

/**
 * Unchecked, so callers need not declare it; every constructor only forwards to RuntimeException.
 */
public class ProcessingException extends RuntimeException {

    public ProcessingException() {
        super();
    }

    public ProcessingException(@Nullable3 final String message) {
        super(message);
    }

    public ProcessingException(@Nullable3 final String message,
                               @Nullable3 final Throwable throwable) {
        super(message,
              throwable);
    }

    public ProcessingException(@Nullable3 final Throwable throwable) {
        super(throwable);
    }
}
