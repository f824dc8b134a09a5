/*
 * Gives typed access to the ten views of the act_sticker_manage layout. After ViewDataBinding maps
 * the views by id, the concrete binding passes them into the constructor. The static inflate and
 * bind methods supply the layout id and DataBindingUtil's default component, then let
 * ViewDataBinding build the binding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixviria.qixunda.im.R;

/**
 * Data binding base for layout/act_sticker_manage (the data-binding compiler's output); MainContentBinding binds it.
 */
public abstract class ActivityStickerManageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout deleteContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvMove;

    @NonNull
    public final TextView tvSelected;

    /**
     * Only a subclass can call this constructor, and it passes in views already found by id;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityStickerManageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomLayout, LinearLayout deleteContainer, RecyclerView recyclerView, LinearLayout rootLayout, TextView tvCancel, TextView tvComplete, TextView tvCount, TextView tvDelete, TextView tvMove, TextView tvSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.deleteContainer = deleteContainer;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
        this.tvCount = tvCount;
        this.tvDelete = tvDelete;
        this.tvMove = tvMove;
        this.tvSelected = tvSelected;
    }

    @NonNull
    public static ActivityStickerManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStickerManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type. inflateInternal returns the binding
        // the mapper builds for R.layout.act_sticker_manage.
        return ViewDataBinding.<ActivityStickerManageBinding>inflateInternal(inflater, R.layout.act_sticker_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStickerManageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot set to false, the root view is left detached, for
        // example for setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    public static ActivityStickerManageBinding bind(@NonNull View view) {
        // No overload of bind takes a component. The view must be the root of an inflated
        // act_sticker_manage layout, or the mapper has no binding for it.
        return (ActivityStickerManageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.act_sticker_manage);
    }
}
