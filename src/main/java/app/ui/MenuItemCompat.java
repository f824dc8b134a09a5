package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

/**
 * Each helper uses the item's own ExtendedMenuItem method when the item implements it. Otherwise
 * it calls the framework MenuItem method on API 26 and above. Below 26, getters return null or 0
 * and setters do nothing.
 */
public final class MenuItemCompat {
    public static final String TAG = "MenuItemCompat";

    /**
     * These values equal the android.view.KeyEvent meta-state bits of the same names, so they can
     * be OR-ed into the modifier arguments.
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
     * Mirrors MenuItem.OnActionExpandListener; setOnActionExpandListener adapts it to that type.
     */
    @Deprecated
    public interface ActionExpandListener {
        boolean onMenuItemActionCollapse(MenuItem menuItem);

        boolean onMenuItemActionExpand(MenuItem menuItem);
    }

    /**
     * Forwards straight to the framework MenuItem with no type or API-level check.
     */
    @Deprecated
    public static boolean collapseActionView(MenuItem menuItem) {
        return menuItem.collapseActionView();
    }

    @Deprecated
    public static boolean expandActionView(MenuItem menuItem) {
        return menuItem.expandActionView();
    }

    @Wi0
    public static MenuActionProvider getActionProvider(@hg0 MenuItem menuItem) {
        // Action providers are supported only on ExtendedMenuItem; no framework fallback is tried.
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getMenuActionProvider();
        }
        Log.w(TAG, "getActionProvider: item does not implement SupportMenuItem; returning null");
        // Callers must handle null for plain framework items on every API level.
        return null;
    }

    @Deprecated
    public static View getActionView(MenuItem menuItem) {
        return menuItem.getActionView();
    }

    @Wi0
    public static CharSequence getContentDescription(@hg0 MenuItem menuItem) {
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getContentDescription();
        }
        // ExtendedMenuItem is checked first, so its own value wins even on API 26 and above.
        return Build.VERSION.SDK_INT >= 26 ? Api26Impl.getContentDescription(menuItem) : null;
    }

    public static int getAlphabeticModifiers(@hg0 MenuItem menuItem) {
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getAlphabeticModifiers();
        }
        // 0 is the same as META_NONE, so on older releases this reports "no modifiers" rather than
        // an error.
        return Build.VERSION.SDK_INT >= 26 ? Api26Impl.getAlphabeticModifiers(menuItem) : 0;
    }

    @Wi0
    public static ColorStateList getIconTintList(@hg0 MenuItem menuItem) {
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getIconTintList();
        }
        return Build.VERSION.SDK_INT >= 26 ? Api26Impl.getIconTintList(menuItem) : null;
    }

    @Wi0
    public static PorterDuff.Mode getIconTintMode(@hg0 MenuItem menuItem) {
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getIconTintMode();
        }
        return Build.VERSION.SDK_INT >= 26 ? Api26Impl.getIconTintMode(menuItem) : null;
    }

    public static int getNumericModifiers(@hg0 MenuItem menuItem) {
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getNumericModifiers();
        }
        return Build.VERSION.SDK_INT >= 26 ? Api26Impl.getNumericModifiers(menuItem) : 0;
    }

    @Wi0
    public static CharSequence getTooltipText(@hg0 MenuItem menuItem) {
        if (menuItem instanceof ExtendedMenuItem) {
            return ((ExtendedMenuItem) menuItem).getTooltipText();
        }
        return Build.VERSION.SDK_INT >= 26 ? Api26Impl.getTooltipText(menuItem) : null;
    }

    @Deprecated
    public static boolean isActionViewExpanded(MenuItem menuItem) {
        return menuItem.isActionViewExpanded();
    }

    @Wi0
    public static MenuItem setActionProvider(@hg0 MenuItem menuItem, @Wi0 MenuActionProvider menuActionProvider) {
        if (menuItem instanceof ExtendedMenuItem) {
            // The return value comes from the item's setter, so callers can chain on it.
            return ((ExtendedMenuItem) menuItem).setMenuActionProvider(menuActionProvider);
        }
        Log.w(TAG, "setActionProvider: item does not implement SupportMenuItem; ignoring");
        // A plain item is returned unchanged, so chaining still works but the provider is dropped.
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

    /**
     * On plain items below API 26 the shortcut is silently not applied.
     */
    public static void setAlphabeticShortcut(@hg0 MenuItem menuItem, char c, int i) {
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setAlphabeticShortcut(c, i);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setAlphabeticShortcut(menuItem, c, i);
        }
    }

    public static void setContentDescription(@hg0 MenuItem menuItem, @Wi0 CharSequence charSequence) {
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setContentDescription(charSequence);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setContentDescription(menuItem, charSequence);
        }
    }

    public static void setIconTintMode(@hg0 MenuItem menuItem, @Wi0 PorterDuff.Mode mode) {
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setIconTintMode(mode);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setIconTintMode(menuItem, mode);
        }
    }

    public static void setIconTintList(@hg0 MenuItem menuItem, @Wi0 ColorStateList colorStateList) {
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setIconTintList(colorStateList);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setIconTintList(menuItem, colorStateList);
        }
    }

    public static void setNumericShortcut(@hg0 MenuItem menuItem, char c, int i) {
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setNumericShortcut(c, i);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setNumericShortcut(menuItem, c, i);
        }
    }

    /**
     * Argument order follows the framework setShortcut: numeric char, alphabetic char, numeric
     * modifiers, alphabetic modifiers.
     */
    public static void setShortcut(@hg0 MenuItem menuItem, char c, char c2, int i, int i2) {
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setShortcut(c, c2, i, i2);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setShortcut(menuItem, c, c2, i, i2);
        }
    }

    @Deprecated
    public static MenuItem setOnActionExpandListener(MenuItem menuItem, ActionExpandListener actionExpandListener) {
        // A new adapter is installed on each call, replacing any earlier listener. The returned
        // booleans decide whether the expand or collapse goes ahead.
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
        menuItem.setShowAsAction(i);
    }

    public static void setTooltipText(@hg0 MenuItem menuItem, @Wi0 CharSequence charSequence) {
        if (menuItem instanceof ExtendedMenuItem) {
            ((ExtendedMenuItem) menuItem).setTooltipText(charSequence);
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltipText(menuItem, charSequence);
        }
    }

    /**
     * Only reached behind SDK_INT >= 26 checks, so these API 26 MenuItem methods are never called
     * on older releases.
     */
    @GJ0(26)
    public static class Api26Impl {
        @C9
        public static MenuItem setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
            return menuItem.setIconTintList(colorStateList);
        }

        @C9
        public static int getAlphabeticModifiers(MenuItem menuItem) {
            return menuItem.getAlphabeticModifiers();
        }

        @C9
        public static CharSequence getContentDescription(MenuItem menuItem) {
            return menuItem.getContentDescription();
        }

        @C9
        public static ColorStateList getIconTintList(MenuItem menuItem) {
            return menuItem.getIconTintList();
        }

        @C9
        public static PorterDuff.Mode getIconTintMode(MenuItem menuItem) {
            return menuItem.getIconTintMode();
        }

        @C9
        public static CharSequence getTooltipText(MenuItem menuItem) {
            return menuItem.getTooltipText();
        }

        @C9
        public static int getNumericModifiers(MenuItem menuItem) {
            return menuItem.getNumericModifiers();
        }

        @C9
        public static MenuItem setAlphabeticShortcut(MenuItem menuItem, char c, int i) {
            return menuItem.setAlphabeticShortcut(c, i);
        }

        @C9
        public static MenuItem setContentDescription(MenuItem menuItem, CharSequence charSequence) {
            return menuItem.setContentDescription(charSequence);
        }

        @C9
        public static MenuItem setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
            return menuItem.setIconTintMode(mode);
        }

        @C9
        public static MenuItem setNumericShortcut(MenuItem menuItem, char c, int i) {
            return menuItem.setNumericShortcut(c, i);
        }

        @C9
        public static MenuItem setShortcut(MenuItem menuItem, char c, char c2, int i, int i2) {
            return menuItem.setShortcut(c, c2, i, i2);
        }

        @C9
        public static MenuItem setTooltipText(MenuItem menuItem, CharSequence charSequence) {
            return menuItem.setTooltipText(charSequence);
        }
    }
}
