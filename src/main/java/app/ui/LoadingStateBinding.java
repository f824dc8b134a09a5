/*
 * Binding for the loading layout, which has only its root container. executeBindings passes
 * setVisibleOrGone true only when the bound model's net status is BASE_SHOW_LOADING. State changes
 * flow from setState or invalidateAll into mDirtyFlags and a rebind request, and the rebind reads
 * and clears the flags under lock.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class LoadingStateBinding extends AbstractLoadingStateBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  public LoadingStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LoadingStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x2, so the first pass runs; with no state set, false is passed
    // for the container.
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
    // Short-circuits when no dirty bit is set. A null state compares as null, which is never
    // BASE_SHOW_LOADING.
    boolean visibleOrGone = (dirtyFlags & 0x3L) != 0 && ((state != null ? state.getNetStatusValue() : null) == ShowState.BASE_SHOW_LOADING);

    if ((dirtyFlags & 0x3L) != 0) {
      ViewExtensionsKt.setVisibleOrGone(this.container, visibleOrGone);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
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
    // Observers of the state property are notified first, then a rebind is requested; the view
    // itself changes later, in executeBindings.
    super.requestRebind();
  }
}
