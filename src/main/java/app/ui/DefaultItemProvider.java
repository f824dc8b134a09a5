/*
 * Supplies a single DefaultItemBinder whenever asked to register item binders.
 */
package app.ui;

import java.util.List;

public class DefaultItemProvider extends ItemProviderBase {
    @Override
    public void registerBinders(List<ItemBinder> binders) {
        binders.add(new DefaultItemBinder());
    }
}
