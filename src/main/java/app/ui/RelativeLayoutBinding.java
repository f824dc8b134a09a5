/*
 * Binds the relative_panel_layout tree: a RelativeLayout root, one image, three LinearLayout
 * panels and two icons. Each view is looked up by id once and held in a final field for direct
 * access.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prilara.im.kit.R;

public final class RelativeLayoutBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final LinearLayout leftPanel;

   @NonNull
   public final LinearLayout centerPanel;

   @NonNull
   public final LinearLayout rightPanel;

   @NonNull
   public final ImageView leftIcon;

   @NonNull
   public final ImageView rightIcon;

   private RelativeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView, @NonNull LinearLayout leftPanel, @NonNull LinearLayout centerPanel, @NonNull LinearLayout rightPanel, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.leftPanel = leftPanel;
      this.centerPanel = centerPanel;
      this.rightPanel = rightPanel;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater is never allowed to attach. The root is added to parent afterward only if
    * attachToParent is true, which then requires a non-null parent.
    */
   @NonNull
   public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.relative_panel_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Looks up six ids in a fixed order: relative_image, left_panel, center_panel, right_panel,
    * left_icon, right_icon. It stops at the first one not found. id is reassigned just before each
    * lookup, so it still holds the failing id when the chain falls through, and the exception
    * names exactly that view; for example, right_panel when the first three are present. A root
    * that is not a RelativeLayout fails on the cast instead.
    */
   @NonNull
   public static RelativeLayoutBinding bind(@NonNull View rootView) {
      int id = R.id.relative_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
         id = R.id.left_panel;
         LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (leftPanel != null) {
            id = R.id.center_panel;
            LinearLayout centerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerPanel != null) {
               id = R.id.right_panel;
               LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
               if (rightPanel != null) {
                  id = R.id.left_icon;
                  ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                  if (leftIcon != null) {
                     id = R.id.right_icon;
                     ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                     if (rightIcon != null) {
                        return new RelativeLayoutBinding((RelativeLayout) rootView, imageView, leftPanel, centerPanel, rightPanel, leftIcon, rightIcon);
                     }
                  }
               }
            }
         }
      }
      // getResourceName gives the full resource name, so the message identifies the view by name
      // rather than by a raw number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
