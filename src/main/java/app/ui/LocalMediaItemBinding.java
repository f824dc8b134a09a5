/*
 * Data binding for a layout whose one bound view is a ShapeableImageView. It connects a MediaItem
 * and click and long-click handlers to that image. Each setter stores its value, sets one bit in
 * mDirtyFlags, then calls OooO0oO with the variable's id and o0000. OooOo00 takes and clears the
 * flags under the lock, and applies only the parts those bits cover. The click callbacks read the
 * current handler and item when the event fires.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.entity.LocalMedia;

public class LocalMediaItemBinding extends LocalMediaBinding implements ClickListener.Listener, LongClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;


    /**
     * Pending-change bits: 0x1 clickHandler, 0x2 longClickHandler, 0x4 item, and 0x8 the one-time
     * listener setup. The initial -1 sets every bit, and oo000o in the constructor replaces that
     * with 0x8.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener mClickCallback;
    @Nullable
    public final View.OnLongClickListener mLongClickCallback;


    public LocalMediaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one bound view. Slot 0 is cast to the image passed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public LocalMediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[0]
        );
        this.image.setTag(null);
        setRootTag(root);
        // Both wrappers take this binding as their Listener, with ids 2 and 1. The callbacks below
        // never examine sourceId.
        mLongClickCallback = new LongClickListener(this, 2);
        mClickCallback = new ClickListener(this, 1);
        oo000o();
    }

    @Override
    public void oo000o() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x8. Because 0xc includes 0x8, the first
            // OooOo00 both attaches the listeners and loads the image, even if no item is set yet.
            mDirtyFlags = 0x8L;
        }
        o0000();
    }

    @Override
    public boolean ooOO() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void setLongClickHandler(@Nullable MediaLongClickHandler callback) {
        this.longClickHandler = callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        OooO0oO(TypeConstants.longClickHandler);
        super.o0000();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the TypeConstants id. An unknown id returns false and changes nothing. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (TypeConstants.clickHandler == variableId) {
            setClickHandler((MediaClickHandler) variable);
        } else if (TypeConstants.longClickHandler == variableId) {
            setLongClickHandler((MediaLongClickHandler) variable);
        } else if (TypeConstants.item == variableId) {
            setItem((MediaItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable MediaClickHandler callback) {
        this.clickHandler = callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        OooO0oO(TypeConstants.clickHandler);
        super.o0000();
    }

    @Override
    public void setItem(@Nullable MediaItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        OooO0oO(TypeConstants.item);
        super.o0000();
    }


    @Override
    public void OooOo00() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock. A setter running concurrently
            // then sets its bit after the clear, so its change is kept for the next pass instead
            // of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object item = this.item;

        Object value = null;
        // 0xc covers item (0x4) and initial setup (0x8). For example, flags 0x4 after setItem
        // reload the image. Flags 0x1 after setClickHandler do nothing here, because the handler
        // is read at click time.
        if ((dirtyFlags & 0xcL) != 0) {
            if (item != null) {
                value = ((MediaItem) item).media;
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.image.setOnClickListener(mClickCallback);
            this.image.setOnLongClickListener(mLongClickCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // value is null when there is no item, and it is passed on as null.
            BindingAdapters2.loadImageAndAdd(this.image, (LocalMedia) value);
        }
    }

    @Override
    public final void onClickCallback(int sourceId, View callbackArg_0) {
        boolean clickHandlerJavaLangObjectNull = false;
        MediaClickHandler clickHandler = this.clickHandler;
        MediaItem item = this.item;


        // A null handler makes the click a no-op. Otherwise the handler receives the clicked view
        // and the item current at this moment, which may be null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onItemClick(callbackArg_0, item);
        }
    }

    @Override
    public final boolean onLongClickCallback(int sourceId, View callbackArg_0) {
        boolean longClickHandlerJavaLangObjectNull = false;
        MediaLongClickHandler longClickHandler = this.longClickHandler;
        MediaItem item = this.item;


        longClickHandlerJavaLangObjectNull = (longClickHandler) != (null);
        if (longClickHandlerJavaLangObjectNull) {


            return longClickHandler.onItemLongClick(callbackArg_0, item);
        }
        // With no long-click handler set, this returns false.
        return false;
    }

    static {
        // The layout has no included layouts and no id-only views, so both tables are null.
        sIncludes = null;
        sViewsWithIds = null;
    }

}
