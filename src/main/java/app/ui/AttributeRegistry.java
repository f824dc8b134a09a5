/*
 * Keeps one shared map from string ids to ValueListener objects and forwards reads and writes to
 * the listener stored under an id. Reads return null, or Long.MAX_VALUE for the long value, when
 * no listener is registered. Writes to an unknown id do nothing. The map is a public HashMap field
 * reached through INSTANCE, so every caller works on the same mutable table.
 */
package app.ui;

import java.util.HashMap;
import java.util.Set;

public class AttributeRegistry {
    public static final AttributeRegistry INSTANCE = new AttributeRegistry();

    public HashMap<String, ValueListener> entries = new HashMap<>();

    public AttributeRegistry() {
    }

    public static AttributeRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Removes by id alone: the listener argument is never compared, so whatever listener sits
     * under that id is dropped.
     */
    public void remove(String id, ValueListener listener) {
        this.entries.remove(id);
    }

    public String getStringValueA(String id) {
        ValueListener listener = this.entries.get(id);
        if (listener != null) {
            return listener.getName();
        }
        return null;
    }

    public String getStringValueB(String id) {
        ValueListener listener = this.entries.get(id);
        if (listener != null) {
            return listener.getTitle();
        }
        return null;
    }

    /**
     * Long.MAX_VALUE marks an id with no listener, so callers cannot tell it apart from a listener
     * whose timestamp is that value.
     */
    public long getLongValue(String id) {
        ValueListener listener = this.entries.get(id);
        if (listener != null) {
            return listener.getTimestamp();
        }
        return Long.MAX_VALUE;
    }

    /**
     * Replaces any listener already stored under the same id.
     */
    public void put(String id, ValueListener listener) {
        this.entries.put(id, listener);
    }

    /**
     * Returns the map's live key view rather than a copy, so removing keys through it also removes
     * entries from the registry.
     */
    public Set<String> keys() {
        return this.entries.keySet();
    }

    public void setIntValueA(String id, int value) {
        ValueListener listener = this.entries.get(id);
        if (listener != null) {
            listener.setLevel(value);
        }
    }

    public void setIntValueB(String id, int value) {
        ValueListener listener = this.entries.get(id);
        if (listener != null) {
            listener.setDepth(value);
        }
    }

    public void setStringValue(String id, String value) {
        ValueListener listener = this.entries.get(id);
        if (listener != null) {
            listener.setLabel(value);
        }
    }

    public void setIntPair(String id, int a, int b) {
        ValueListener listener = this.entries.get(id);
        if (listener != null) {
            listener.setOffset(a, b);
        }
    }

    public void setFloatValue(String id, float value) {
        ValueListener listener = this.entries.get(id);
        if (listener != null) {
            listener.setScale(value);
        }
    }
}
