package app.ui;

/**
 * The audio/video call engine's handle as the app holds it (AppGlobals.eventHandler). Calls need
 * the call engine, which is not part of this build; only the type is declared here.
 */
public class CallConfig {
}
