/*
 * Declares a single no-argument dispose method for implementers to supply.
 */
package app.ui;

public interface Disposable2{void dispose();}
