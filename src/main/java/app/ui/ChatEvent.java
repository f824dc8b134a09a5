/*
 * Marker interface extending BaseEvent that declares no members of its own.
 */
package app.ui;

public interface ChatEvent extends BaseEvent  {

}
