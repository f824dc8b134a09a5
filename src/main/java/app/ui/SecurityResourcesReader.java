/*
 * Resolves string keys through an encrypted resource store and keeps each non-null result in a
 * concurrent map, so later lookups of that key skip the store.
 */
package app.ui;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SecurityResourcesReader implements StringResolver {
    public final Map<String, String> cache = new ConcurrentHashMap<>();
    public final EncryptedResourceStore reader;

    public SecurityResourcesReader(Context ctx, String key) {
        reader = new EncryptedResourceStore(ctx, key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        String s = cache.get(key);
        if (s != null) {
            return s;
        }
        String value = reader.readValue(key, defaultValue);
        // A null result is not cached, because ConcurrentHashMap rejects null values. A key that
        // yields null is therefore looked up in the store again on every call.
        if (value == null) {
            return defaultValue;
        }
        cache.put(key, value);
        return value;
    }

    @Override
    public String toString() {
        return "SecurityResourcesReader{mKey=, encrypt=true}";
    }
}
