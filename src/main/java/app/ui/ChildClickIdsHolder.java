/*
 * Supplies a fresh, empty ArrayList of Integer on each invoke; its single INSTANCE is the
 * initializer BaseItemBinder hands to lazy for its child-click id list.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import java.util.ArrayList;

public final class ChildClickIdsHolder extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {
    public static final ChildClickIdsHolder INSTANCE = new ChildClickIdsHolder();

    public ChildClickIdsHolder() {
        super(0);
    }

    @NotNull
    public final ArrayList<Integer> invoke() {
        return new ArrayList();
    }
}
