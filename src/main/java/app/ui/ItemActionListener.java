package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Callback for an action on a view that belongs to a {@link FooterHost}.
 */
public interface ItemActionListener {

    void onItemAction(@NonNull FooterHost<?, ?> actionHost, @NonNull View clicked, int actionId);
}
