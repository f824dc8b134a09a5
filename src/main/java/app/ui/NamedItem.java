package app.ui;

/**
 * Item having a name.
 */
public interface NamedItem {

    /**
     * @return the name of the item.
     */
    @Nullable
    String getName();
}
