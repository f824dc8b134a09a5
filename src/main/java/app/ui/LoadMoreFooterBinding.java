/*
 * Binds a TitleBarConfig view model onto a footer layout of eleven mapped views, reusing the view
 * fields of the ToolbarBinding superclass plus two fields of its own. setViewModel and
 * invalidateAll set dirty bits and request a rebind. executeBindings later takes and clears those
 * bits, reads every getter of the view model, and pushes the values into the views. Each method
 * that reads or writes dirtyFlags does so inside synchronized(this), because the setters and the
 * binding pass share it.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LoadMoreFooterBinding extends ToolbarBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public final ConstraintLayout loadMoreLayout;
    @NonNull
    public final View footerRoot;
    /**
     * Bit 0x1 is set by setViewModel and 0x2 by invalidateAll; the -1 start value has every bit
     * set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setViewModel call arriving during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults remain when the view model is null: null text, 0 for resources and
        // colours, and false for flags.
        String mainTitle = null;
        int backgroundColor = 0;
        Action leftIcon1Click = null;
        int titleColor = 0;
        int leftIcon = 0;
        TitleBarConfig viewModel = this.viewModel;
        String rightText = null;
        String leftText = null;
        int rightIconColor = 0;
        int rightIcon = 0;
        boolean dividerVisible = false;
        boolean rightTextVisible = false;
        Action rightContainerClick = null;
        Action rightTextClick = null;
        boolean rightIconVisible = false;
        Action actionIconClick = null;
        boolean leftTextVisible = false;
        String subTitle = null;
        int rightIconChecked = 0;
        Action leftTextClick = null;
        Action rightIconClick = null;
        Action leftIconClick = null;
        boolean leftIconEnabled = false;

        // Mask 3 covers both dirty bits. For example, flags of 0x1 after setViewModel give 1 and
        // the views are refreshed, while 0 skips every view update.
        long jointValue = (dirtyFlags & 3);
        if (jointValue != 0) {
            // With a null view model the defaults stay, but the inversion below still runs, so
            // both inverted flags become true and their views are shown.
            if (viewModel != null) {
                actionIconClick = viewModel.getActionIconClick();
                mainTitle = viewModel.getMainTitle();
                rightText = viewModel.getRightText();
                rightIconVisible = viewModel.getRightIconVisible();
                leftTextVisible = viewModel.getLeftTextVisible();
                rightContainerClick = viewModel.getRightContainerClick();
                titleColor = viewModel.getTitleColor();
                rightTextClick = viewModel.getRightTextClick();
                rightIcon = viewModel.getRightIcon();
                dividerVisible = viewModel.getDividerVisible();
                leftText = viewModel.getLeftText();
                rightTextVisible = viewModel.getRightTextVisible();
                subTitle = viewModel.getSubTitle();
                leftTextClick = viewModel.getLeftTextClick();
                rightIconChecked = viewModel.getRightIconChecked();
                rightIconClick = viewModel.getRightIconClick();
                leftIcon = viewModel.getLeftIcon();
                backgroundColor = viewModel.getBackgroundColor();
                leftIconEnabled = viewModel.getLeftIconEnabled();
                leftIconClick = viewModel.getLeftIconClick();
                leftIcon1Click = viewModel.getLeftIcon1Click();
                rightIconColor = viewModel.getRightIconColor();
            }
            // both views are shown when the flag is off
            leftIconEnabled = !leftIconEnabled;
            leftTextVisible = !leftTextVisible;
        }

        // Each view receives a local from above in the pairing written here; for example, the
        // root's background comes from leftIcon and avatarView's visibility from the inverted
        // leftTextVisible.
        if (jointValue != 0) {
            ViewExtensionsKt.setBackgroundRes(this.constraintRoot, leftIcon);
            ViewExtensionsKt.setClickAction(this.constraintRoot, rightContainerClick);
            ViewExtensionsKt.setClickAction(this.avatarView, leftIconClick);
            ImageViewBindingKt.bindSrcResource(this.avatarView, backgroundColor);
            ViewExtensionsKt.setVisibleOrGone(this.avatarView, leftTextVisible);
            ViewExtensionsKt.setClickAction(this.titleIcon, leftIcon1Click);
            ImageViewBindingKt.bindSrcResource(this.titleIcon, titleColor);
            ViewExtensionsKt.setClickAction(this.actionIcon, actionIconClick);
            ImageViewBindingKt.bindSrcResource(this.actionIcon, rightIconColor);
            ViewExtensionsKt.setClickAction(this.closeIcon, rightIconClick);
            ImageViewBindingKt.bindSrcResource(this.closeIcon, rightIcon);
            ViewExtensionsKt.setClickAction(this.titleText, leftTextClick);
            TextViewBindingKt.bindTextMaxLength(this.titleText, leftText, 0);
            TextViewBindingKt.bindBold(this.subtitleText, rightTextVisible);
            TextViewBindingKt.bindTextMaxLength(this.subtitleText, mainTitle, 0);
            ViewExtensionsKt.setClickAction(this.leftText, rightTextClick);
            this.leftText.setEnabled(rightIconVisible);
            this.leftText.setTextColor(rightIconChecked);
            TextViewBindingKt.bindTextMaxLength(this.leftText, rightText, 0);
            TextViewBindingKt.bindTextMaxLength(this.rightText, subTitle, 0);

            // The two views owned by this class are updated last, after all superclass views.
            ViewExtensionsKt.setVisibleOrGone(loadMoreLayout, leftIconEnabled);
            ViewExtensionsKt.setVisibleOrGone(footerRoot, dividerVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((TitleBarConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TitleBarConfig viewModel) {
        // The field is assigned before the dirty bit is set, so the rebind requested afterwards
        // reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 also passes the mask 3 in executeBindings, so this forces a full rebind
            // whether or not a view model is set.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public LoadMoreFooterBinding(@Nullable Tagged component, @NonNull View root) {
        // mapBindings collects 11 views from the root into an array whose indexes the private
        // constructor relies on; the null sIncludes and sViewsWithIds mean no included layouts or
        // extra id lookups.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private LoadMoreFooterBinding(Tagged component, View root, Object[] bindings) {
        // Indexes 1 to 9 go to the superclass fields and 0 and 10 to this class; moving a view in
        // the layout would shift these indexes.
        super(component, root, 0
                , (ConstraintLayout) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.constraintRoot.setTag(null);
        this.avatarView.setTag(null);
        this.titleIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.loadMoreLayout = (ConstraintLayout) bindings[0];
        this.loadMoreLayout.setTag(null);
        this.footerRoot = (View) bindings[10];
        this.footerRoot.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
