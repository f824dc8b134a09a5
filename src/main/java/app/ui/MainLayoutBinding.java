/*
 * View binding for main_layout: a LinearLayout root holding a ViewPagerFixed and a MagicIndicator.
 * inflate inflates the layout, adds it to the parent only when asked, and hands the root to bind.
 * bind looks up each child by id and either builds the binding or throws.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.ViewPagerFixed;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPagerFixed viewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  private MainLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewPagerFixed viewPager,
      @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand, so root is always the inflated
    // view. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. After a break it therefore names the missing view;
    // for example, if magic_indicator is absent, the exception message carries that resource name.
    missingId: {
      id = R.id.view_pager;
      ViewPagerFixed viewPager = (ViewPagerFixed) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new MainLayoutBinding((LinearLayout) rootView, viewPager, magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
