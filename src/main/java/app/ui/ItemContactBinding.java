package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.R;

/**
 * Binding for the contact row. root and container refer to the same LinearLayout.
 */
public final class ItemContactBinding implements ViewProvider2 {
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

   private ItemContactBinding(@NonNullRef LinearLayout root, @NonNullRef TextView nameText, @NonNullRef LinearLayout container, @NonNullRef ShapeableImageView avatar, @NonNullRef LinearLayout contentLayout, @NonNullRef TextView timeText) {
      this.root = root;
      this.nameText = nameText;
      this.container = container;
      this.avatar = avatar;
      this.contentLayout = contentLayout;
      this.timeText = timeText;
   }

   @NonNullRef
   public static ItemContactBinding bind(@NonNullRef View view) {
      // id always holds the child currently being looked up. If a lookup returns null, the
      // resource name in the exception identifies the first missing view.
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
                  // root fills both the root and the container slots.
                  return new ItemContactBinding(root, nameText, root, avatar, contentLayout, timeText);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNullRef
   public static ItemContactBinding inflate(@NonNullRef LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNullRef
   public static ItemContactBinding inflate(@NonNullRef LayoutInflater inflater, @Nullable3 ViewGroup parent, boolean attachToParent) {
      // The view is inflated with attachToParent false and added by hand, so the returned binding
      // always wraps the row. A null parent together with attachToParent true throws.
      View view = inflater.inflate(R.layout.item_contact, parent, false);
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
