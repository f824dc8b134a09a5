package app.ui;

public abstract class BaseRequestHandler extends BaseViewModel2 {

    /**
     * Empty hook that subclasses override to act when a request ends.
     */
    public void onRequestEnd() {

    }
}
