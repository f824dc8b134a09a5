/*
 * Callback interface with three no-argument methods, one for each permission-request outcome.
 */
package app.ui;

public interface PermissionRequestListener {
    void onGrantedReadMediaVisualUserSelected();

    void onPermissionDenied();

    void onPermissionGranted();
}
