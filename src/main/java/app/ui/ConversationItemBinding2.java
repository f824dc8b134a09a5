/*
 * Binds the conversation_item layout, a LinearLayout root holding eight child views, to typed
 * final fields set once in the private constructor. inflate creates the view tree, optionally
 * attaches it to the parent, and passes the root to bind. bind resolves every child by id and
 * either returns a fully populated binding or throws, naming the first id it could not find.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.R;

public final class ConversationItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout footerLayout;

  private ConversationItemBinding2(@NonNull LinearLayout rootLayout,
      @NonNull ImageView actionImage, @NonNull ShapeableImageView avatarImage,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout frameContainer,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull LinearLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.actionImage = actionImage;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ConversationItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout params the root declares in XML are not applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.conversation_item, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, because the parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding2 bind(@NonNull View rootView) {
    // Looks up each child view in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call and
    // carrying the current id to the error path.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches the root's descendants, so a view nested inside another child
      // is still found.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // with ClassCastException.
      return new ConversationItemBinding2((LinearLayout) rootView, actionImage, avatarImage,
          contentLayout, frameContainer, iconImage, subtitleText, titleText, footerLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; a missing title
    // view, for example, is reported with a name ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
