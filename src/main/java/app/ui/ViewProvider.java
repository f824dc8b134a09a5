package app.ui;

import android.view.View;

public interface ViewProvider {

    /**
     * May return null, so callers must check before using the view.
     */
    @Nullable2
    View getView();
}
