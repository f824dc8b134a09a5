/*
 * Keeps the serializable items behind a fragment pager together with a cache of fragments keyed by
 * position. Each mutator edits the items list and then calls OooOO0o. OooO0o0 reports the item
 * count, and OooO0O0 drops the cached fragment for a position before passing the call to the
 * superclass.
 */
package app.ui;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentPagerAdapter<T extends Serializable> extends androidx.fragment.app.OooOO0 {
    public ArrayList<T> items = new ArrayList<>();
    /**
     * Cache keyed by pager position; the only change this class makes to it is the removal in
     * OooO0O0.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SparseArray<Fragment> getFragments() {
        return fragments;
    }

    public T getItemAt(int index) {
        return items.get(index);
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public void add(T item) {
        items.add(item);
        OooOO0o();
    }

    public void add(int index, T item) {
        items.add(index, item);
        OooOO0o();
    }

    public void clear() {
        items.clear();
        OooOO0o();
    }

    /**
     * A null list leaves the adapter empty, and OooOO0o is still called.
     */
    public void replaceAll(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        OooOO0o();
    }

    /**
     * A null list adds nothing, but OooOO0o still runs.
     */
    public void addAll(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        OooOO0o();
    }

    @Override
    public void OooO0O0(ViewGroup container, int position, Object object) {
        // The cache entry is removed before the superclass call, so the cache no longer returns a
        // fragment that has been passed here.
        fragments.remove(position);
        super.OooO0O0(container, position, object);
    }

    @Override
    public int OooO0o0() {
        return items.size();
    }
}
