/*
 * Joins scope, service and context holding with getters for configuration, navigation and routing,
 * declared non-null, and a settings store that may be null.
 */
package app.ui;


import androidx.camera.core.impl.ConfigProvider;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public interface HostComponent extends ComponentScope, ServiceHolder, ContextHolder {
    @NotNull
    ConfigProvider getConfigProvider();

    @NotNull
    Navigator getNavigator();

    @Nullable
    SettingsStore getSettingsStore();

    @NotNull
    Router getRouter();
}
