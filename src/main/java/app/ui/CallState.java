package app.ui;

/** Where a call is: none, ringing out, ringing here, being set up, or talking. */
public enum CallState {
    Idle,
    Outgoing,
    Incoming,
    Connecting,
    Connected
}
