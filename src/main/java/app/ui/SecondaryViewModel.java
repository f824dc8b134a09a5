package app.ui;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * The screen that handles a click on a row of a BindingMultiAdapter list (set as the adapter's header).
 */
public interface SecondaryViewModel<T> {
    void onItemClick(@Nullable View view, T itemModel);
}
