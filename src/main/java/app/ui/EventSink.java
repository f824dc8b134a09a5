/*
 * Receives named events with parameter maps, and separately receives EventMessage objects.
 */
package app.ui;

import java.util.Map;

public interface EventSink {
    void dispatch(String event, Map<String, Object> params);

    void onMessage(EventMessage message);
}
