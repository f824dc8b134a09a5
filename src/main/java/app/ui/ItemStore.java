package app.ui;

@InterfaceMarker
public interface ItemStore {

    /**
     * Items may be set to null, and getItems may then return null.
     */
    void setItems(@Nullable2 DataSource<?> items);

    @Nullable2
    DataSource<?> getItems();

    void setLimit(int limit);

    int getLimit();

}
