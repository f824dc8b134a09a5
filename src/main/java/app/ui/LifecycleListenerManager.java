/*
 * Records whether its owner is started or destroyed and relays each start, stop and destroy event
 * to listeners held in a set backed by a WeakHashMap, so the set keeps no listener reachable.
 */
package app.ui;

import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleListenerManager implements LifecycleProvider {
  public final Set<LifecycleListener> lifecycleListeners =
      Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
  public boolean isStarted;
  public boolean isDestroyed;

  @Override
  public void removeListener(@NonNull LifecycleListener listener) {
    lifecycleListeners.remove(listener);
  }

  @Override
  public void addListener(@NonNull LifecycleListener listener) {
    lifecycleListeners.add(listener);

    // Destroyed is checked first because onDestroy leaves isStarted as it was; a listener added
    // late is brought straight to the current state.
    if (isDestroyed) {
      listener.onCancel();
    } else if (isStarted) {
      listener.onStart();
    } else {
      listener.onStop();
    }
  }

  public void onDestroy() {
    isDestroyed = true;
    for (LifecycleListener lifecycleListener : CollectionUtils.copyOf(lifecycleListeners)) {
      lifecycleListener.onCancel();
    }
  }

  public void onStart() {
    isStarted = true;
    for (LifecycleListener lifecycleListener : CollectionUtils.copyOf(lifecycleListeners)) {
      lifecycleListener.onStart();
    }
  }

  public void onStop() {
    isStarted = false;
    for (LifecycleListener lifecycleListener : CollectionUtils.copyOf(lifecycleListeners)) {
      lifecycleListener.onStop();
    }
  }
}
