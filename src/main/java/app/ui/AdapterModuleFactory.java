package app.ui;

/**
 * Factory for the modules of a {@link FooterHost} adapter.
 */
public interface AdapterModuleFactory {

    @NotNullValue
    LoadMoreFeature createLoadMoreModule(@NotNullValue FooterHost<?, ?> baseQuickAdapter);

    @NotNullValue
    DragSwipeManager createAnimationModule(@NotNullValue FooterHost<?, ?> baseQuickAdapter);

    @NotNullValue
    LoadMoreHelper createDraggableModule(@NotNullValue FooterHost<?, ?> baseQuickAdapter);

    /**
     * Default implementations. The creator argument is not used, and each call builds a new module
     * for the given adapter.
     */
    final class Creators {

        @NotNullValue
        public static LoadMoreFeature createLoadMoreModule(AdapterModuleFactory creator,
                                                           @NotNullValue FooterHost<?, ?> baseQuickAdapter) {
            // This fails here on a null adapter, before any module is constructed.
            NullChecks.checkParameterNotNull(baseQuickAdapter, "baseQuickAdapter");
            return new LoadMoreFeature(baseQuickAdapter);
        }

        @NotNullValue
        public static LoadMoreHelper createDraggableModule(AdapterModuleFactory creator,
                @NotNullValue FooterHost<?, ?> baseQuickAdapter) {
            NullChecks.checkParameterNotNull(baseQuickAdapter, "baseQuickAdapter");
            return new LoadMoreHelper(baseQuickAdapter);
        }

        @NotNullValue
        public static DragSwipeManager createAnimationModule(AdapterModuleFactory creator,
                                                             @NotNullValue FooterHost<?, ?> baseQuickAdapter) {
            NullChecks.checkParameterNotNull(baseQuickAdapter, "baseQuickAdapter");
            return new DragSwipeManager(baseQuickAdapter);
        }
    }
}
