/*
 * Data-binding adapter that sets a toolbar's title and navigation icon from resource ids and wires
 * its navigation button to a bound function.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarBindings {
    /**
     * Replaces the navigation click listener on every call. A null action clears the listener.
     */
    @BindingAdapter(requireAll = false, value = {"title", "icon", "navigationClick"})
    public static final void bindToolbar(@NotNull Toolbar toolbar, int titleRes, int iconRes, @Nullable final Function0<Unit> action) {
        // With requireAll false, any subset of the three attributes may be bound, and the title
        // and icon are set again on every call.
        Intrinsics.checkNotNullParameter(toolbar, "<this>");
        toolbar.setTitle(titleRes);
        toolbar.setNavigationIcon(iconRes);
        if (action == null) {
            toolbar.setNavigationOnClickListener(null);
            return;
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToolbarBindings.onNavigationClick(action, view);
            }
        });
    }

    /**
     * The clicked view is ignored; only the bound function runs.
     */
    public static final void onNavigationClick(Function0 action, View view) {
        Intrinsics.checkNotNullParameter(action, "$action");
        action.invoke();
    }
}
