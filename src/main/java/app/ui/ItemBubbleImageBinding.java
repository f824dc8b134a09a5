/*
 * View binding for a layout whose root is itself a BubbleImageView. The same view object fills
 * both bubbleView and rootView. Inflation always goes through bind, so a view built either way has
 * the same shape.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.BubbleImageView;

public final class ItemBubbleImageBinding implements ViewBinding {
   @NonNull
   public final BubbleImageView bubbleView;
   @NonNull
   public final BubbleImageView rootView;

   private ItemBubbleImageBinding(@NonNull BubbleImageView rootView, @NonNull BubbleImageView bubbleView) {
      this.rootView = rootView;
      this.bubbleView = bubbleView;
   }

   @NonNull
   public static ItemBubbleImageBinding bind(@NonNull View view) {
      // The explicit check throws a NullPointerException naming rootView. A non-null view that is
      // not a BubbleImageView fails the cast with ClassCastException.
      if (view == null) {
         NullPointerException exception = new NullPointerException("rootView");
         throw exception;
      } else {
         BubbleImageView imageView = (BubbleImageView)view;
         return new ItemBubbleImageBinding(imageView, imageView);
      }
   }

   @NonNull
   public static ItemBubbleImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemBubbleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated without attaching, and the root is added by hand when asked. This
      // way bind always gets the new root and never the parent. When attachToParent is true,
      // parent must be non-null.
      View view = inflater.inflate(R.layout.item_bubble_image, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public BubbleImageView getRoot() {
      return this.rootView;
   }
}
