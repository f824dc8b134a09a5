package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
/**
 * Factory for the modules of a {@link FooterHost} adapter.
 */
public interface AdapterModuleFactory {

    @NotNull
    LoadMoreFeature createLoadMoreModule(@NotNull FooterHost<?, ?> baseQuickAdapter);

    @NotNull
    DragSwipeManager createAnimationModule(@NotNull FooterHost<?, ?> baseQuickAdapter);

    @NotNull
    LoadMoreHelper createDraggableModule(@NotNull FooterHost<?, ?> baseQuickAdapter);

    /**
     * Default implementations. The creator argument is not used, and each call builds a new module
     * for the given adapter.
     */
    final class Creators {

        @NotNull
        public static LoadMoreFeature createLoadMoreModule(AdapterModuleFactory creator,
                                                           @NotNull FooterHost<?, ?> baseQuickAdapter) {
            // This fails here on a null adapter, before any module is constructed.
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new LoadMoreFeature(baseQuickAdapter);
        }

        @NotNull
        public static LoadMoreHelper createDraggableModule(AdapterModuleFactory creator,
                @NotNull FooterHost<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new LoadMoreHelper(baseQuickAdapter);
        }

        @NotNull
        public static DragSwipeManager createAnimationModule(AdapterModuleFactory creator,
                                                             @NotNull FooterHost<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new DragSwipeManager(baseQuickAdapter);
        }
    }
}
