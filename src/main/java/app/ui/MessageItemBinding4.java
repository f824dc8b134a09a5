package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qixunda.im.AppResources;

/**
 * View binding for the message item layout.
 */
public final class MessageItemBinding4 implements ViewProvider2 {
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
   * Parameter order (divider second, icon fifth) differs from the field order. bind passes its
   * arguments in this parameter order.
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
  public LinearLayout getView() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the item layout itself, which bind requires.
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(AppResources.Layout.messageItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding4 bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // id is set before each lookup, so after any break it still holds the id that failed. The
    // lookup order decides which missing view is named first.
    missingId: {
      id = AppResources.ViewIds.actions_layout;
      LinearLayout actionsLayout = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.divider;
      View divider = ViewFinder.findChild(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.ViewIds.avatar;
      ImageView avatar = (ImageView) ViewFinder.findChild(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.icon;
      ImageView icon = (ImageView) ViewFinder.findChild(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.count_view;
      TextView countView = (TextView) ViewFinder.findChild(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.subtitle_view;
      TextView subtitleView = (TextView) ViewFinder.findChild(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.time_view;
      TextView timeView = (TextView) ViewFinder.findChild(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.title_view;
      TextView titleView = (TextView) ViewFinder.findChild(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new MessageItemBinding4((LinearLayout) rootView, actionsLayout, divider, avatar, icon,
          contentLayout, recyclerView, countView, subtitleView, timeView, titleView);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the id
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
