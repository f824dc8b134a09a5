/*
 * Holds direct references to the child views of the list_item layout, so callers can reach each
 * view without repeated lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up the six required children by ID and returns a binding only when all are
 * found; otherwise it throws, naming the missing view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
public final class ListItemBinding2 implements ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final View divider;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final ImageView avatarView;
   @NonNull
   public final TextView timeView;
   @NonNull
   public final TextView nameView;
   @NonNull
   public final TextView messageView;

   private ListItemBinding2(@NonNull LinearLayout root,  @NonNull View divider,  @NonNull TextView titleView,  @NonNull ImageView avatarView,  @NonNull TextView timeView,  @NonNull TextView nameView,  @NonNull TextView messageView) {
      this.root = root;
      this.divider = divider;
      this.titleView = titleView;
      this.avatarView = avatarView;
      this.timeView = timeView;
      this.nameView = nameView;
      this.messageView = messageView;

   }

   @Override
   @NonNull
  
   public LinearLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is always inflated unattached and then added by hand. With attach set to true,
      // inflate would return the parent instead of the new root, and bind needs the root. When
      // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
      View root = inflater.inflate(R.layout.list_item, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ListItemBinding2 bind(@NonNull View rootView) {

      // id always holds the last ID looked up, so the exception names the view that failed. For
      // example, if the title lookup returns null, id is still R.id.title when the code reaches
      // the throw.
      int id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if(divider != null) {
         id = R.id.title;
         TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if(titleView != null) {
            id = R.id.avatar;
            ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if(avatarView != null) {
               id = R.id.time;
               TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, id);
               if(timeView != null) {
                  id = R.id.name;
                  TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if(nameView != null) {
                     id = R.id.message;
                     TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
                     if(messageView != null) {
                        // The root is cast to LinearLayout, so a layout whose root is another type
                        // throws ClassCastException here.
                        return new ListItemBinding2((LinearLayout)rootView, divider, titleView, avatarView, timeView, nameView, messageView);
                     }
                  }
               }
            }
         }
      }

      // This is reached only when one of the child lookups returned null.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
