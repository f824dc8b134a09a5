/*
 * Lazily created singleton that maps each list item model class to the view class that shows it
 * and to that view's layout resource. Entries are keyed by the model class named in each view's
 * ViewFor annotation and are registered once when the instance is built.
 */
package app.ui;

import androidx.annotation.LayoutRes;
import java.util.HashMap;
import java.util.Map;

public class LayoutRegistry {
    public static LayoutRegistry instance;
    public Map<Class<? extends ListItem>, Class<? extends ViewBase>> viewClassMap;
    public Map<Class<? extends ListItem>, Integer> layoutIdMap;

    private LayoutRegistry() {
        initMaps();
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized LayoutRegistry getInstance() {
        if (instance == null) {
            instance = new LayoutRegistry();
        }
        return instance;
    }

    public Class<? extends ViewBase> getViewClass(ListItem model) {
        // Looks up the exact runtime class, so a subclass of a registered model returns null.
        return viewClassMap.get(model.getClass());
    }

    public @LayoutRes
    int getLayoutId(ListItem model) {
        // The Integer is unboxed, so an unregistered model class throws NullPointerException here.
        return layoutIdMap.get(model.getClass());
    }

    public final void initMaps() {
        viewClassMap = new HashMap<>();
        layoutIdMap = new HashMap<>();

        register(TextItemHolder.class, com.prilara.im.kit.KitResources.ItemResourceIds.TEXT_ITEM);
        register(ErrorView.class, com.prilara.im.kit.KitResources.ItemResourceIds.ERROR_VIEW);
    }

    // 注册方法
    public void register(Class<? extends ViewBase> view, @LayoutRes int layoutId) {
        ViewFor annotation = view.getAnnotation(ViewFor.class);
        // A view class without a ViewFor annotation makes this line throw; registering a second
        // view for the same model replaces the first in both maps.
        Class<? extends ListItem> model = annotation.value();
        viewClassMap.put(model, view);
        layoutIdMap.put(model, layoutId);
    }
}
