/*
 * Contract for anything that reports an int count through count().
 */
package app.ui;

public interface Countable {
    public int count();
}
