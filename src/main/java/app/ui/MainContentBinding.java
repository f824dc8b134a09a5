/*
 * Concrete data binding for a layout with nine tagged views. The static table gives each id a slot
 * from 1 to 9, mapBindings fills a ten-slot array with the root at slot 0, and the constructor
 * passes those views to the parent in the parent's parameter order. It declares no variables and
 * tracks no observables, so its binding cycle is one dirty-flag word guarded by this object's
 * monitor: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class MainContentBinding extends ActivityStickerManageBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.tv_heading, 1);
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.tv_subtitle, 2);
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.tv_caption, 3);
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.tv_summary, 4);
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.recycler_view, 5);
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.layout_upper, 6);
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.tv_upper, 7);
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.layout_lower, 8);
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.tv_lower, 9);
  }

  // Pending-binding flags; zero once bindings have been executed.
  public long mDirtyFlags = -1L;

  public MainContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is one more than the highest slot in the table, which leaves slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: slot 6 (layout_upper) goes
    // first and slot 0, the root, goes fourth.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[8]
        , (RecyclerView) bindings[5]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    // After the mapping tag is cleared, setRootTag attaches this binding to root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the 0x1 bit is used, since there are no variables; any nonzero value reports
        // pending bindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is nothing to observe, so no change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No views are written; clearing the flags is the whole rebind.
        mDirtyFlags = 0;
    }
  }
}
