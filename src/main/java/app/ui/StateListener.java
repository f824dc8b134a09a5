/*
 * Receives connection lifecycle callbacks: connecting, disconnected, failure and authentication.
 */
package app.ui;

public interface StateListener {

    void onConnecting();

    void onDisconnected();

    void onConnectFailed();

    void onAuthenticated();
}
