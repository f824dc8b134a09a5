/*
 * Tracks which registered checkable items are selected, keyed by view id. addItem hooks each
 * item's internal checked listener, so toggles pass through select and deselect. Those two keep
 * selectedIds in step with each item's checked state, evict the previous item in single-choice
 * mode and, in require mode, refuse to drop the last selection. The listener is called only when
 * the set really changed, and it gets a copy.
 */
package app.ui;

import androidx.annotation.UiThread;
import androidx.annotation.IdRes;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@UiThread
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SelectionManager<T extends CheckableItem<T>> {
  public final Map<Integer, T> itemsById = new HashMap<>();
  public final Set<Integer> selectedIds = new HashSet<>();

  public SelectionListener selectionListener;
  public boolean singleChoice;

  public boolean requireSelection;

  @NonNull
  public Set<Integer> getSelectedIds() {
    return new HashSet<>(selectedIds);
  }

  public void selectById(@IdRes int id) {
    T item = itemsById.get(id);
    if (item == null) {
      return;
    }
    boolean changed = select(item);
    if (changed) {
      notifyListener();
    }
  }

  /**
   * Registers an item and selects it if it is already checked.
   */
  public void addItem(T item) {
    itemsById.put(item.getId(), item);
    // Runs before the listener is attached and without notifyListener, so an item that is already
    // checked is recorded silently.
    if (item.isChecked()) {
      select(item);
    }
    item.setInternalOnCheckedChangeListener(
            new CheckableItem.CheckedChangeListener<T>() {
              @Override
              public void onCheckedChanged(T item, boolean checked) {
                if (checked) {
                  if (!select(item)) return;
                } else {
                  // If the refusal keeps the sole selection, the item is checked again and no one
                  // is notified.
                  if (!deselect(item, requireSelection)) return;
                }
                notifyListener();
              }
            });
  }

  public void clearSelection() {
    // Measured before clearing empties the set; deselect is given false so the last-item rule
    // cannot block the clear.
    boolean notify = !selectedIds.isEmpty();
    for (T item : itemsById.values()) {
      deselect(item, false);
    }
    if (notify) {
      notifyListener();
    }
  }

  @NonNull
  public List<Integer> getCheckedChildIds(@NonNull ViewGroup parent) {
    Set<Integer> selectedIds = getSelectedIds();
    List<Integer> checkedChildIds = new ArrayList<>();
    for (int i = 0; i < parent.getChildCount(); i++) {
      View childView = parent.getChildAt(i);
      // Keeps only CheckableItem children whose id is selected, in child order.
      if (!(childView instanceof CheckableItem) || !selectedIds.contains(childView.getId())) {
        continue;
      }
      checkedChildIds.add(childView.getId());
    }
    return checkedChildIds;
  }

  @IdRes
  public int getFirstSelectedId() {
    // Multi-choice mode gives NO_ID, so select evicts a previous item only in single-choice mode.
    if (!singleChoice) {
      return View.NO_ID;
    }
    return selectedIds.isEmpty() ? View.NO_ID : selectedIds.iterator().next();
  }

  public boolean isSingleChoice() {
    return singleChoice;
  }

  public boolean isRequireSelection() {
    return requireSelection;
  }

  /**
   * Unregisters an item and drops it from the selection.
   */
  public void removeItem(T item) {
    item.setInternalOnCheckedChangeListener(null);
    itemsById.remove(item.getId());
    selectedIds.remove(item.getId());
  }

  public void setSelectionListener(@Nullable SelectionListener listener) {
    this.selectionListener = listener;
  }

  public void setSingleChoice(boolean singleChoice) {
    if (this.singleChoice != singleChoice) {
      this.singleChoice = singleChoice;
      clearSelection();
    }
  }

  public void setRequireSelection(boolean requireSelection) {
    this.requireSelection = requireSelection;
  }

  /**
   * Deselects an item by its ID.
   */
  public void deselectById(@IdRes int id) {
    T item = itemsById.get(id);
    if (item == null) return;
    boolean changed = deselect(item, requireSelection);
    if (changed) {
      notifyListener();
    }
  }

  public final boolean select(@NonNull CheckableItem<T> item) {
    int id = item.getId();
    if (selectedIds.contains(id)) {
      return false;
    }
    // Example: in single-choice mode with 5 selected, selecting 7 unchecks 5 and then adds 7; the
    // require rule is skipped so the swap can go through.
    T otherItem = itemsById.get(getFirstSelectedId());
    if (otherItem != null) {
      deselect(otherItem, false);
    }
    boolean changed = selectedIds.add(id);
    if (!item.isChecked()) {
      item.setChecked(true);
    }
    return changed;
  }

  public final boolean deselect(@NonNull CheckableItem<T> item, boolean requireSelection) {
    int id = item.getId();
    if (!selectedIds.contains(id)) {
      return false;
    }
    // Keeps the only selected id in require mode, checks the item again and returns false so
    // nothing is notified.
    if (requireSelection && (selectedIds.size() == 1) && selectedIds.contains(id)) {
      item.setChecked(true);
      return false;
    }
    boolean changed = selectedIds.remove(id);
    if (item.isChecked()) {
      item.setChecked(false);
    }
    return changed;
  }

  public final void notifyListener() {
    if (selectionListener != null) {
      selectionListener.onSelectionChanged(getSelectedIds());
    }
  }

  public interface SelectionListener {
    /**
     * Called when the selection changes with the new selection.
     */
    void onSelectionChanged(@NonNull Set<Integer> selectedIds);
  }
}
