/*
 * Declares how a quick adapter gets its three feature objects, each built around the adapter it
 * belongs to. The interface methods return a LoadMoreFeature, a DragSwipeManager and a
 * LoadMoreHelper for a given adapter. The static methods in Creators give a default body for each:
 * they reject a null adapter, then construct the matching object around it.
 */
package app.ui;


import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
/**
 * Factory for the modules of a {@link BaseQuickAdapter} adapter.
 */
public interface AdapterModuleFactory {

    @NotNull
    LoadMoreFeature createLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter);

    @NotNull
    DragSwipeManager createAnimationModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter);

    @NotNull
    LoadMoreHelper createDraggableModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter);

    /**
     * Default bodies for the three interface methods; each takes the implementing factory first,
     * then the adapter.
     */
    final class Creators {

        @NotNull
        public static LoadMoreFeature createLoadMoreModule(AdapterModuleFactory creator,
                                                           @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
            // Fails before construction when the adapter is null, naming the parameter in the
            // message.
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new LoadMoreFeature(baseQuickAdapter);
        }

        @NotNull
        public static LoadMoreHelper createDraggableModule(AdapterModuleFactory creator,
                @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new LoadMoreHelper(baseQuickAdapter);
        }

        @NotNull
        public static DragSwipeManager createAnimationModule(AdapterModuleFactory creator,
                                                             @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new DragSwipeManager(baseQuickAdapter);
        }
    }
}
