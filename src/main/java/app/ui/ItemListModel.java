/*
 * Adapter model that keeps a list of Item both in its own items field and, through setData at
 * construction, in the ViewModelBindingAdapter it extends.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.prilara.im.base.mvvm.BaseViewModel;

import java.util.List;

public class ItemListModel extends ViewModelBindingAdapter<Item> {
    @NotNull
    public List<Item> items;

    public ItemListModel(@NotNull BaseViewModel commonModel,@NotNull List<Item> list,int variableId,int layoutId){
        super(commonModel,variableId, layoutId);
        Intrinsics.checkNotNullParameter(commonModel, "commonModel");
        Intrinsics.checkNotNullParameter(list, "list");
        items = list;
        setData(list);
    }

    @NotNull
    public final List<Item> getItems() {
        return items;
    }

    /**
     * Replaces only the field; setData is not called here, so the superclass is not handed the new
     * list.
     */
    public final void setItems(@NotNull List<Item> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        items = list;
    }
}
