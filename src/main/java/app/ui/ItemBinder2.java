/*
 * Binds an item into a MediaController holder with a callback, and creates a per-item binding.
 */
package app.ui;

public interface ItemBinder2 extends TypeProvider {
    void bind(MediaController holder, Object item, BindingCallback bindingCallback);

    PeriodZeroRule createBinding(Object item);
}
