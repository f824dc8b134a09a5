/*
 * Empty marker interface; implementing it adds only the type and no methods.
 */
package app.ui;

public interface Tagged {
}
