/*
 * Keeps a list of items for a multi-type recycler adapter and tells the adapter about appends and
 * clears, while getItem and getItemCount read that same list. Appends send ranged insert
 * notifications and fall back to a full refresh when the ranged call throws. setItems swaps the
 * list reference and sends no notification.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.annotation.SuppressLint;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class DataListAdapter<T extends MultiItem> extends BindingMultiAdapter {
   @NotNull
   public List<T> itemsList = (List)(new ArrayList());

   public DataListAdapter() {
      super();
   }

   @Override
   @Nullable
   public T getItem(int position) {
      // Out-of-range positions give null instead of throwing, so position 3 in a three-item list
      // returns null.
      return position >= 0 && position < this.getItemsList().size() ? this.getItemsList().get(position) : null;
   }

   @NotNull
   public final List<T> getItems() {
      return this.itemsList;
   }

   /**
    * Always notifies the adapter after appending.
    */
   public final void addItems(@Nullable List<? extends T> items) {
      addItemsAndNotify(items, true);
   }

   public final void addItemAndNotify(@Nullable T item, boolean notify) {
      // A null item is ignored, and no notification is sent for it.
      if (item != ( null)) {
         this.getItemsList().add(item);
         if (notify) {
            try {
               // the item was appended, so it sits at the last position
               this.notifyItemInserted(this.getItemsList().size() - 1);
            } catch (Exception e) {
               Log.w("BaseRvAdapter", "notifyItemInserted failure");
               e.printStackTrace();
               // The full refresh stands in for the failed ranged notification, and the method
               // returns.
               this.notifyDataSetChanged();
               return;
            }
         }
      }

   }

   public final void addItemsAndNotify(@Nullable List<? extends T> items, boolean notify) {
      if (items != null && !items.isEmpty()) {
         // The old size is taken before addAll, so the inserted count is the new size minus start;
         // with 4 items present and 3 added this calls notifyItemRangeInserted(4, 3).
         int start = this.getItemsList().size();
         this.getItemsList().addAll((Collection)items);
         if (notify) {
            try {
               this.notifyItemRangeInserted(start, this.getItemsList().size() - start);
            } catch (Exception e) {
               e.printStackTrace();
               this.notifyDataSetChanged();
            }
         }
      }

   }

   /**
    * With notify false the list is emptied but the adapter is not told.
    */
   public final void clearItems(boolean notify) {
      this.getItemsList().clear();
      if (notify) {
         this.notifyDataSetChanged();
      }

   }

   @Override
   public int getItemCount() {
      return this.getItemsList().size();
   }

   /**
    * Replaces the list reference and sends no notification of the change.
    */
   public final void setItems(@NotNull List<T> items) {
      Intrinsics.checkNotNullParameter(items, "<set-?>");
      this.itemsList = items;
   }

   @NotNull
   public final List<T> getItemsList() {
      return this.itemsList;
   }
}
