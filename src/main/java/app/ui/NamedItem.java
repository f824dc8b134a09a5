package app.ui;


import androidx.annotation.Nullable;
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
