/*
 * Lifecycle listener type nesting a callback that receives the new active state.
 */
package app.ui;

public interface StateListenerHolder extends LifecycleListener {

  interface Listener {
    void onStateChanged(boolean isActive);
  }
}
