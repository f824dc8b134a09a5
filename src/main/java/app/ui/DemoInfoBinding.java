/*
 * Binds a view model's info LiveData to the title text and the close icon, rereading both whenever
 * a dirty bit is set. Three bits are used: 0x1 when the observed info value changes, 0x2 when a
 * new view model is set, and 0x4 from invalidateAll. Setters and change callbacks set bits under
 * the instance lock and request a rebind. executeBindings later takes and clears the bits under
 * that lock, renews the LiveData observation at local field 0, and pushes title and url through
 * the binding adapters.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilara.im.base.demo.DemoInfo;

public class DemoInfoBinding extends ButtonListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts each listed id's view at the given index of the six-slot array; the
        // constructor reads slots 3 to 5 as the two buttons and the list, and slots 0 to 2 as the
        // container, close icon and title.
        sViewsWithIds.put(com.prilara.im.base.R.id.first_button, 3);
        sViewsWithIds.put(com.prilara.im.base.R.id.second_button, 4);
        sViewsWithIds.put(com.prilara.im.base.R.id.recycler_view, 5);
    }
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView titleText;
    // mDirtyFlags 按位记录待刷新的数据
    public long mDirtyFlags = -1;

    public DemoInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DemoInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.closeIcon.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * 主要利用 mDirtyFlags & 状态位进行渲染操作控制
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DemoViewModel viewModel = mViewModel;
        java.lang.String viewModelInfoTitle = null;
        com.prilara.im.base.demo.DemoInfo viewModelInfoValue = null;
        java.lang.String viewModelInfoUrl = null;
        StateLiveData<com.prilara.im.base.demo.DemoInfo> viewModelInfo = null;

        // 0x7 covers all three bits, so any change rereads the whole chain; for example
        // setViewModel leaves 0x2, and 0x2 & 0x7 = 2 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
                // Runs even when viewModelInfo is null, so switching to a null view model, or to
                // one with no info, drops the old LiveData observation from slot 0.
                updateLiveDataRegistration(0, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.getValue()
                    viewModelInfoValue = viewModelInfo.getValue();
                }


                // With no view model, no info or no value, title and url stay null and the
                // adapters are still called with null.
                if (viewModelInfoValue != null) {
                    // read viewModel.info.getValue().title
                    viewModelInfoTitle = viewModelInfoValue.getTitle();
                    // read viewModel.info.getValue().url
                    viewModelInfoUrl = viewModelInfoValue.getUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.ui.TextBindingAdapters.setUrl(this.closeIcon, viewModelInfoUrl);
            ViewBindingAdapters.setTitle(this.titleText, viewModelInfoTitle);
        }
    }
    // 每个字段有对应的状态位
    // 在发生变化时，会将 mDirtyFlags 对应的 bit 置为 1
    // 当 mDirtyFlags 不为 0 时，executeBindings 会根据不同的状态位分支渲染视图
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
        if (BR.viewModel == variableId) {
            setViewModel((DemoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DemoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The bit is set before the rebind request so that the scheduled executeBindings sees it;
        // a null view model is accepted and leads to null title and url.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // LiveData data 字段变化
    public final boolean onChangeViewModelInfo(StateLiveData<DemoInfo> ViewModelInfo, int fieldId) {
        // Only BR._all and BR.markAllCheck mark the binding dirty; any other field id returns
        // false and nothing rebinds.
        if (fieldId == BR._all || fieldId == BR.markAllCheck) {

            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfo((StateLiveData<DemoInfo>) object, fieldId);
        }
        return false;
    }
}
