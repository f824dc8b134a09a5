/*
 * Builds a popup menu anchored to a view, with a MenuBuilder holding the items and a
 * MenuPopupHelper presenting them. The menu callback and the dismiss callback forward to listener
 * fields read at event time, so listeners may be set or replaced after construction. The shorter
 * constructors chain to the five-argument one, filling in no gravity and the default style
 * attribute.
 */
package app.ui;

import androidx.annotation.AttrRes;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenuHelper {
    public final Context context;
    public final MenuBuilder menu;
    public final View anchorView;
    public final MenuPopupHelper popup;
    public OnMenuItemClickListener menuItemClickListener;
    public OnDismissListener dismissListener;
    public View.OnTouchListener touchListener;

    public PopupMenuHelper(@NonNull Context context, @NonNull View anchor) {
        this(context, anchor, Gravity.NO_GRAVITY);
    }


    public PopupMenuHelper(@NonNull Context context, @NonNull View anchor, int gravity,
                           @AttrRes int popupStyleAttr, @StyleRes int popupStyleRes) {
        this.context = context;
        anchorView = anchor;

        menu = new MenuBuilder(context);
        // Returning false when no listener is set leaves the selection unhandled.
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
                return menuItemClickListener != null && menuItemClickListener.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(@NonNull MenuBuilder menu) {
            }
        });

        popup = new MenuPopupHelper(context, menu, anchor, false, popupStyleAttr, popupStyleRes);
        // The constructor's gravity goes through popup.OooOO0, the same call setGravityOrPosition
        // makes.
        popup.OooOO0(gravity);
        // The listener receives this helper rather than the popup window.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss2(PopupMenuHelper.this);
                }
            }
        });
    }


    public PopupMenuHelper(@NonNull Context context, @NonNull View anchor, int gravity) {
        // A style resource of 0 selects none, leaving the theme attribute to supply the style.
        this(context, anchor, gravity, ResourceIds3.ArrayIds.defaultStyleAttr, 0);
    }


    public void setGravityOrPosition(int gravityOrPosition) {
        popup.OooOO0(gravityOrPosition);
    }


    public void dismiss() {
        popup.dismiss();
    }


    @NonNull
    public View.OnTouchListener getDragToOpenListener() {
        // The listener is created once and cached, so repeated calls return the same listener for
        // attaching to the anchor.
        if (touchListener == null) {
            touchListener = new DragToOpenListener(anchorView) {
                @Override
                public ListPopup getPopup() {
                    return PopupMenuHelper.this.popup.OooO0o0();
                }

                @Override
                public boolean onForwardingStarted() {
                    PopupMenuHelper.this.show();
                    return true;
                }

                @Override
                public boolean onForwardingStopped() {
                    PopupMenuHelper.this.dismiss();
                    return true;
                }
            };
        }
        return touchListener;
    }


    public int getMenuCount() {
        return popup.OooO0OO();
    }


    @NonNull
    public Menu getMenu() {
        return menu;
    }


    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public ListView getListView() {
        // Returns null while popup.OooO0o() is false, so callers must check the result.
        if (!popup.OooO0o()) {
            return null;
        }
        return popup.OooO0Oo();
    }


    @NonNull
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call; inflate4 uses one to add the resource's items to
        // this menu alongside any already present.
        return new PopupMenuInflater(context);
    }


    public void inflate4(@LayoutRes final int menuRes) {
        getMenuInflater().inflate(menuRes, menu);
    }


    public void setModal(boolean isModal) {
        popup.OooO(isModal);
    }


    public void setOnDismissListener(
            @Nullable OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }


    public void setOnMenuItemClickListener(
            @Nullable OnMenuItemClickListener onMenuItemClickListener) {
        this.menuItemClickListener = onMenuItemClickListener;
    }


    public void show() {
        popup.OooOO0o();
    }


    public interface OnMenuItemClickListener {

        boolean onMenuItemClick(MenuItem item);
    }


    public interface OnDismissListener {

        void onDismiss2(PopupMenuHelper menu);
    }


}
