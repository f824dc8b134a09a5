/*
 * Binds one share-target row: the portrait image and name text of a ShareItem, plus a click on the
 * whole row that passes that item to the view model's forward dialog. Callers set item and
 * viewModel through setVariable. Each set marks the binding dirty and requests a rebind, and
 * executeBindings later writes the name and loads the portrait with Glide. The dirty flag is read
 * and written only inside synchronized blocks on this binding, so hasPendingBindings and
 * executeBindings see a consistent value.
 */
package com.prilara.im.kit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;
import com.prilara.im.kit.mm.share.ShareDialogViewModel;
import com.prilara.im.kit.mm.share.ShareItem;

import app.ui.BR;

/**
 * Data binding for layout/item_share (the data-binding compiler's output): a conversation's portrait and name;
 * a tap asks the view model to forward to it.
 */
public class ItemShareBinding extends ViewDataBinding {
    /**
     * Maps the two view ids to indices 1 and 2 of the array mapBindings fills, so the size passed
     * below is 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.portraitImageView, 1);
        sViewsWithIds.put(R.id.nameTextView, 2);
    }

    @NonNull
    public final ImageView portraitImageView;
    @NonNull
    public final TextView nameTextView;
    @Nullable
    private ShareItem item;
    @Nullable
    private ShareDialogViewModel viewModel;
    /**
     * True from invalidateAll until executeBindings starts, and reported by hasPendingBindings.
     */
    private boolean dirty;

    public ItemShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        portraitImageView = (ImageView) bindings[1];
        nameTextView = (TextView) bindings[2];
        setRootTag(root);
        // The listener reads the fields only when tapped, so variables set after construction
        // still take effect. While either one is null a tap does nothing.
        root.setOnClickListener(v -> {
            if (viewModel != null && item != null) {
                viewModel.showForwardDialog(v.getContext(), item);
            }
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.item) {
            // A value of the wrong type throws ClassCastException. Null is accepted and makes
            // executeBindings leave the views untouched.
            item = (ShareItem) variable;
        } else if (variableId == BR.viewModel) {
            viewModel = (ShareDialogViewModel) variable;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the variables are read, so a setVariable that lands during this pass sets
        // the flag again and schedules another pass.
        synchronized (this) {
            dirty = false;
        }
        ShareItem bound = item;
        // With no item, the views keep whatever they last showed.
        if (bound == null) {
            return;
        }
        nameTextView.setText(bound.getName());
        // default_portrait is shown while the image loads.
        Glide.with(portraitImageView).load(bound.getPortrait()).placeholder(R.drawable.default_portrait).into(portraitImageView);
    }
}
