/*
 * Supplies a non-null instance of the SettingsStore subtype C through create(). Using it requires
 * API level 21 or higher.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public interface ItemProvider<C extends SettingsStore> {

    @NonNull
    C create();
}
