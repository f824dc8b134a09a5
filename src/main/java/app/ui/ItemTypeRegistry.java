/*
 * Keeps a type-to-layout table filled in one of two exclusive ways. registerItemType maps chosen
 * type ids one at a time, while registerItemTypes numbers the given layouts 0, 1, 2 and so on in
 * argument order. Subclasses decide each item's type through getItemType, and getLayoutId then
 * resolves that type to a layout.
 */
package app.ui;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class ItemTypeRegistry<T> {
    public boolean isMultiMode;
    public boolean isSingleMode;
    public SparseIntArray layouts;

    public ItemTypeRegistry() {
        this(null, 1, null);
    }

    public ItemTypeRegistry(@NotNull SparseIntArray layouts) {
        Intrinsics.checkParameterIsNotNull(layouts, "layouts");
        this.layouts = layouts;
    }

    // Falls back to an empty layout table when bit 0 of mask is set.
    public ItemTypeRegistry(SparseIntArray layouts, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new SparseIntArray() : layouts);
    }

    public abstract int getItemType(@NotNull List<? extends T> data, int position);

    @NotNull
    public final ItemTypeRegistry<T> registerItemType(int type, @LayoutRes int layoutResId) {
        // This mode's flag is set before the other mode is checked, so even a rejected call leaves
        // this mode marked.
        this.isSingleMode = true;
        this.checkRegisterMode(this.isMultiMode);
        this.putLayout(type, layoutResId);
        return this;
    }

    @NotNull
    public final ItemTypeRegistry<T> registerItemTypes(@NotNull @LayoutRes int... layoutResIds) {
        Intrinsics.checkParameterIsNotNull(layoutResIds, "layoutResIds");
        this.isMultiMode = true;
        this.checkRegisterMode(this.isSingleMode);
        int index = 0;

        for(int length = layoutResIds.length; index < length; ++index) {
            // For example, registerItemTypes(a, b) maps type 0 to a and type 1 to b, overwriting
            // any earlier entries for those types.
            this.putLayout(index, layoutResIds[index]);
        }

        return this;
    }

    public final void checkRegisterMode(boolean hasSet) {
        if (hasSet) {
            String message = "Don't mess two register mode";
            throw new IllegalArgumentException(message.toString());
        }
    }

    public final void putLayout(int type, @LayoutRes int layoutResId) {
        this.layouts.put(type, layoutResId);
    }

    public final int getLayoutId(int type) {
        int layoutResId = this.layouts.get(type);
        // SparseIntArray returns 0 for absent keys, so an unregistered type, or one registered
        // with layout 0, throws here.
        if (!(layoutResId != 0)) {
            String message = "ViewType: " + type + " found layoutResId，please use registerItemType() first!";
            throw new IllegalArgumentException(message.toString());
        } else {
            return layoutResId;
        }
    }
}
