/*
 * Models a tri-state result whose success flag is fixed at construction: Success is true, while
 * Pending and Failure are false, and Failure also carries a possibly null message. The
 * constructors are public, so compare results by type or isSuccess() rather than by identity with
 * INSTANCE.
 */
package app.ui;

public abstract class Outcome {
    public final boolean success;

    public final boolean isSuccess() {
        return this.success;
    }

    public Outcome(boolean success) {
        this.success = success;
    }

    public static final class Pending extends Outcome {
        public static final Pending INSTANCE = new Pending();

        public Pending() {
            super(false);
        }
    }

    public static final class Success extends Outcome {
        public static final Success INSTANCE = new Success();

        public Success() {
            super(true);
        }
    }

    public static final class Failure extends Outcome {
        public final String errorMessage;

        public Failure(String error) {
            super(false);
            this.errorMessage = error;
        }
    }
}
