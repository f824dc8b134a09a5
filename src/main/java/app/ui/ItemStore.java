/*
 * Interface for holding a nullable data source together with an integer limit.
 */
package app.ui;


import androidx.annotation.Nullable;
@InterfaceMarker
public interface ItemStore {

    void setItems(@Nullable DataSource<?> items);

    @Nullable
    DataSource<?> getItems();

    void setLimit(int limit);

    int getLimit();

}
