/*
 * Data-binding adapters for ImageView. Each adapter maps a bound attribute value onto visibility,
 * a drawable resource, a rotation animation or an image request. The url adapters first replace a
 * null url with an empty path. They then pass the path to Glide or to ImageLoader helpers chosen
 * by shape and by whether a default icon is given. The $default companions take a bit mask. Each
 * set bit replaces the matching optional argument with its default before the real adapter is
 * called.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.base.R;

public final class ImageViewBindingKt {
   @BindingAdapter({"bindSrc"})
   public static final void bindSrc(@NotNull ImageView view, int resId) {
      // A zero or negative id hides the view with GONE, which also removes it from layout. A
      // positive id shows the view and sets that image.
      if (resId > 0) {
         view.setVisibility(View.VISIBLE);
         view.setImageResource(resId);
      } else {
         view.setVisibility(View.GONE);
      }

   }

   @BindingAdapter({"bindVisible"})
   public static final void bindVisible(@NotNull ImageView view, @Nullable String text) {
      String value = text;
      if (text == null) {
         value = "";
      }

      boolean empty;
      if (TextUtils.isEmpty((CharSequence)value)) {
         empty = true;
      } else {
         empty = false;
      }

      // 8 and 0 are the values of View.GONE and View.VISIBLE. Since null was turned into an empty
      // string above, null and empty text both hide the view.
      byte visibility;
      if (empty) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      view.setVisibility(visibility);
   }

   // Applies the defaults of the arguments flagged in the mask.
   public static void bindVisible$default(ImageView view, String text, int mask, Object marker) {
      String value = text;
      // Bit 1 marks text as defaulted, so the passed value is ignored and the view ends up hidden.
      if ((mask & 1) != 0) {
         value = "";
      }
      bindVisible(view, value);
   }

   @BindingAdapter({"bindPlayRotation"})
   public static final void bindPlayRotation(@NotNull ImageView view, @Nullable PlayState state) {
      if (state == null) {
         view.clearAnimation();
         return;
      }

      // The rotation starts only when the state is active and its state code is 3. In every other
      // case, and for null, any running animation is cleared. The linear interpolator keeps the
      // spin at a constant speed.
      if (state.isActive() && state.getState() == 3) {
         Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.play_rotation);
         LinearInterpolator interpolator = new LinearInterpolator();
         animation.setInterpolator(interpolator);
         view.startAnimation(animation);
      } else {
         view.clearAnimation();
      }

   }

   @BindingAdapter({"bindSrc"})
   public static final void bindSrcOrNull(@NotNull ImageView view, @Nullable Integer resId) {
      // Same rule as bindSrc, but for a nullable Integer. Null hides the view, just like a
      // non-positive id.
      if (resId != null && resId > 0) {
         view.setVisibility(View.VISIBLE);
         view.setImageResource(resId);
      } else {
         view.setVisibility(View.GONE);
      }

   }

   @BindingAdapter({"bindSrcInvisible"})
   public static final void bindSrcInvisible(@NotNull ImageView view, @Nullable Integer resId) {
      // Unlike bindSrcOrNull, a missing or non-positive id leaves the view INVISIBLE, so it keeps
      // its layout space.
      if (resId != null && resId > 0) {
         view.setVisibility(View.VISIBLE);
         view.setImageResource(resId);
      } else {
         view.setVisibility(View.INVISIBLE);
      }

   }

   @BindingAdapter({"shapeBindUrl", "shapeDefaultIcon"})
   public static final void bindShapeUrl(@NotNull ShapeableImageView view, @Nullable String url, @Nullable Drawable defaultIcon) {
      String path = url;
      if (url == null) {
         path = "";
      }

      // A null url becomes an empty path, so Glide never gets a null model. The request options
      // are the defaults plus the default icon, which may itself be null.
      Glide.with(view.getContext()).load(path).apply(((ImageOptions)(new ImageOptions()).withDefaults()).withDefaultIcon(defaultIcon)).into(view);
   }

   // Applies the defaults of the arguments flagged in the mask.
   public static void bindShapeUrl$default(ShapeableImageView view, String url, Drawable defaultIcon, int mask, Object marker) {
      Drawable icon = defaultIcon;
      // Bit 2 marks the default icon as omitted, so null is used. The url has no default branch.
      if ((mask & 2) != 0) {
         icon = null;
      }
      bindShapeUrl(view, url, icon);
   }

   @BindingAdapter(requireAll = false, value = {"corner", "bindUrl", "isCircle", "defaultIcon"})
   public static final void bindUrl(@NotNull ImageView view, float corner, @Nullable String url, boolean circle, @Nullable Drawable defaultIcon) {
      String path = url;
      if (url == null) {
         path = "";
      }

      // Circle takes priority over corner, so a corner radius is ignored when circle is true. Next
      // comes a positive corner, and then a plain load. Within each shape, a non-null default icon
      // selects the WithDefault loader. Example: corner 8, circle false and icon null call
      // loadCorner(8, view, path).
      if (circle) {
         if (defaultIcon != null) {
            ImageLoader.loadCircleWithDefault(view, path, defaultIcon);
            return;
         }

         ImageLoader.loadCircle(view, path);
      } else if (corner > 0.0F) {
         if (defaultIcon != null) {
            ImageLoader.loadCornerWithDefault(corner, view, path, defaultIcon);
            return;
         }

         ImageLoader.loadCorner(corner, view, path);
      } else if (defaultIcon != null) {
         ImageLoader.loadWithDefault(view, path, defaultIcon);
      } else {
         ImageLoader.load$default(view, path, 0, 4, (Object)null);
      }
   }

   // Applies the defaults of the arguments flagged in the mask.
   public static void bindUrl$default(ImageView view, float corner, String url, boolean circle, Drawable defaultIcon, int mask, Object marker) {
      float radius = corner;
      // Bits 1, 4 and 8 mark corner, circle and icon as omitted. Example: a mask of 13 gives
      // radius 0, circle false and icon null, which leads to the plain load.
      if ((mask & 1) != 0) {
         radius = 0.0F;
      }

      boolean isCircle = circle;
      if ((mask & 4) != 0) {
         isCircle = false;
      }

      Drawable icon = defaultIcon;
      if ((mask & 8) != 0) {
         icon = null;
      }
      bindUrl(view, radius, url, isCircle, icon);
   }

   @BindingAdapter({"blurUrl"})
   public static final void bindBlurUrl(@NotNull ImageView view, @Nullable String url) {
      String path = url;
      if (url == null) {
         path = "";
      }

      // A null url is loaded as an empty path, the same as in the other url adapters.
      ImageLoader.loadBlur$default(view, path, 0, 0, 12, (Object)null);
   }
}
