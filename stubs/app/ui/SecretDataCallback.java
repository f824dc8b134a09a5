// Stand-in for the IM SDK (stubs/): decoded data of a secret chat, or an error code.
package app.ui;

public interface SecretDataCallback {
    void onSuccess(byte[] data);

    void onFailure(int errorCode);
}
