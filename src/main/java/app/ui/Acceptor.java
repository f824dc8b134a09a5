/*
 * Callback interface with one method that receives one value of type T.
 */
package app.ui;

public interface Acceptor<T> {

    void accept(final T t);
}
