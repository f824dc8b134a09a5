/*
 * Concrete binding for activity_base_vm. It watches two LiveData values of the view model and
 * passes them into whichever section stubs are inflated. Changes are recorded as bits in
 * mDirtyFlags: 0x1 means the status LiveData changed, 0x2 the content LiveData changed, 0x4 a new
 * view model was set, and 0x8 a full invalidation. executeBindings takes and clears the flags
 * under the lock, reads the LiveData again where needed and registers observers again in slots 0
 * and 1. It pushes the values into the inflated stubs, then runs pending bindings on every stub
 * that has a child binding.
 */
package app.ui;

import com.prilara.im.base.R;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilara.im.base.viewmodel.BaseVMViewModel;

public class BaseVMViewModelBindingImpl extends BaseVMViewModelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each stub's view id to its slot in the array that mapBindings fills. Slot 0 is the
        // root, which is why the constructor reads bindings[0] as the ConstraintLayout and passes
        // 7 as the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_stub, 1);
        sViewsWithIds.put(R.id.empty_stub, 2);
        sViewsWithIds.put(R.id.loading_stub, 3);
        sViewsWithIds.put(R.id.error_stub, 4);
        sViewsWithIds.put(R.id.retry_stub, 5);
        sViewsWithIds.put(R.id.content_stub, 6);
    }
    /**
     * The starting value -1 is replaced by 8 when invalidateAll runs at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public BaseVMViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BaseVMViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Stubs are taken from their slots: 6 content, 4 error, 3 loading, 2 empty, 5 retry, 1
        // header. The 2 is the number of observed LiveData fields.
        super(bindingComponent, root, 2,
                new ViewStubProxy((ViewStub) bindings[6]),
                new ViewStubProxy((ViewStub) bindings[4]),
                new ViewStubProxy((ViewStub) bindings[3]),
                new ViewStubProxy((ViewStub) bindings[2]),
                new ViewStubProxy((ViewStub) bindings[5]),
                new ViewStubProxy((ViewStub) bindings[1]),
                (ConstraintLayout) bindings[0]
                );

        // Each proxy is given this binding as its container, so the child binding created when the
        // stub inflates is linked to this one.
        contentStub.setContainingBinding(this);
        errorStub.setContainingBinding(this);
        loadingStub.setContainingBinding(this);
        emptyStub.setContainingBinding(this);
        retryStub.setContainingBinding(this);
        headerStub.setContainingBinding(this);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so ViewDataBinding can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 8 left by invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 8 alone satisfies both the 0xd and the 0xe masks in executeBindings, so both
                // LiveData values are read again.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for the status
        // LiveData and 1 for the content LiveData. Returning true tells the runtime that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((ObservedData<TitleBarConfig>) object, fieldId);
            case 1 :
                return onChangeViewModelData((ObservedData<BaseStatusModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelStatus(ObservedData<TitleBarConfig> ViewModelStatus, int fieldId) {
        // Only a change of the whole object (_all) sets bit 0x1. Any other field id is ignored and
        // returns false.
        if (fieldId == IndexConstants._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelData(ObservedData<BaseStatusModel> ViewModelData, int fieldId) {
        if (fieldId == IndexConstants._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id returns false, which tells the
        // caller this layout has no such variable.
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
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new model makes executeBindings fetch and register
            // both LiveData sources again. When the model is null, this removes both
            // registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(IndexConstants.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so changes that arrive
            // during this pass set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarConfig viewModelStatusGetValue = null;
        BaseVMViewModel viewModel = this.viewModel;
        BaseStatusModel viewModelDataGetValue = null;
        LiveData<BaseStatusModel> viewModelData = null;
        LiveData<TitleBarConfig> viewModelStatus = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8|0x4|0x1, so status is read again on a full invalidation, a new model or a
            // status change, but not on a content-only change (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusEvent
                    viewModelStatus = viewModel.getStatusEvent();
                }
                // Called even with null, so an earlier registration in slot 0 is dropped when the
                // model or its LiveData is gone.
                updateLiveDataRegistration(0, viewModelStatus);


                // With no model or no LiveData the value stays null, and null is what the header
                // receives.
                if (viewModelStatus != null) {
                    // read viewModel.statusEvent.getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
            }
            // 0xe is 0x8|0x4|0x2, the content counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentEvent
                    viewModelData = viewModel.getContentEvent();
                }
                updateLiveDataRegistration(1, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.contentEvent.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // The content value goes to the error, loading, empty and retry stubs as statusModel.
            // A stub that is not inflated yet is skipped and gets no value in this pass.
            if (this.errorStub.isInflated()) {
                this.errorStub.getBinding().setVariable(IndexConstants.statusModel, viewModelDataGetValue);
            }
            if (this.loadingStub.isInflated()) {
                this.loadingStub.getBinding().setVariable(IndexConstants.statusModel, viewModelDataGetValue);
            }
            if (this.emptyStub.isInflated()) {
                this.emptyStub.getBinding().setVariable(IndexConstants.statusModel, viewModelDataGetValue);
            }
            if (this.retryStub.isInflated()) {
                this.retryStub.getBinding().setVariable(IndexConstants.statusModel, viewModelDataGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0 && this.headerStub.isInflated()) {
            // The status value goes to the header stub as titleConfig, and only when the header
            // stub is inflated.
            this.headerStub.getBinding().setVariable(IndexConstants.titleConfig, viewModelStatusGetValue);
        }
        // Each child binding that exists then runs its own pending bindings, whether or not this
        // pass changed its variables.
        if (this.contentStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.contentStub.getBinding());
        }
        if (this.errorStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.errorStub.getBinding());
        }
        if (this.loadingStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.loadingStub.getBinding());
        }
        if (this.emptyStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.emptyStub.getBinding());
        }
        if (this.retryStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.retryStub.getBinding());
        }
        if (this.headerStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.headerStub.getBinding());
        }
    }

}
