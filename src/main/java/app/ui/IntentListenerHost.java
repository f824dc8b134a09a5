/*
 * Declares adding and removing Acceptor callbacks that receive an Intent on a host.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.content.Intent;

public interface IntentListenerHost {

    void addOnNewIntentListener(@NonNull Acceptor<Intent> listener);

    void removeOnNewIntentListener(@NonNull Acceptor<Intent> listener);
}
