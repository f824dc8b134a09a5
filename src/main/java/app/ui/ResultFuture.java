/*
 * Combines Future and ResultSource into one type without adding members.
 */
package app.ui;

import java.util.concurrent.Future;

public interface ResultFuture<R> extends Future<R>, ResultSource<R> {
}
