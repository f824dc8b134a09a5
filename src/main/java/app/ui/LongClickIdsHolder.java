/*
 * Supplies a fresh, empty ArrayList of Integer on each invoke; its single INSTANCE is the
 * initializer BaseItemBinder hands to lazy for its long-click id list.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import java.util.ArrayList;

public final class LongClickIdsHolder extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {
    public static final LongClickIdsHolder INSTANCE = new LongClickIdsHolder();

    public LongClickIdsHolder() {
        super(0);
    }

    @NotNull
    public final ArrayList<Integer> invoke() {
        return new ArrayList();
    }
}
