/*
 * Caches one wrapper per support menu item and per support submenu, so wrapping the same object
 * twice returns the same wrapper. Both maps are created lazily on first wrap and stay null until
 * then, which is why every method null-checks them. Objects that are not support types pass
 * through unwrapped and uncached. removeGroup and removeItem drop cached item wrappers by the
 * group or item id that the wrapper reports.
 */
package app.ui;

import android.util.ArrayMap;
import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class BaseMenuWrapper {
   public final Context context;
   public ArrayMap<SupportMenuItem, MenuItem> menuItemWrappers;
   public ArrayMap<SupportSubMenu, SubMenu> subMenuWrappers;

   public BaseMenuWrapper(Context context) {
      this.context = context;
   }

   /**
    * Empties both caches but keeps the map instances.
    */
   public final void clearWrappers() {
      ArrayMap<SupportMenuItem, MenuItem> itemWrappers = this.menuItemWrappers;
      if (itemWrappers != null) {
         itemWrappers.clear();
      }

      ArrayMap<SupportSubMenu, SubMenu> subWrappers = this.subMenuWrappers;
      if (subWrappers != null) {
         subWrappers.clear();
      }

   }

   public final void removeGroup(int groupId) {
      if (this.menuItemWrappers != null) {
         for(int index = 0; index < this.menuItemWrappers.size(); ++index) {
            MenuItem item = (MenuItem)this.menuItemWrappers.valueAt(index);
            // Compares the group id reported by the cached wrapper, not by its key.
            if (item.getGroupId() == groupId) {
               this.menuItemWrappers.removeAt(index);
               // removeAt shifts later entries down one slot, so the index steps back to examine
               // the entry that moved into it.
               --index;
            }
         }

      }
   }

   public final void removeItem(int itemId) {
      if (this.menuItemWrappers != null) {
         for(int index = 0; index < this.menuItemWrappers.size(); ++index) {
            if (((MenuItem)this.menuItemWrappers.valueAt(index)).getItemId() == itemId) {
               this.menuItemWrappers.removeAt(index);
               // Only the first wrapper with this id is removed; any later duplicates stay cached.
               break;
            }
         }

      }
   }

   public final SubMenu wrapSubMenu(SubMenu subMenu) {
      if (subMenu instanceof SupportSubMenu) {
         SupportSubMenu supportSubMenu = (SupportSubMenu)subMenu;
         if (this.subMenuWrappers == null) {
            this.subMenuWrappers = new ArrayMap<>();
         }

         SubMenu wrapper = this.subMenuWrappers.get(supportSubMenu);
         if (wrapper == null) {
            wrapper = new SubMenuWrapper(this.context, supportSubMenu);
            this.subMenuWrappers.put(supportSubMenu, wrapper);
         }

         return wrapper;
      } else {
         return subMenu;
      }
   }

   public final MenuItem wrapMenuItem(MenuItem menuItem) {
      if (menuItem instanceof SupportMenuItem) {
         SupportMenuItem supportMenuItem = (SupportMenuItem)menuItem;
         if (this.menuItemWrappers == null) {
            this.menuItemWrappers = new ArrayMap<>();
         }

         MenuItem wrapper = this.menuItemWrappers.get(supportMenuItem);
         if (wrapper == null) {
            wrapper = new MenuItemWrapper(this.context, supportMenuItem);
            this.menuItemWrappers.put(supportMenuItem, wrapper);
         }

         return wrapper;
      } else {
         return menuItem;
      }
   }
}
