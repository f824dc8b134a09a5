package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Callback for an action on a view that belongs to a {@link BaseQuickAdapter}.
 */
public interface ItemActionListener {

    void onItemAction(@NonNull BaseQuickAdapter<?, ?> actionHost, @NonNull View clicked, int actionId);
}
