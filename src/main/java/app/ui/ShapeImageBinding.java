/*
 * Data-binding class for a layout with a LinearLayout root, a shaped image and a text view,
 * declaring no variables to bind. mapBindings fills a three-slot array, with the root at 0 and the
 * image and text at the slots set in sViewsWithIds. The private constructor unpacks that array.
 * invalidateAll sets mDirtyFlags, executeBindings clears it and hasPendingBindings reads it, each
 * under this object's lock.
 */
package app.ui;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public class ShapeImageBinding extends ImageTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; 1 and 2 must match the casts in the constructor.
        sViewsWithIds.put(com.prilara.im.kit.R.id.shape_image, 1);
        sViewsWithIds.put(com.prilara.im.kit.R.id.shape_text, 2);
    }
    /**
     * Starts at -1, and the constructor's invalidateAll sets it to 1, so a rebind is pending from
     * the start.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout root;
    private ShapeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ShapeImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables, clearing the pending flag is the whole binding pass.
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Reports any variable as accepted, though nothing is stored.
        return true;
    }
}
