// Stand-in for the IM SDK (stubs/): told each new IM connection status (1 connected, 0 connecting, -1 unconnected, ...).
package app.ui;

public interface ConnectionStatusListener {
    void onConnectionStatusChanged(int connectionStatus);
}
