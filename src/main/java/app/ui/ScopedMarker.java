/*
 * Declares an empty interface that only extends BaseConfig and adds no members.
 */
package app.ui;

public interface ScopedMarker extends BaseConfig {
}
