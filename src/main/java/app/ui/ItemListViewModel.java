/*
 * Keeps a lazily created list of ListItem objects and signals each change through a LiveData. The
 * notifier exists only after getChangeLiveData is first called, so changes made before that update
 * the list without notifying anyone. Each signal sets a fresh Object, which makes every emission
 * distinct, and LiveData.setValue ties these changes to the main thread.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemListViewModel extends ClearableViewModel implements SdkTag {
    public List<ListItem> items;
    public MutableLiveData<Object> changeNotifier;

    public void removeItemsByClass(Class<? extends ListItem> clazz) {
        if(this.items != null && !items.isEmpty()) {
            boolean removed = false;
            Iterator iterator = this.items.iterator();

           while(iterator.hasNext()) {
                ListItem item = (ListItem)iterator.next();
                // Matching uses exact class equality, so instances of a subclass of clazz stay in
                // the list.
                if(item.getClass().equals(clazz)) {
                    iterator.remove();
                    removed = true;
                }
            }

            if(removed && this.changeNotifier != null) {
                this.changeNotifier.setValue(new Object());
            }

        }
    }

    public void addItem(ListItem item) {
        if(this.items == null) {
            this.items = new ArrayList();
        }

        // An equal item is replaced in place instead of added again
        if(!this.items.contains(item)) {
            this.items.add(item);
        } else {
            int index = this.items.indexOf(item);
            this.items.set(index, item);
        }

        // Observers are told even when an equal item only replaced itself in place.
        if(this.changeNotifier != null) {
            this.changeNotifier.setValue(new Object());
        }
    }

    public List<ListItem> getItems() {
        if(this.items == null) {
            return new ArrayList();
        }
        // Callers get a copy, so changing the returned list never alters the stored items.
        return new ArrayList(this.items);
    }

    public void removeItem(ListItem item) {
        if(this.items != null && !this.items.isEmpty() && this.items.contains(item)) {
            this.items.remove(item);
            if(this.changeNotifier != null) {
                this.changeNotifier.setValue(new Object());
            }
        }

    }

    public LiveData<Object> getChangeLiveData() {
        if(this.changeNotifier == null) {
            this.changeNotifier = new MutableLiveData();
        }

        return this.changeNotifier;
    }
}
