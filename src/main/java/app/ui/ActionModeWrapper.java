/*
 * Abstract contextual action mode. Subclasses supply the title, subtitle, custom view, menu,
 * finish and invalidate, while this class keeps a data object and an optional flag set by the
 * caller. Callback receives the mode when it is created, before each prepare, on each item click
 * and when it is destroyed.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeWrapper {
    /**
     * Free slot for caller data, read and written here only through getData and setData.
     */
    public Object data;
    public boolean optional;

    public Object getData() {
        return this.data;
    }

    public boolean isOptional() {
        return this.optional;
    }

    public boolean isSecondaryEnabled() {
        return false;
    }

    /**
     * Allows every start by default, and is restricted to the library group prefix.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public boolean isAllowedToStart() {
        return true;
    }

    public void setData(Object obj) {
        this.data = obj;
    }

    public void setOptional(boolean z) {
        this.optional = z;
    }

    public abstract CharSequence getTitle();

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuInflater getMenuInflater();

    public abstract Menu getMenu();

    public abstract CharSequence getSubtitle();

    public abstract void invalidate();

    public abstract void setCustomView(View view);

    public abstract void setSubtitleRes(int i);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitleRes(int i);

    public abstract void setTitle(CharSequence charSequence);

    public interface Callback {
        boolean onCreateActionMode(ActionModeWrapper mode, Menu menu);

        boolean onPrepareActionMode(ActionModeWrapper mode, Menu menu);

        boolean onActionItemClicked(ActionModeWrapper mode, MenuItem item);

        void onDestroyActionMode(ActionModeWrapper mode);
    }
}
