/*
 * Defers inflating a ViewStub until getView is first called, then keeps the inflated view and
 * drops the stub; isInflated reports whether that happened.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.ViewStub;

public class LazyView<T> {
    public ViewStub stub;
    public T view;

    public LazyView(@NonNull ViewStub viewStub) {
        this.stub = viewStub;
    }

    public boolean isInflated() {
        return this.view != null;
    }

    public T getView() {
        // 如果 ViewStub 没有被加载，则加载一下
        if (!isInflated()) {
            this.view = (T) stub.inflate();
            this.stub = null; // ViewStub 只需要加载一次
        }
        return this.view;
    }
}
