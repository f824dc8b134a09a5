package app.ui;

/** What a loading view shows: a spinner, a result (success, error, warning), a tip, or nothing. */
public enum LoadingType {
    LOADING_TYPE_DEFAULT, LOADING_TYPE_SUCCESS, LOADING_TYPE_ERROR, LOADING_TYPE_WARRING, LOADING_TYPE_TIPS, LOADING_TYPE_DISMISS
}
