/*
 * Implements the image_item binding with dirty bits. Each setter stores its variable, sets one
 * bit, notifies and requests a rebind. executeBindings later takes and clears the bits under the
 * lock, and only a mediaItem or full invalidation reloads the image. Taps and long presses on the
 * image go through callback listeners with source ids 1 and 2 into handleClick and
 * handleLongClick. Those methods pass the view and the current media item to whichever handlers
 * are set at that moment.
 */
package com.ixviria.qixunda.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.sunflower.uniqueadapter.library.OooO0o_2;
import com.lorrivex.sunflower.uniqueadapter.library.OooO0oO_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixviria.qixunda.im.BR;

import bindingadapter.MediaAdapters;
import media.MediaItem;

public class ImageItemBindingImpl extends ImageItemBinding implements
        com.ixviria.qixunda.im.generated.callback.OnLongClickListener.Listener,
        com.ixviria.qixunda.im.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnLongClickListener mCallback42;
    @Nullable
    private final View.OnClickListener mCallback41;

    public ImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 1 makes mapBindings return a one-slot array whose slot 0 is the root, which
        // becomes imageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observed fields matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[0]
            );
        // The tag that identified the view during mapping is cleared, then setRootTag ties the
        // root back to this binding.
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.ixviria.qixunda.im.generated.callback.OnLongClickListener(this, 2);
        mCallback41 = new com.ixviria.qixunda.im.generated.callback.OnClickListener(this, 1);
        // Only the all-bindings bit 0x8 is set, so the first executeBindings both attaches the
        // listeners and loads the media.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together, so a setter running meanwhile sets bits for
        // the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mediaItem
        MediaItem mediaItem = this.mediaItem;
        // mediaItem != null
        boolean mediaItemJavaLangObjectNull = false;
        // mediaItem.localMedia
        LocalMedia mediaItemLocalMedia = null;

        // 0xc combines mediaItem (0x4) and all (0x8). After setMediaItem alone the flags are 0x4;
        // 0x4 & 0xc is nonzero so the media loads, but 0x4 & 0x8 is zero so the listeners are not
        // reattached.
        if ((dirtyFlags & 0xcL) != 0) {
            mediaItemJavaLangObjectNull = (mediaItem) != (null);
            // A null mediaItem leaves mediaItemLocalMedia null, and that null is still passed to
            // loadMedia.
            if (mediaItemJavaLangObjectNull) {
                mediaItemLocalMedia = mediaItem.localMedia;
            }
        }

        // The listener objects never change, so attaching them on full invalidation is enough;
        // handler setters (bits 0x1 and 0x2) need no view work.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(mCallback41);
            this.imageView.setOnLongClickListener(mCallback42);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            MediaAdapters.loadMedia(this.imageView, mediaItemLocalMedia);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing replaces any partial bits, because 0x8 is inside both
            // masks tested in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The BR ids clickListener, longClickListener and item map to the handler and media
        // setters; a variable of the wrong type throws ClassCastException at the cast.
        if (BR.clickListener == variableId) {
            setClickHandler((OooO0o_2) variable);
        }
        else if (BR.longClickListener == variableId) {
            setLongClickHandler((OooO0oO_2) variable);
        }
        else if (BR.item == variableId) {
            setMediaItem((MediaItem) variable);
        }
        else {
            // An unknown id leaves every field untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable OooO0o_2 ClickHandler) {
        // The field is assigned before the bit is set, so the pass that requestRebind schedules
        // reads the new value.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setMediaItem(@Nullable MediaItem MediaItem) {
        this.mediaItem = MediaItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLongClickHandler(@Nullable OooO0oO_2 LongClickHandler) {
        this.longClickHandler = LongClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // clickHandler
        OooO0o_2 clickHandler = this.clickHandler;
        // mediaItem
        MediaItem mediaItem = this.mediaItem;

        // With no handler the tap is ignored; mediaItem may be null and is passed as it is.
        if (clickHandler != null) {
            clickHandler.OoooOOo(callbackArg_0, mediaItem);
        }
    }
    @Override
    public final boolean handleLongClick(int sourceId, View callbackArg_0) {
        // mediaItem
        MediaItem mediaItem = this.mediaItem;
        // longClickHandler != null
        boolean longClickHandlerJavaLangObjectNull = false;
        // longClickHandler
        OooO0oO_2 longClickHandler = this.longClickHandler;
        // result of the long click handler
        boolean longClickHandled = false;

        // With no long-click handler this returns false, so Android reports the long press as not
        // consumed.
        longClickHandlerJavaLangObjectNull = (longClickHandler) != (null);
        if (longClickHandlerJavaLangObjectNull) {
            longClickHandled = longClickHandler.o0OO00O(callbackArg_0, mediaItem);
        }
        return longClickHandled;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): longClickHandler
        flag 2 (0x4L): mediaItem
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
