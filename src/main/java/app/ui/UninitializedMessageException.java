package app.ui;

import java.util.List;

/**
 * Thrown when attempting to build a protocol message that is missing required fields.
 */
public class UninitializedMessageException extends RuntimeException {
  /**
   * Always null, because this constructor cannot tell which fields are missing.
   */
  public final List<String> missingFields = null;

  public UninitializedMessageException(final LiteMessage message) {
    super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
  }

  /**
   * Converts the exception to an {@link InvalidProtocolMessageException}.
   */
  public InvalidProtocolMessageException toInvalidProtocolBufferException() {
    // Keeps only the message text; no cause is attached.
    return new InvalidProtocolMessageException(getMessage());
  }
}
