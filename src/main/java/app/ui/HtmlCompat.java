/*
 * Converts between HTML strings and Spanned text. Each public method forwards its arguments
 * unchanged to Api24Impl, which calls the android.text.Html overload taking a flags or option int.
 * The FLAG_ constants are plain ints for those arguments; FLAG_63 equals 1 | 2 | 4 | 8 | 16 | 32.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.annotation.SuppressLint;
import android.text.Html;
import android.text.Spanned;

@SuppressLint("InlinedApi")
public final class HtmlCompat {
   /**
    * FLAG_0_A and FLAG_0_B share 0, and FLAG_1_A and FLAG_1_B share 1, so two names can denote one
    * value.
    */
   public static final int FLAG_0_A = 0;
   public static final int FLAG_1_A = 1;
   public static final int FLAG_1_B = 1;
   public static final int FLAG_2 = 2;
   public static final int FLAG_8 = 8;
   public static final int FLAG_4 = 4;
   public static final int FLAG_16 = 16;
   public static final int FLAG_32 = 32;
   public static final int FLAG_0_B = 0;
   public static final int FLAG_256 = 256;
   public static final int FLAG_63 = 63;

   @NonNull
   public static Spanned fromHtml(@NonNull String source, int flags) {
      return HtmlCompat.Api24Impl.fromHtml(source, flags);
   }

   @NonNull
   public static Spanned fromHtmlWithHandlers(
      @NonNull String source,
      int flags,
      @Nullable Html.ImageGetter imageGetter,
      @Nullable Html.TagHandler tagHandler
   ) {
      return HtmlCompat.Api24Impl.fromHtmlWithHandlers(source, flags, imageGetter, tagHandler);
   }

   @NonNull
   public static String toHtml(@NonNull Spanned text, int option) {
      return HtmlCompat.Api24Impl.toHtml(text, option);
   }

   @RequiresApi(24)
   public static class Api24Impl {
      @MethodAnnotation
      public static Spanned fromHtml(String source, int flags) {
         return Html.fromHtml(source, flags);
      }

      @MethodAnnotation
      public static Spanned fromHtmlWithHandlers(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
         return Html.fromHtml(source, flags, imageGetter, tagHandler);
      }

      @MethodAnnotation
      public static String toHtml(Spanned text, int option) {
         return Html.toHtml(text, option);
      }
   }
}
