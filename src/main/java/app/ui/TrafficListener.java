/*
 * Receives a download and an upload count as long values.
 */
package app.ui;

public interface TrafficListener {
    void onTrafficData(long download, long upload);
}
