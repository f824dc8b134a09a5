/*
 * View binding for the session item layout. bind looks up four required children under a
 * LinearLayout root and fails with a NullPointerException naming the first one it cannot find. The
 * inflate methods create the layout, optionally add it to a parent, and then call bind, so both
 * paths produce the same object.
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
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.R;

public final class ItemSessionBinding implements ViewBinding {
   @NonNull
   public final LinearLayout container;
   @NonNull
   public final ShapeableImageView avatar;
   @NonNull
   public final LinearLayout contentLayout;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final TextView timeText;

   /**
    * bind passes the root view for both root and container, so these two fields hold the same
    * LinearLayout.
    */
   private ItemSessionBinding(@NonNull LinearLayout root, @NonNull TextView nameText, @NonNull LinearLayout container, @NonNull ShapeableImageView avatar, @NonNull LinearLayout contentLayout, @NonNull TextView timeText) {
      this.root = root;
      this.nameText = nameText;
      this.container = container;
      this.avatar = avatar;
      this.contentLayout = contentLayout;
      this.timeText = timeText;
   }

   @NonNull
   public static ItemSessionBinding bind(@NonNull View view) {
      // The children are looked up in order: name_text, avatar, content_layout, time_text. id is
      // reassigned before each lookup, so after a miss it still holds the id that failed. Example:
      // name_text and avatar are found but content_layout is not, so the message carries
      // content_layout's resource name.
      int id = R.id.name_text;
      TextView nameText = (TextView)ViewBindings.findChildViewById(view, id);
      if (nameText != null) {
         // The root must be a LinearLayout. Any other view type fails here with ClassCastException
         // rather than with the missing-view error.
         LinearLayout root = (LinearLayout)view;
         id = R.id.avatar;
         ShapeableImageView avatar = (ShapeableImageView)ViewBindings.findChildViewById(view, id);
         if (avatar != null) {
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
               id = R.id.time_text;
               TextView timeText = (TextView)ViewBindings.findChildViewById(view, id);
               if (timeText != null) {
                  return new ItemSessionBinding(root, nameText, root, avatar, contentLayout, timeText);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated without attaching, and the root is added by hand when asked, so
      // bind always gets the new root. When attachToParent is true, parent must be non-null.
      View view = inflater.inflate(R.layout.item_session, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.root;
   }
}
