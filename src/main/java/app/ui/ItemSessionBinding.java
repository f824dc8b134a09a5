package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.R;

/**
 * Binding for the session row. root and container are the same LinearLayout.
 */
public final class ItemSessionBinding implements ViewProvider2 {
   @NonNullRef
   public final LinearLayout container;
   @NonNullRef
   public final ShapeableImageView avatar;
   @NonNullRef
   public final LinearLayout contentLayout;
   @NonNullRef
   public final TextView nameText;
   @NonNullRef
   public final LinearLayout root;
   @NonNullRef
   public final TextView timeText;

   private ItemSessionBinding(@NonNullRef LinearLayout root, @NonNullRef TextView nameText, @NonNullRef LinearLayout container, @NonNullRef ShapeableImageView avatar, @NonNullRef LinearLayout contentLayout, @NonNullRef TextView timeText) {
      this.root = root;
      this.nameText = nameText;
      this.container = container;
      this.avatar = avatar;
      this.contentLayout = contentLayout;
      this.timeText = timeText;
   }

   @NonNullRef
   public static ItemSessionBinding bind(@NonNullRef View view) {
      // Children are looked up one at a time, and id is updated before each lookup. When a lookup
      // fails, the exception names the first missing child.
      int id = R.id.name_text;
      TextView nameText = (TextView)ViewFinder.findChildViewById(view, id);
      if (nameText != null) {
         LinearLayout root = (LinearLayout)view;
         id = R.id.avatar;
         ShapeableImageView avatar = (ShapeableImageView)ViewFinder.findChildViewById(view, id);
         if (avatar != null) {
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout)ViewFinder.findChildViewById(view, id);
            if (contentLayout != null) {
               id = R.id.time_text;
               TextView timeText = (TextView)ViewFinder.findChildViewById(view, id);
               if (timeText != null) {
                  // The root is passed twice, once as root and once as container.
                  return new ItemSessionBinding(root, nameText, root, avatar, contentLayout, timeText);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNullRef
   public static ItemSessionBinding inflate(@NonNullRef LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNullRef
   public static ItemSessionBinding inflate(@NonNullRef LayoutInflater inflater, @Nullable3 ViewGroup parent, boolean attachToParent) {
      // The view is inflated without attaching, so bind always receives the row itself. The parent
      // is still passed so the root's layout params from XML are applied. parent must be non-null
      // when attachToParent is true.
      View view = inflater.inflate(R.layout.item_session, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNullRef
   public LinearLayout getView() {
      return this.root;
   }
}
