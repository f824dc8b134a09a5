/*
 * Joins the MessageHandler and NamedNode contracts into one type without adding members.
 */
package app.ui;

public interface CompositeHandler extends MessageHandler, NamedNode {
}
