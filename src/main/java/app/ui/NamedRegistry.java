/*
 * Lookup contract that lists string keys and resolves a key to a ZoneBase.
 */
package app.ui;

import java.util.Set;

public interface NamedRegistry {
    Set<String> keys();

    ZoneBase lookup(String key);
}
