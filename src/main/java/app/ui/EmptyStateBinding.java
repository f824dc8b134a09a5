/*
 * Concrete binding for the empty-state layout: it maps the root container and the message view,
 * and passes setVisibleOrGone whether the bound model's net status is BASE_SHOW_DATA_EMPTY.
 * setState and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock, and recomputes visibility when bit 0x1 or
 * 0x2 was set.
 */
package app.ui;

import com.prilara.im.base.R;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class EmptyStateBinding extends AbstractEmptyStateBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The message view takes index 1 in the bindings array; the root always takes index 0, so
    // mapBindings is asked for two slots.
    sViewsWithIds.put(R.id.message, 1);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true until the constructor's invalidateAll
   * narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public EmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Queues a first pass so visibility is computed even if setState is never called.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseStatusModel state = mState;
    // The model is read only when a dirty bit is set. Example: a null state yields null, which
    // never equals BASE_SHOW_DATA_EMPTY, so false is passed.
    boolean visibleOrGone = (dirtyFlags & 0x3L) != 0 && ((state != null ? state.getNetStatusValue() : null) == ShowState.BASE_SHOW_DATA_EMPTY);

    if ((dirtyFlags & 0x3L) != 0) {
      ViewExtensionsKt.setVisibleOrGone(this.container, visibleOrGone);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown variable ids return false; a value that is not a BaseStatusModel throws
    // ClassCastException in the cast.
    if (IndexConstants.state == variableId) {
      setState((BaseStatusModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable BaseStatusModel State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(IndexConstants.state);
    super.requestRebind();
  }
}
