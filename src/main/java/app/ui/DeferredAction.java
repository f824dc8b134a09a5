/*
 * Carries a key, a handler, a settable state and value, and an apply step.
 */
package app.ui;

public interface DeferredAction {
    Object getKey();

    HybridEventInfo getState();

    ActionHandler getHandler();

    void setState(HybridEventInfo hybridEventInfo);

    void setValue(Object obj);

    void apply();
}
