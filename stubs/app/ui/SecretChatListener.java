// Stand-in for the IM SDK (stubs/): told when a secret message starts burning.
package app.ui;

public interface SecretChatListener {
    void onSecretMessageStartBurning(String messageUid, long playTime);
}
