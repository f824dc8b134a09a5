/*
 * Single-method factory that builds an ItemBinding4 from a non-null Context and a non-null wI0
 * layout.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.content.Context;

import app.ui.wI0;

public interface ViewFactory {
    @NonNull
    ItemBinding4 create(@NonNull Context context, @NonNull wI0 layout);
}
