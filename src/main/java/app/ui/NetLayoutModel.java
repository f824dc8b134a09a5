/*
 * Holds four layout resource ids used for a network-backed screen: content, network error, loading
 * and empty. The fields are public and mutable and also have setters, while equals and hashCode
 * compare all four values, so two models with the same ids are equal. Copy builds a new model from
 * given ids, and copy$default picks each id either from an existing model or from the arguments
 * according to a bit mask. Each Alias getter returns the same field as its plain getter.
 */
package app.ui;


import androidx.annotation.LayoutRes;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class NetLayoutModel {

    public NetLayoutModel(@LayoutRes int contentLayout, @LayoutRes int netErrorLayout, @LayoutRes int loadLayout, @LayoutRes int emptyLayout) {
        this.contentLayout = contentLayout;
        this.netErrorLayout = netErrorLayout;
        this.loadLayout = loadLayout;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Returns the same value as getLoadLayout.
     */
    public final int getLoadLayoutAlias() {
        return loadLayout;
    }

    /**
     * All four fields feed hashCode, so changing one while the model is a key in a hash-based
     * collection makes that entry unreachable.
     */
    public int contentLayout;
    public int netErrorLayout;
    public int loadLayout;
    public int emptyLayout;

    public final int getContentLayout() {
        return contentLayout;
    }

    public final int getNetErrorLayout() {
        return netErrorLayout;
    }

    public final int getLoadLayout() {
        return loadLayout;
    }

    public final int getEmptyLayout() {
        return emptyLayout;
    }

    @NotNull
    public final NetLayoutModel copy(@LayoutRes int contentLayout, @LayoutRes int netErrorLayout, @LayoutRes int loadLayout, @LayoutRes int emptyLayout) {
        // Builds a new model from the arguments alone; none of this instance's values are used.
        return new NetLayoutModel(contentLayout, netErrorLayout, loadLayout, emptyLayout);
    }

    // Each set bit in mask keeps the model's own value for that field
    public static NetLayoutModel copy$default(NetLayoutModel model, int contentLayout, int netErrorLayout, int loadLayout, int emptyLayout, int mask, Object marker) {
        // Bits 1, 2, 4 and 8 stand for content, network error, loading and empty; mask 5 keeps the
        // model's content and loading ids and takes the other two from the arguments.
        return model.copy((mask & 1) != 0 ? model.contentLayout : contentLayout, (mask & 2) != 0 ? model.netErrorLayout : netErrorLayout,
                (mask & 4) != 0 ? model.loadLayout : loadLayout, (mask & 8) != 0 ? model.emptyLayout : emptyLayout);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field, such as BaseNetLayoutModel(contentLayout=1, netErrorLayout=2,
        // loadLayout=3, emptyLayout=4).
        return "BaseNetLayoutModel(contentLayout=" + this.contentLayout + ", netErrorLayout=" + this.netErrorLayout + ", loadLayout=" + this.loadLayout + ", emptyLayout=" + this.emptyLayout + ")";
    }

    public final int getContentLayoutAlias() {
        return contentLayout;
    }

    public final int getEmptyLayoutAlias() {
        return emptyLayout;
    }

    public final int getNetErrorLayoutAlias() {
        return netErrorLayout;
    }


    /**
     * Setters perform no check, so any int can be stored.
     */
    public final void setContentLayout( int value) {
        contentLayout = value;
    }

    public final void setEmptyLayout( int value) {
        emptyLayout = value;
    }

    public final void setNetErrorLayout( int value) {
        netErrorLayout = value;
    }

    public final void setLoadLayout( int value) {
        loadLayout = value;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(contentLayout);
        // Integer.hashCode returns the value itself, so ids 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 =
        // 31810.
        result = ((result * 31 + Integer.hashCode(this.netErrorLayout)) * 31 + Integer.hashCode(this.loadLayout)) * 31 + Integer.hashCode(this.emptyLayout);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Compares the same four fields as hashCode, so equal models always have equal hash codes.
        if (this == other) {
            return true;
        } else if (!(other instanceof NetLayoutModel)) {
            return false;
        } else {
            NetLayoutModel model = (NetLayoutModel)other;
            if (this.contentLayout != model.contentLayout) {
                return false;
            } else if (this.netErrorLayout != model.netErrorLayout) {
                return false;
            } else if (this.loadLayout != model.loadLayout) {
                return false;
            } else {
                return this.emptyLayout == model.emptyLayout;
            }
        }
    }
}
