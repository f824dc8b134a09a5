package app.ui;

/**
 * Receives the outcome of a permission request: denied, granted, or user-selected media.
 */
public interface PermissionCallback2 {
    void onGrantedReadMediaVisualUserSelected();

    void onPermissionDenied();

    void onPermissionGranted();
}
