/*
 * A ClearableViewModel with an empty onRequestEnd hook for subclasses to override.
 */
package app.ui;

public abstract class BaseRequestHandler extends ClearableViewModel {

    public void onRequestEnd() {

    }
}
