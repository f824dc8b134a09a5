/*
 * Callback interface that receives an RxJava Disposable for an action.
 */
package app.ui;


import io.reactivex.disposables.Disposable;
@Marker
public interface ActionCallback {
    void invoke(Disposable action);
}
