/*
 * Callback interface that receives a single result value of type O.
 */
package app.ui;

public interface ActivityResultHandler<O> {
    void onActivityResult(O result);
}
