package app.ui;

/** Which button of an AppDialog was pressed. */
public enum CheckedDialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
