/*
 * Implements ContentLayoutBinding by tracking changes in a bit set and pushing viewModel data into
 * the inflated stub bindings. Setting the viewModel, calling invalidateAll, or a change in either
 * of two observed LiveData sources sets dirty bits and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, rereads the LiveData the bits select and passes
 * their values into the stubs. Bit meanings follow the flag mapping at the end of the class.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilara.im.base.R;
import com.prilara.im.base.viewmodel.BaseVMViewModel;

public class ContentLayoutBindingImpl extends ContentLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each stub's view id to its slot in the array built by mapBindings; slot 0 holds the
        // root, so the constructor reads bindings[6] for firstStub, bindings[1] for sixthStub, and
        // so on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sixth_stub, 1);
        sViewsWithIds.put(R.id.fourth_stub, 2);
        sViewsWithIds.put(R.id.third_stub, 3);
        sViewsWithIds.put(R.id.second_stub, 4);
        sViewsWithIds.put(R.id.fifth_stub, 5);
        sViewsWithIds.put(R.id.first_stub, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's invalidateAll then narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ContentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six stubs listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the local field count, matching ids 0 and 1 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , new ViewStubProxy((ViewStub) bindings[6]), new ViewStubProxy((ViewStub) bindings[4])
            , new ViewStubProxy((ViewStub) bindings[3]), new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[5]), new ViewStubProxy((ViewStub) bindings[1])
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.firstStub.setContainingBinding(this);
        this.secondStub.setContainingBinding(this);
        this.thirdStub.setContainingBinding(this);
        this.fourthStub.setContainingBinding(this);
        this.fifthStub.setContainingBinding(this);
        this.sixthStub.setContainingBinding(this);
        // Clears the tag on the root layout, then setRootTag and invalidateAll schedule the first
        // full bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x8 lies in both masks 0xd and 0xe, so the next
                // executeBindings rereads both LiveData sources.
                mDirtyFlags = 0x8L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the content LiveData and 1 the status LiveData, matching the
        // registration ids in executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiData((EventLiveData<TitleBarConfig>) object, fieldId);
            case 1 :
                return onChangeViewModelUiState((EventLiveData<BaseStatusModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiData(EventLiveData<TitleBarConfig> ViewModelUiData, int fieldId) {
        // Only a notification whose field id equals IndexConstants._all sets 0x1; any other id is
        // ignored and returns false.
        if (fieldId == IndexConstants._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiState(EventLiveData<BaseStatusModel> ViewModelUiState, int fieldId) {
        if (fieldId == IndexConstants._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during the bind
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<TitleBarConfig> viewModelUiData = null;
        BaseVMViewModel viewModel = this.viewModel;
        BaseStatusModel viewModelUiStateGetValue = null;
        LiveData<BaseStatusModel> viewModelUiState = null;
        TitleBarConfig viewModelUiDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x1, 0x4 and 0x8: the content source changed, the viewModel was replaced, or
        // everything was invalidated; 0xe is the same with 0x2 for the status source.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel != null ? viewModel.getContentEvent(): null
            viewModelUiData = ((viewModel != null) ? viewModel.getContentEvent(): null);
            // Moves observation in slot 0 to the current viewModel's content LiveData, or to null
            // when viewModel is null.
            updateLiveDataRegistration(0, viewModelUiData);


            if (viewModelUiData != null) {
                // read viewModelUiData.getValue()
                viewModelUiDataGetValue = viewModelUiData.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel != null ? viewModel.getStatusEvent(): null
            viewModelUiState = ((viewModel != null) ? viewModel.getStatusEvent(): null);
            updateLiveDataRegistration(1, viewModelUiState);


            if (viewModelUiState != null) {
                // read viewModelUiState.getValue()
                viewModelUiStateGetValue = viewModelUiState.getValue();
            }
        }
        }
        // The status value, possibly null, goes to stubs two to five, and only those already
        // inflated; firstStub receives no variable.
        if ((dirtyFlags & 0xeL) != 0) {

            if (this.secondStub.isInflated()) {
                this.secondStub.getBinding().setVariable(IndexConstants.statusModel, viewModelUiStateGetValue);
            }
            if (this.thirdStub.isInflated()) {
                this.thirdStub.getBinding().setVariable(IndexConstants.statusModel, viewModelUiStateGetValue);
            }
            if (this.fourthStub.isInflated()) {
                this.fourthStub.getBinding().setVariable(IndexConstants.statusModel, viewModelUiStateGetValue);
            }
            if (this.fifthStub.isInflated()) {
                this.fifthStub.getBinding().setVariable(IndexConstants.statusModel, viewModelUiStateGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            if (this.sixthStub.isInflated()) {
                this.sixthStub.getBinding().setVariable(IndexConstants.titleConfig, viewModelUiDataGetValue);
            }
        }
        // Every stub whose binding exists is then executed right away, whether or not its
        // variables changed in this pass.
        if (this.firstStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.firstStub.getBinding());
        }
        if (this.secondStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.secondStub.getBinding());
        }
        if (this.thirdStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.thirdStub.getBinding());
        }
        if (this.fourthStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.fourthStub.getBinding());
        }
        if (this.fifthStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.fifthStub.getBinding());
        }
        if (this.sixthStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.sixthStub.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only IndexConstants.viewModel is accepted; any other id returns false, and a value of
        // the wrong type fails the cast.
        boolean variableSet = true;
        if (IndexConstants.viewModel == variableId) {
            setViewModel((BaseVMViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseVMViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x4 so pending source bits survive; both masks include 0x4, so both sources
            // are reread and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(IndexConstants.viewModel);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.contentEvent
        flag 1 (0x2L): viewModel.statusEvent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
