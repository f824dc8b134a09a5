/*
 * Supplies no keys: getKeys returns the shared immutable empty set, never null.
 */
package app.ui;

import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.Set;

public final class EmptyKeySetProvider implements KeySetProvider {

    @Override
    public @NonNull
    Set<KeyEntry> getKeys() {
        return Collections.emptySet();
    }

}
