/*
 * Declares the two methods a host exposes to add and remove Acceptor callbacks for Configuration
 * values.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.content.res.Configuration;

public interface ConfigurationListenerHost {

    void addOnConfigurationChangedListener(@NonNull Acceptor<Configuration> listener);

    void removeOnConfigurationChangedListener(@NonNull Acceptor<Configuration> listener);
}
