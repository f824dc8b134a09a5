/*
 * Callback interface that receives hybrid events, their event info and a finish signal.
 */
package app.ui;

public interface HybridListener {

    void onEvent(HybridEvent event);

    void onEventInfo(HybridEventInfo eventInfo);

    void onFinish();
}
