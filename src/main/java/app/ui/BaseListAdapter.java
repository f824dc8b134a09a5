/*
 * Holds the items of a pager adapter and a LayoutInflater for subclasses, which build and remove
 * pages in instantiateItem and destroyItem. Each of add, insert, clear, replaceAll and addAll
 * edits the list and then calls notifyDataSetChanged.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends PagerAdapterBase {
    public ArrayList<T> items;
    public Context context;
    public LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
        // context must be non-null; the inflater is looked up from it once.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // items is public and may be reassigned, so a null list counts as zero pages.
        return items != null ? items.size() : 0;
    }

    @Override
    public abstract Object instantiateItem(ViewGroup container, int position);

    @Override
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * index must lie in 0..size, otherwise ArrayList throws IndexOutOfBoundsException and
     * notifyDataSetChanged is not reached.
     */
    public void insert(int index, T item) {
        items.add(index, item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public T getItemAt(int index) {
        return items.get(index);
    }

    /**
     * A null list simply empties the adapter.
     */
    public void replaceAll(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }
}
