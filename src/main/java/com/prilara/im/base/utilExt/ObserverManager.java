/*
 * Gives any implementing class default methods that track the manager-bound wrappers registered
 * through EventLiveData.observeInManager, so they can all be removed in one call. Sets live in a
 * static map keyed by the manager itself, so lookups depend on the implementer's equals and
 * hashCode.
 */
package com.prilara.im.base.utilExt;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 直接为子类拓展方法。
 */
public interface ObserverManager {
    default void addObserver(EventLiveData.ManagerBoundObserver observer) {
        ObserverRegistry.getObserverSet(this).add(observer);
    }

    default void removeAllObservers() {
        Set<EventLiveData.ManagerBoundObserver> observers = ObserverRegistry.getObserverSet(this);
        Iterator<EventLiveData.ManagerBoundObserver> it = observers.iterator();
        while (it.hasNext()) {
            EventLiveData.ManagerBoundObserver observer = it.next();
            // Removing from the set first leaves nothing for the detachObserver call inside
            // removeWrappedObserver to remove, so the set is not changed behind the iterator.
            it.remove();
            observer.removeWrappedObserver();
        }
    }

    default boolean containsObserver(EventLiveData.ManagerBoundObserver observer) {
        return ObserverRegistry.getObserverSet(this).contains(observer);
    }

    default void removeObserver(EventLiveData.ManagerBoundObserver observer) {
        ObserverRegistry.getObserverSet(this).remove(observer);
    }

    class ObserverRegistry {
        public static Map<ObserverManager, Set<EventLiveData.ManagerBoundObserver>> managerObservers = new HashMap<>();

        /**
         * Creates and stores an empty set on first lookup, so even containsObserver adds an entry
         * for an unknown manager.
         */
        public static Set<EventLiveData.ManagerBoundObserver> getObserverSet(ObserverManager manager) {
            Set<EventLiveData.ManagerBoundObserver> observers = managerObservers.get(manager);
            if (observers == null) {
                observers = new HashSet<>();
                managerObservers.put(manager, observers);
            }
            return observers;
        }

        /**
         * Drops the manager's whole set without removing its wrappers from any EventLiveData.
         */
        public static void removeManager(ObserverManager manager) {
            managerObservers.remove(manager);
        }
    }


}
