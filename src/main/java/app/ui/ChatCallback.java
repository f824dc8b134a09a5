/*
 * Declares a callback type that adds no members beyond MessageTypes.Base.
 */
package app.ui;

public interface ChatCallback extends MessageTypes.Base {
}
