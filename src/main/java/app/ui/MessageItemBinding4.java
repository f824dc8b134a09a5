/*
 * Holds typed references to the root and the ten required child views of the messageItem layout,
 * so callers avoid repeated lookups. Callers create it with inflate, which inflates the layout, or
 * with bind, which wraps a view that is already inflated. bind looks up each child id in a fixed
 * order and stops at the first one that is absent. It then throws a NullPointerException that
 * names that id's resource. The root must be a LinearLayout, because bind casts it to one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for the message item layout.
 */
public final class MessageItemBinding4 implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns and which is attached to a parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order (actionsLayout, divider, avatar, icon, …) differs from the field order.
   * Positional callers must follow the parameters, or views of the same type, such as the two
   * ImageViews or the four TextViews, end up swapped.
   */
  public MessageItemBinding4(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull View divider,
      @NonNull ImageView avatar, @NonNull ImageView icon,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView countView, @NonNull TextView subtitleView,
      @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.countView = countView;
    this.divider = divider;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static MessageItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. It passes false, then adds the root itself, so the parent
    // is still used to resolve layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.messageItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding4 bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each lookup stores its id in id before the check. A break out of this labeled block
    // therefore leaves id pointing at the missing view, and the code after the block reports it.
    missingId: {
      id = R.id.actions_layout;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all ten children were found. The cast assumes the bound view's root is a
      // LinearLayout and fails with a ClassCastException otherwise.
      return new MessageItemBinding4((LinearLayout) rootView, actionsLayout, divider, avatar, icon,
          contentLayout, recyclerView, countView, subtitleView, timeView, titleView);
    }
    // getResourceName gives the full "package:type/entry" name, which makes the exception message
    // more useful than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
