/*
 * Immutable result of an action: whether it was handled, plus an optional tagged-text payload. The
 * one-argument constructor leaves the payload null.
 */
package app.ui;

public final class ActionResult {
    public final TaggedText payload;
    public final boolean handled;

    public TaggedText getPayload() {
        return this.payload;
    }

    public boolean getHandled() {
        return this.handled;
    }

    public ActionResult(TaggedText payload, boolean handled) {
        this.handled = handled;
        this.payload = payload;
    }

    public ActionResult(boolean handled) {
        this(null, handled);
    }
}
