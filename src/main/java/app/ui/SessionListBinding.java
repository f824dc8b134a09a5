/*
 * Wraps a session list layout whose root is a FrameLayout. It holds three images, two text views,
 * and nested bindings for an included header and footer. inflate builds the tree without attaching
 * it, adds it to the parent only on request, and then calls bind. bind finds each required child
 * by id in a fixed order, wrapping the header and footer views through their own bind methods. The
 * first child not found ends the search with an exception naming its id.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class SessionListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ListItemBinding4 headerBinding;

  @NonNull
  public final TitleBarBinding footerBinding;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * The parameter order differs from the field order. Callers must pass the arguments in exactly
   * this order, as bind does on its last line.
   */
  private SessionListBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView nameText, @NonNull ListItemBinding4 headerBinding,
      @NonNull ImageView badge, @NonNull TextView timeText,
      @NonNull TitleBarBinding footerBinding, @NonNull ImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.arrow = arrow;
    this.nameText = nameText;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(com.prilara.im.kit.R.layout.sessionList, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionListBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // Lookups run in the order arrow, nameText, header, badge, timeText, footer, avatar. If
      // several are missing, the earliest one in this order is the one reported.
      id = com.prilara.im.kit.R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // A single View variable is reused for both included layouts, so it holds the header root
      // first and the footer root later.
      View errorMessageView;
      id = com.prilara.im.kit.R.id.header;
      errorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageView == null) {
        break missingId;
      }
      // The header's own bind checks the views inside it and throws for them itself. That failure
      // is not routed through this method's message.
      ListItemBinding4 headerBinding = ListItemBinding4.bind(errorMessageView);

      id = com.prilara.im.kit.R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = com.prilara.im.kit.R.id.footer;
      errorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageView == null) {
        break missingId;
      }
      // Like the header, the footer view is wrapped by its binding class, which checks its own
      // children.
      TitleBarBinding footerBinding = TitleBarBinding.bind(errorMessageView);

      id = com.prilara.im.kit.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new SessionListBinding((FrameLayout) rootView, arrow, nameText, headerBinding,
          badge, timeText, footerBinding, avatar);
    }

    // Missing ID
    String resourceName = rootView.getResources().getResourceName(id);
    // id is the last one assigned before the break. For example, if the header view is found but
    // badge is not, the message names badge's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
