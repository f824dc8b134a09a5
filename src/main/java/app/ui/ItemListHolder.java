/*
 * View model that holds a replaceable list of strings. setItems swaps in the reference it is
 * given, rejecting null, and onReset does nothing, so the list survives a reset.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.prilara.im.base.BaseLoadingViewModel;

import java.util.ArrayList;

public final class ItemListHolder extends BaseLoadingViewModel {
    @NotNull
    public ArrayList<String> items = new ArrayList<>();

    public final @NotNull
    ArrayList<String> getItems() {
        return items;
    }

    public final void setItems(@NotNull ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        items = arrayList;
    }

    @Override
    public void onReset() {

    }
}
