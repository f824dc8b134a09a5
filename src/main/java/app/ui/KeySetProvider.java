package app.ui;

import java.util.Set;

/**
 * Supplies a set of KeyEntry values; getKeys is annotated non-null.
 */
public interface KeySetProvider {
    @NotNullable
    Set<KeyEntry> getKeys();
}
