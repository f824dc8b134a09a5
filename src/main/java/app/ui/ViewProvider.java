/*
 * Supplies an Android View on request; callers must handle a null result.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.view.View;

public interface ViewProvider {

    @Nullable
    View getView();
}
