package app.ui;

/** The marker interface that AppConfig2, AppGlideModule, ContainerHolder, ConversationEvents, ScopedMarker and TableSource extend; it declares nothing. */
public interface BaseConfig {
}
