/*
 * Binds the image_grid_layout tree: a LinearLayout root, two ImageViews and a GridLayout. Each
 * view is found by id once and kept in a final field.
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

import androidx.gridlayout.widget.GridLayout;

import com.prilara.im.kit.R;

public final class ImageGridLayoutBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final GridLayout gridLayout;

   @NonNull
   public final ImageView secondImageView;

   private ImageGridLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull GridLayout gridLayout, @NonNull ImageView secondImageView) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.gridLayout = gridLayout;
      this.secondImageView = secondImageView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ImageGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attaching turned off and adds the root by hand only when asked, so parent must
    * be non-null when attachToParent is true. The one-argument form passes null and false.
    */
   @NonNull
   public static ImageGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.image_grid_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Checks grid_image, then grid_layout, then grid_second_image, and stops at the first missing
    * view. id always holds the id being checked, so the exception names that first missing view.
    * Example: with grid_image present and grid_layout absent, the message names grid_layout. The
    * root must be a LinearLayout or the cast fails.
    */
   @NonNull
   public static ImageGridLayoutBinding bind(@NonNull View rootView) {
      int id = R.id.grid_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
         id = R.id.grid_layout;
         GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
         if (gridLayout != null) {
            id = R.id.grid_second_image;
            ImageView sndImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sndImageView != null) {
               return new ImageGridLayoutBinding((LinearLayout) rootView, imageView, gridLayout, sndImageView);
            }
         }
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
