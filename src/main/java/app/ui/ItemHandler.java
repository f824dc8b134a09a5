package app.ui;

/**
 * The footer handler a BindingMultiAdapter may keep beside its rows.
 */
public interface ItemHandler<T> {
}
