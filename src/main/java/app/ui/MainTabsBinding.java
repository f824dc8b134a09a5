/*
 * Holds direct references to the views of the main tabs layout: a LinearLayout root containing a
 * bottom navigation bar, a content layout, a view pager and a title text. inflate builds the
 * layout and hands it to bind. bind looks up each child by ID and fails with the name of the first
 * one that is missing.
 */
package app.ui;

import com.ixviria.qixunda.im.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilara.im.kit.widget.ViewPagerFixed;
public final class MainTabsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ViewPagerFixed viewPager;
    @NonNull
    public final TextView titleText;

    public MainTabsBinding(@NonNull LinearLayout linearLayout, @NonNull BottomNavigationView bottomNavigationView, @NonNull LinearLayout linearLayout2, @NonNull ViewPagerFixed viewPagerFixed, @NonNull TextView textView) {
        this.root = linearLayout;
        this.bottomNav = bottomNavigationView;
        this.contentLayout = linearLayout2;
        this.viewPager = viewPagerFixed;
        this.titleText = textView;
    }

    @NonNull
    public static MainTabsBinding bind(@NonNull View view) {
        // resId always holds the ID currently being looked up, so when a lookup returns null the
        // exception below names that view.
        int resId = R.id.bottomNavigation;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, resId);
        if (bottomNavigationView != null) {
            resId = R.id.contentLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, resId);
            if (linearLayout != null) {
                resId = R.id.viewPager;
                ViewPagerFixed viewPagerFixed = (ViewPagerFixed) ViewBindings.findChildViewById(view, resId);
                if (viewPagerFixed != null) {
                    resId = R.id.titleText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, resId);
                    if (textView != null) {
                        // The root view itself is cast to LinearLayout, so bind only works on a
                        // view of that type.
                        return new MainTabsBinding((LinearLayout) view, bottomNavigationView, linearLayout, viewPagerFixed, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false so that the inflater can give the view the
        // parent's layout params; when asked, attaching is done afterwards by addView.
        View inflate = layoutInflater.inflate(R.layout.mainTabs, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
