/*
 * Consumer that stores the Disposable passed to accept in its public field. This lets connect()
 * return the connection. value stays null until accept runs.
 */
package app.ui;


import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
final class ResultCapture implements Consumer<Disposable> {
    public Disposable value;

    ResultCapture() {
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        this.value = disposable;
    }
}
