/*
 * Abstract config that adds a fixed ID constant and an abstract per-item id getter.
 */
package app.ui;

public abstract class LoadMoreConfig extends BaseLoadMoreConfig {
    public static final long ID = 276453175381783L;

    public abstract long getItemId();
}
