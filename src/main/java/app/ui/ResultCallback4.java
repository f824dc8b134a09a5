/*
 * Lifecycle callback for a gJ call: start, success with value, failure, completion.
 */
package app.ui;

import app.ui.gJ;

public interface ResultCallback4<T> {
    void onFailure(gJ<T> call, Throwable t);

    void onComplete();

    void onStart(gJ<T> call);

    void onSuccess(gJ<T> call, T t);
}
