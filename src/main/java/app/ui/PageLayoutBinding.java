/*
 * Binds one inflated page layout to typed view fields, so callers reach its views without repeated
 * lookups. inflate builds the view tree from R.layout.pageLayout and hands it to bind. bind can
 * also be called directly on an existing tree. It looks up each required child by id and fails,
 * naming the first id it cannot find. All fields are final and set once in the private
 * constructor, and getRoot returns the root ConstraintLayout.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
public final class PageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final AppCompatTextView statusView;

  @NonNull
  public final ViewPager2 viewPager;

  private PageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageView, @NonNull EditText editText, @NonNull TabLayout tabLayout,
      @NonNull TextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull TextView nameView, @NonNull AppCompatTextView statusView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.editText = editText;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.nameView = nameView;
    this.statusView = statusView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching, so the parent only supplies layout params. The view is
    // added by hand below when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pageLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds all the lookups. Each failed lookup breaks out with id still
    // holding the missing view's id, so the code after the block can name it. The lookup order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // contentLayout is not looked up by id; it is the root view itself, so it and rootView are
      // the same ConstraintLayout. A root of any other type throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.statusView;
      AppCompatTextView statusView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A view of an unexpected class has already failed
      // at its own cast, not here.
      return new PageLayoutBinding((ConstraintLayout) rootView, container, fragmentContainer,
          contentLayout, imageView, editText, tabLayout, titleView, subtitleView, nameView,
          statusView, viewPager);
    }
    // Turns the id left by the failed lookup into its resource name. Example: a missing tab layout
    // gives a message ending in the full resource name of R.id.tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
