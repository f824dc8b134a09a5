/*
 * Adapts TouchScroller to a View by reading and setting the view's own scroll offsets. Subclasses
 * supply the rest of the behaviour.
 */
package app.ui;

import android.view.View;

public abstract class ViewScrollHelper extends TouchScroller {
    public View view;

    public ViewScrollHelper(View view, ScrollerDelegate delegate) {
        super(delegate);
        this.view = view;
    }

    @Override
    public int getScrollY() {
        return view.getScrollY();
    }

    @Override
    public int getScrollX() {
        return view.getScrollX();
    }

    @Override
    public void scrollTo( int x, int y) {
        view.scrollTo(x, y);
    }

    public View getView() {
        return view;
    }

    /**
     * This constructor passes the view's context to the superclass instead of a delegate. The view
     * must be non-null, because it is read before the field is set.
     */
    public ViewScrollHelper(View view) {
        super(view.getContext());
        this.view = view;
    }
}
