/*
 * Concrete data binding for the device screen layout. The static id table tells mapBindings which
 * of six slots each tagged view fills, and the constructor hands slots 1 to 5 to the abstract
 * parent's view fields while slot 0 becomes the root LinearLayout. The binding cycle is one
 * dirty-flag word guarded by this object's monitor: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. Only the viewModel variable is
 * accepted.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.ixviria.qxda.my.viewmodel.DevicesViewModel;

public class DevicesContentBinding extends DevicesViewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    
    // Slots start at 1 because mapBindings keeps slot 0 for the root view, and the count of 6
    // passed in the constructor must exceed the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.toolbar, 1);
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.tv_subtitle, 2);
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.tv_title, 3);
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.btn_confirm, 4);
    sViewsWithIds.put(com.ixviria.qixunda.im.R.id.btn_action, 5);
  }

  // Pending-binding flags; zero once bindings have been executed.
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public DevicesContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public DevicesContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable is tracked. Views are matched by slot, not by order,
    // so slot 5 (btn_action) becomes actionButton and slot 3 (tv_title) becomes titleText.
    super(bindingComponent, root, 0
        , (RoundTextView) bindings[5]
        , (Toolbar) bindings[1]
        , (TextView) bindings[3]
        , (RoundTextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Drops the tag read while mapping, then setRootTag attaches this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit set here; executeBindings resets the word to zero whatever bits are
        // set.
        mDirtyFlags = 0x2L;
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
    // Any other id leaves state untouched and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((DevicesViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DevicesViewModel ViewModel) {
    // Stores the model in the inherited bindable field, which getViewModel returns.
    this.viewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No view property is written, so a rebind only ends the pending state.
        mDirtyFlags = 0;
    }
  }
}
