package app.ui;

/** Settings the app hands to the chat UI kit at start (the kit's defaults). */
public class UiKitConfig {
    public static UiKitConfig create() {
        return new UiKitConfig();
    }
}
