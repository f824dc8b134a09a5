/*
 * Extends ItemBase with one more method, getSize, that reports an int.
 */
package app.ui;

public interface SizedItems extends ItemBase {
    int getSize();
}
