/*
 * Pairs a binder with the items it found and the keyword. The constructor also writes the keyword
 * onto the binder, overwriting any keyword it held before.
 */
package app.ui;

import java.util.List;

/** What one binder found for a keyword. */
public class SearchResult {
    public final ItemBinder module;
    public final List<Object> items;
    public final String keyword;

    @SuppressWarnings("unchecked")
    public SearchResult(ItemBinder module, List items, String keyword) {
        this.module = module;
        this.items = items;
        this.keyword = keyword;
        module.keyword = keyword;
    }
}
