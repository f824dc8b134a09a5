/*
 * Gives one entry point for newer MenuItem features across platform versions. Each getter and
 * setter first checks whether the item is an ExtendedMenuItem and, if so, delegates to it.
 * Otherwise it calls the platform method through Api26Impl on API 26 or later. Below that, a
 * getter returns null or 0 and a setter does nothing. Action-provider access has no platform
 * fallback: it logs a warning and returns null or the unchanged item. The deprecated members
 * forward straight to MenuItem.
 */
package app.ui;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

public final class MenuItemCompat {
    /**
     * Log tag for the warnings from the action-provider methods.
     */
    public static final String TAG = "MenuItemCompat";

    /**
     * The META_* values are modifier bit flags for the shortcut methods and can be combined;
     * META_SHIFT_ON | META_ALT_ON is 0x03.
     */
    @Deprecated
    public static final int META_NONE = 0;
    @Deprecated
    public static final int META_ALT_ON = 0x02;
    @Deprecated
    public static final int META_FUNCTION_ON = 0x00000008;
    @Deprecated
    public static final int META_SYM_ON = 0x00000004;
    @Deprecated
    public static final int META_SHIFT_ON = 0x00000001;

    /**
     * Mirrors MenuItem.OnActionExpandListener; setOnActionExpandListener adapts it to the platform
     * interface.
     */
    @Deprecated
    public interface ActionExpandListener {
        boolean onMenuItemActionCollapse(MenuItem menuItem);

        boolean onMenuItemActionExpand(MenuItem menuItem);
    }

    @Deprecated
    public static boolean collapseActionView(MenuItem menuItem) {
        return menuItem.collapseActionView();
    }

    @Deprecated
    public static boolean expandActionView(MenuItem menuItem) {
        return menuItem.expandActionView();
    }

    @Nullable
    public static MenuActionProvider getActionProvider(@NonNull MenuItem menuItem) {
        // Only ExtendedMenuItem items carry a MenuActionProvider; any other item yields null after
        // a warning, on every API level.
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getMenuActionProvider();
        }
        Log.w(TAG, "getActionProvider: item does not implement SupportMenuItem; returning null");
        return null;
    }

    @Deprecated
    public static View getActionView(MenuItem menuItem) {
        return menuItem.getActionView();
    }

    @Nullable
    public static CharSequence getContentDescription(@NonNull MenuItem menuItem) {
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getContentDescription();
        }
        // For plain items below API 26 this is null, because the platform getter only exists from
        // that level.
        return Build.VERSION.SDK_INT >= 26 ? Api26Impl.getContentDescription(menuItem) : null;
    }

    public static int getAlphabeticModifiers(@NonNull MenuItem menuItem) {
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getAlphabeticModifiers();
        }
        // The result is a mask of META_* flags. 0 means no modifier, and it is also the fallback
        // for plain items below API 26.
        return Build.VERSION.SDK_INT >= 26 ? Api26Impl.getAlphabeticModifiers(menuItem) : 0;
    }

    @Nullable
    public static ColorStateList getIconTintList(@NonNull MenuItem menuItem) {
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getIconTintList();
        }
        return Build.VERSION.SDK_INT >= 26 ? Api26Impl.getIconTintList(menuItem) : null;
    }

    @Nullable
    public static PorterDuff.Mode getIconTintMode(@NonNull MenuItem menuItem) {
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getIconTintMode();
        }
        return Build.VERSION.SDK_INT >= 26 ? Api26Impl.getIconTintMode(menuItem) : null;
    }

    public static int getNumericModifiers(@NonNull MenuItem menuItem) {
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getNumericModifiers();
        }
        // Same dispatch as getAlphabeticModifiers, applied to the numeric shortcut's modifiers.
        return Build.VERSION.SDK_INT >= 26 ? Api26Impl.getNumericModifiers(menuItem) : 0;
    }

    @Nullable
    public static CharSequence getTooltipText(@NonNull MenuItem menuItem) {
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getTooltipText();
        }
        return Build.VERSION.SDK_INT >= 26 ? Api26Impl.getTooltipText(menuItem) : null;
    }

    @Deprecated
    public static boolean isActionViewExpanded(MenuItem menuItem) {
        return menuItem.isActionViewExpanded();
    }

    @Nullable
    public static MenuItem setActionProvider(@NonNull MenuItem menuItem, @Nullable MenuActionProvider menuActionProvider) {
        // For items that are not extended, the provider is dropped. Nothing is stored, a warning
        // is logged and the same item is returned, so chained calls keep working.
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).setMenuActionProvider(menuActionProvider);
        }
        Log.w(TAG, "setActionProvider: item does not implement SupportMenuItem; ignoring");
        return menuItem;
    }

    @Deprecated
    public static MenuItem setActionView(MenuItem menuItem, View view) {
        return menuItem.setActionView(view);
    }

    @Deprecated
    public static MenuItem setActionViewResource(MenuItem menuItem, int i) {
        return menuItem.setActionView(i);
    }

    public static void setAlphabeticShortcut(@NonNull MenuItem menuItem, char c, int i) {
        // Silently ignored for plain items below API 26. i is a META_* mask, for example
        // META_ALT_ON | META_SHIFT_ON (0x03) for Alt+Shift.
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setAlphabeticShortcut(c, i);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setAlphabeticShortcut(menuItem, c, i);
        }
    }

    public static void setContentDescription(@NonNull MenuItem menuItem, @Nullable CharSequence charSequence) {
        // Like the other setters, this is ignored for plain items below API 26; a null description
        // is passed on as is.
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setContentDescription(charSequence);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setContentDescription(menuItem, charSequence);
        }
    }

    public static void setIconTintMode(@NonNull MenuItem menuItem, @Nullable PorterDuff.Mode mode) {
        // Ignored for plain items below API 26; a null mode is passed on unchanged.
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setIconTintMode(mode);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setIconTintMode(menuItem, mode);
        }
    }

    public static void setIconTintList(@NonNull MenuItem menuItem, @Nullable ColorStateList colorStateList) {
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setIconTintList(colorStateList);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setIconTintList(menuItem, colorStateList);
        }
    }

    public static void setNumericShortcut(@NonNull MenuItem menuItem, char c, int i) {
        // Numeric counterpart of setAlphabeticShortcut, with the same API 26 cutoff and modifier
        // mask.
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setNumericShortcut(c, i);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setNumericShortcut(menuItem, c, i);
        }
    }

    public static void setShortcut(@NonNull MenuItem menuItem, char c, char c2, int i, int i2) {
        // c is the numeric shortcut and c2 the alphabetic one, with i and i2 their modifier masks
        // in the same order, matching MenuItem.setShortcut.
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setShortcut(c, c2, i, i2);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setShortcut(menuItem, c, c2, i, i2);
        }
    }

    @Deprecated
    public static MenuItem setOnActionExpandListener(MenuItem menuItem, ActionExpandListener actionExpandListener) {
        // Wraps the listener in a platform OnActionExpandListener that forwards both callbacks and
        // their boolean results. The wrapper only captures the listener, so a null listener fails
        // only when a callback fires.
        return menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                return actionExpandListener.onMenuItemActionCollapse(menuItem);
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return actionExpandListener.onMenuItemActionExpand(menuItem);
            }
        });
    }

    @Deprecated
    public static void setShowAsAction(MenuItem menuItem, int i) {
        // The int goes straight to MenuItem.setShowAsAction, so it takes the platform
        // SHOW_AS_ACTION_* flags.
        menuItem.setShowAsAction(i);
    }

    public static void setTooltipText(@NonNull MenuItem menuItem, @Nullable CharSequence charSequence) {
        // Ignored for plain items below API 26; otherwise the text is stored on the item.
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setTooltipText(charSequence);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltipText(menuItem, charSequence);
        }
    }

    /**
     * Keeps every API 26 call in its own class, reached only after the SDK_INT checks above.
     * DoNotInline stops these calls from being inlined into callers that must still load on older
     * versions.
     */
    @RequiresApi(26)
    public static class Api26Impl {
        @DoNotInline
        public static MenuItem setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
            // Returns the item the platform returns; the MenuItemCompat setters ignore this value.
            return menuItem.setIconTintList(colorStateList);
        }

        @DoNotInline
        public static int getAlphabeticModifiers(MenuItem menuItem) {
            return menuItem.getAlphabeticModifiers();
        }

        @DoNotInline
        public static CharSequence getContentDescription(MenuItem menuItem) {
            return menuItem.getContentDescription();
        }

        @DoNotInline
        public static ColorStateList getIconTintList(MenuItem menuItem) {
            return menuItem.getIconTintList();
        }

        @DoNotInline
        public static PorterDuff.Mode getIconTintMode(MenuItem menuItem) {
            return menuItem.getIconTintMode();
        }

        @DoNotInline
        public static CharSequence getTooltipText(MenuItem menuItem) {
            return menuItem.getTooltipText();
        }

        @DoNotInline
        public static int getNumericModifiers(MenuItem menuItem) {
            return menuItem.getNumericModifiers();
        }

        @DoNotInline
        public static MenuItem setAlphabeticShortcut(MenuItem menuItem, char c, int i) {
            return menuItem.setAlphabeticShortcut(c, i);
        }

        @DoNotInline
        public static MenuItem setContentDescription(MenuItem menuItem, CharSequence charSequence) {
            return menuItem.setContentDescription(charSequence);
        }

        @DoNotInline
        public static MenuItem setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
            return menuItem.setIconTintMode(mode);
        }

        @DoNotInline
        public static MenuItem setNumericShortcut(MenuItem menuItem, char c, int i) {
            return menuItem.setNumericShortcut(c, i);
        }

        @DoNotInline
        public static MenuItem setShortcut(MenuItem menuItem, char c, char c2, int i, int i2) {
            return menuItem.setShortcut(c, c2, i, i2);
        }

        @DoNotInline
        public static MenuItem setTooltipText(MenuItem menuItem, CharSequence charSequence) {
            return menuItem.setTooltipText(charSequence);
        }
    }
}
