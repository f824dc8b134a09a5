/*
 * A callback interface that receives a non-null string key with its Bundle result.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.os.Bundle;

public interface BundleCallback {
     void onResult(@NonNull String key, @NonNull Bundle bundle);
}
