// Stand-in for the IM SDK (stubs/): the result of an operation that returns nothing.
package app.ui;

public interface OperationCallback {
    void onSuccess();

    void onFailure(int errorCode);
}
