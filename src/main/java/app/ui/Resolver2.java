/*
 * Declares a single generic resolve method taking a data source and a boolean.
 */
package app.ui;

public interface Resolver2<R> { 
	public Yb1<R> resolve(d2 dataSource, boolean isProvider);

 }
