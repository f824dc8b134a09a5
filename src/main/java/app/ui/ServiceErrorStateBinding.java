/*
 * Binding for the error layout. The container is passed visible to setVisibleOrGone when the bound
 * model's net status is either BASE_SHOW_SERVICE_ERROR or BASE_SHOW_NET_ERROR. setState sets bit
 * 0x1 and invalidateAll sets bit 0x2, each followed by a rebind request. executeBindings snapshots
 * and clears the flags under lock, then branches through two local-only bits before it updates
 * visibility.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class ServiceErrorStateBinding extends AbstractErrorStateBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  public ServiceErrorStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ServiceErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Starts a first pass with bit 0x2, so the container's visibility is set even before any state
    // arrives.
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
    boolean visibleOrGone = false;
    // Stays null when state is null; null matches neither error value, so false is passed.
    ShowState stateNetStatusValue = null;
    boolean statusSERVICEERROR = false;

    if ((dirtyFlags & 0x3L) != 0) {
      if (state != null) {
        stateNetStatusValue = state.getNetStatusValue();
      }
      statusSERVICEERROR = (stateNetStatusValue) == (ShowState.BASE_SHOW_SERVICE_ERROR);
      if((dirtyFlags & 0x3L) != 0) {
        if(statusSERVICEERROR) {
            // Bits 0x8 and 0x4 exist only in the local copy and record which branch was taken. 0x4
            // means the status is not a service error, the only case in which the net error test
            // below runs.
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
    }

    // the network error check only counts when the state is not a service error
    boolean oneStateNetStatusValueNETERROR = (dirtyFlags & 0x4L) != 0 && (stateNetStatusValue) == (ShowState.BASE_SHOW_NET_ERROR);

    if ((dirtyFlags & 0x3L) != 0) {
      // Example: status BASE_SHOW_NET_ERROR makes statusSERVICEERROR false, so 0x4 is set, the net
      // error test is true and visibleOrGone becomes true. BASE_SHOW_SERVICE_ERROR gives true
      // directly.
      visibleOrGone = statusSERVICEERROR ? true : oneStateNetStatusValueNETERROR;
    }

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
    super.requestRebind();
  }
}
