// Stand-in for the IM SDK (stubs/): told when the IM connection is made and lost.
package app.ui;

public interface ConnectionListener {
    void onConnected();

    void onDisconnected();
}
