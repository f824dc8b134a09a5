// Stand-in for the IM SDK (stubs/): told the host the IM connection reached.
package app.ui;

public interface ServerConnectListener {
    void onConnectToServer(String host, String pushHost, int port);
}
