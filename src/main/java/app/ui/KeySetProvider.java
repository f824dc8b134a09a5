/*
 * Supplies a set of KeyEntry values whose result is annotated non-null.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import java.util.Set;

public interface KeySetProvider {
    @NotNull
    Set<KeyEntry> getKeys();
}
