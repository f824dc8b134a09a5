package app.ui;

/**
 * What a base MVVM screen shows in place of its content (BaseStatusModel).
 */
public enum ShowState {
    BASE_SHOW_CONTENT, BASE_SHOW_LOADING, BASE_SHOW_DATA_EMPTY, BASE_SHOW_SEARCH_DATA_EMPTY,
    BASE_SHOW_SERVICE_ERROR, BASE_SHOW_NET_ERROR
}
