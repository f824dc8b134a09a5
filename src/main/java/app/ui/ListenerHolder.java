/*
 * Keeps one process-wide Listener in a lazily created singleton; getInstance uses double-checked
 * locking on the volatile instance field, so concurrent first calls end up sharing one holder.
 */
package app.ui;

public class ListenerHolder {

    public volatile static ListenerHolder instance;
    public Listener listener;

    public static ListenerHolder getInstance() {
        if (instance == null) {
            synchronized (ListenerHolder.class) {
                if (instance == null) {
                    instance = new ListenerHolder();
                }
            }
        }
        return instance;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listenerCallback) {
        this.listener = listenerCallback;
    }

}
