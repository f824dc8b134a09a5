/*
 * Adds nothing to MessageBase.Extendable and declares no members of its own.
 */
package app.ui;

public interface MessageTarget extends MessageBase.Extendable {
}
