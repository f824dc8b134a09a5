/*
 * Swaps the children of a ViewGroup to show one status view, either inflated from a layout id or a
 * given view, and keeps its state in view tags on that ViewGroup. One tag holds a SparseArray
 * cache of instances keyed by layout id, filled by getOrCreate. Another tag holds the instance
 * shown most recently, set by show and read by getFrom. notifyShown depends on that second tag, so
 * it only fires for the instance that is still current.
 */
package app.ui;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StatusContainer {

    public Runnable onShown;
    public Runnable onLoaded;
    /**
     * -1 means no layout; show and hasLayoutId treat any value of 0 or less as none.
     */
    public int layoutResId = -1;
    public ViewGroup container;
    public View contentView;
    public Context context;

    public StatusContainer(@NonNull ViewGroup container) {
        this.container = container;
    }

    public StatusContainer(@NonNull ViewGroup container, @NonNull View contentView) {
        this.container = container;
        this.contentView = contentView;
    }

    @Nullable
    public static StatusContainer getFrom(@NonNull ViewGroup container) {
        return (StatusContainer) container.getTag(ResTag.TagIds.currentStatusContainer);
    }

    @NonNull
    public static StatusContainer getOrCreate(@NonNull ViewGroup container,
                                               @LayoutRes int viewLayoutId,
                                               @NonNull Context context) {
        SparseArray<StatusContainer> containersMap =
                (SparseArray<StatusContainer>) container.getTag(ResTag.TagIds.statusContainers);
        if (containersMap == null) {
            containersMap = new SparseArray<>();
            container.setTag(ResTag.TagIds.statusContainers, containersMap);
        }
        StatusContainer result;
        if ((result = containersMap.get(viewLayoutId)) == null) {
            // One instance per layout id per container; a later call with another context returns
            // the cached instance with its first context.
            containersMap.put(viewLayoutId, result = new StatusContainer(container, viewLayoutId, context));
        }
        return result;
    }

    public StatusContainer(ViewGroup container, int layoutResId, Context context) {
        this.context = context;
        this.container = container;
        this.layoutResId = layoutResId;
    }

    public static void bindTo(@NonNull ViewGroup container, @Nullable StatusContainer            statusContainer) {
        container.setTag(ResTag.TagIds.currentStatusContainer, statusContainer);
    }

    public void setOnShown(@Nullable Runnable onShown) {
        this.onShown = onShown;
    }

    public void show() {
        // With neither a layout nor a content view the container is left as is, but onLoaded still
        // runs and this instance becomes current.
        if (layoutResId > 0 || contentView != null) {
            getContainer().removeAllViews();
            if (layoutResId > 0) {
                // Passing container as root attaches the inflated views to it; only the
                // three-argument constructor sets both layoutResId and context, so this branch
                // always has a context.
                LayoutInflater.from(context).inflate(layoutResId, container);
            } else {
                container.addView(contentView);
            }
        }
        if (onLoaded != null) {
            onLoaded.run();
        }
        bindTo(container, this);
    }

    /**
     * 如果 show 完执行以下方法，要保证此时 container 中依旧是当前 show 的 container
     */
    public void notifyShown() {
        if (getFrom(container) == this) {
            if (onShown != null) {
                onShown.run();
            }
        }
    }

    public boolean hasLayoutId() {
        return layoutResId > 0;
    }

    @NonNull
    public ViewGroup getContainer() {
        return container;
    }

    public void setOnLoaded(@Nullable Runnable onLoaded) {
        this.onLoaded = onLoaded;
    }
}
