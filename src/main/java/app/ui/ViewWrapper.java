/*
 * Wraps a root view in a ViewContainer that also serves as an ItemBinding4, and adds no behavior
 * of its own.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public class ViewWrapper extends ViewContainer implements ItemBinding4 {

    public ViewWrapper(View root) {
        super(root);
    }
}
