package app.ui;

import java.util.Collections;
import java.util.Set;

/**
 * Always returns the shared immutable empty set, so callers cannot add keys to it.
 */
public final class EmptyKeySetProvider implements KeySetProvider {

    @Override
    public @hg0
    Set<KeyEntry> getKeys() {
        return Collections.emptySet();
    }

}
