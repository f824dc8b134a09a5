package app.ui;

/** Why a call ended without being hung up: its signal could not be sent, or nobody answered in time. */
public enum CallError {
    SignalError,
    Timeout
}
