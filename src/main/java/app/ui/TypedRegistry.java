/*
 * Stores entries keyed by receiver in two maps. The entry's isShared flag picks the map when
 * registering or unregistering, and the isSticky argument picks it on lookup.
 */
package app.ui;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TypedRegistry {
    public final Map<Downsample, TypedEntry<?>> standardMap = new HashMap<>();
    public final Map<Downsample, TypedEntry<?>> sharedMap = new HashMap<>();

    public TypedEntry<?> getEntry(Downsample key, boolean isSticky) {
        return getMap(isSticky).get(key);
    }

    @NonOverlapping
    public Map<Downsample, TypedEntry<?>> getEntries() {
        // Only the standard map is exposed, as a read-only view.
        return Collections.unmodifiableMap(standardMap);
    }

    public final Map<Downsample, TypedEntry<?>> getMap(boolean isSticky) {
        return isSticky ? sharedMap : standardMap;
    }

    public void register(Downsample receiver, TypedEntry<?> entry) {
        getMap(entry.isShared()).put(receiver, entry);
    }

    public void unregister(Downsample receiver, TypedEntry<?> entry) {
        Map<Downsample, TypedEntry<?>> map = getMap(entry.isShared());
        // Removes the entry only if the receiver still maps to an equal entry, so an earlier
        // unregister cannot drop a newer registration.
        if (entry.equals(map.get(receiver))) {
            map.remove(receiver);
        }
    }
}
