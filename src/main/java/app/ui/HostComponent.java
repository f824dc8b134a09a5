package app.ui;

public interface HostComponent extends ComponentScope, ServiceHolder, ContextHolder {
    @NotNullable
    ConfigProvider getConfigProvider();

    @NotNullable
    Navigator getNavigator();

    /**
     * The settings store is the only getter here that may return null, so callers must check it.
     */
    @Nullable2
    SettingsStore getSettingsStore();

    @NotNullable
    Router getRouter();
}
