package app.ui;

import androidx.lifecycle.LifecycleOwner;
import org.jetbrains.annotations.NotNull;
import androidx.savedstate.SavedStateRegistry;

/**
 * {@code SavedStateOwner} 是 {@link LifecycleOwner}，也是
 * {@link SavedStateRegistry} 的所有者。
 */
public interface SavedStateOwner extends LifecycleOwner {

    /**
     * 返回此组件的 {@link SavedStateRegistry}。
     *
     * @return 此组件的 {@link SavedStateRegistry}
     */
    @NotNull
    SavedStateRegistry getSavedStateRegistry();
}
