/*
 * Data-binding adapters for TextView. They set text, visibility, typeface, color and highlight
 * spans from bound values. Null and empty inputs are handled per adapter: some hide the view, some
 * clear the text, and some leave it untouched. The $default companions take a bit mask, where bit
 * 2 switches the length limit off.
 */
package app.ui;

import androidx.annotation.ColorInt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.prilara.im.base.R;

import java.util.ArrayList;
import java.util.List;

public final class TextViewBindingKt {
   @BindingAdapter(requireAll = false, value = {"bindTextPlace", "bindMaxLength"})
   public static final void bindTextPlace(@NotNull TextView view, @Nullable Object value, int maxLength) {
      // The view starts out INVISIBLE, so an empty string hides it but keeps its space. In that
      // case the old text is left in place.
      int visibility = View.INVISIBLE;
      if (value == null) {
         view.setVisibility(View.INVISIBLE);
         return;
      }

      if (!TextUtils.isEmpty(value.toString())) {
         visibility = View.VISIBLE;
         // A positive maxLength cuts longer text to that many characters and adds "...". Example:
         // maxLength 5 with "abcdefgh" shows "abcde...". A zero or negative limit means no cut.
         view.setText(maxLength > 0 && value.toString().length() > maxLength ? value.toString().subSequence(0, maxLength) + "..." : value.toString());
      }

      view.setVisibility(visibility);
   }

   // Applies the defaults of the arguments flagged in the mask.
   public static void bindTextPlace$default(TextView view, Object value, int maxLength, int mask, Object marker) {
      int length = maxLength;
      // Bit 2 marks maxLength as omitted. The value -1 then means no cut.
      if ((mask & 2) != 0) {
         length = -1;
      }
      bindTextPlace(view, value, length);
   }

   @BindingAdapter({"bindIsBold"})
   public static final void bindIsBold(@NotNull TextView view, @Nullable Boolean bold) {
      if (Boolean.TRUE.equals(bold)) {
         // 1 and 0 are Typeface.BOLD and Typeface.NORMAL. Null counts as not bold.
         view.setTypeface(Typeface.defaultFromStyle(1));
      } else {
         view.setTypeface(Typeface.defaultFromStyle(0));
      }

   }

   @BindingAdapter({"bindMemoryText"})
   public static final void bindMemoryText(@NotNull TextView view, long bytes) {
      view.setText((CharSequence)SizeFormatter.formatSize(bytes, 1));
   }

   @BindingAdapter({"bindMiddleTxt"})
   public static final void bindMiddleTxt(@NotNull TextView view, @Nullable String text) {
      // Null or empty text clears the view. Null then skips the block below, while empty text
      // passes through it and is set again as empty.
      if (text == null || text.length() == 0) {
         view.setText((CharSequence)"");
      }

      if (text != null) {
         // An 11-digit number gets its middle four digits masked; longer other text gets the part at 3..7 masked.
         if (text.length() == 11) {
            // Example: 13812345678 becomes 138****5678.
            text = (new RegexPattern("(\\d{3})\\d{4}(\\d{4})")).replace(text, "$1****$2");
         } else if (text.length() > 7) {
            // The four characters at indices 3 to 6 are taken as a substring and replaced with
            // stars. Example: 12345678 gives 123****8.
            String middle = text.substring(3, 7);
            text = StringReplacer.replace$default(text, middle, "****", false, 4, (Object)null);
         }

         view.setText((CharSequence)text);
      }

   }

   @BindingAdapter({"bindNextTextColor"})
   public static final void bindNextTextColor(@NotNull TextView view, boolean enabled) {
      if (enabled) {
         ViewStyles.applyTextColor(view, R.color.next_text_enabled);
      } else if (!enabled) {
         ViewStyles.applyTextColor(view, R.color.next_text_disabled);
      }

   }

   @BindingAdapter(requireAll = false, value = {"bindSpanContent", "bindSpanKeyword", "bindSpanColor"})
   public static final void bindSpanContent(@NotNull TextView view, @Nullable String content, @Nullable String keyword, @ColorInt int color) {
      // Null or empty content leaves the view unchanged. Content without a keyword is set as plain
      // text.
      if (content != null && content.length() != 0) {
         if (keyword != null && keyword.length() != 0) {
            // Every match is collected before any span is set. Each search resumes at the end of
            // the previous match, so matches never overlap. Example: "aaaa" with keyword "aa"
            // gives ranges [0,2] and [2,4].
            int index = StringSearch.indexOf$default((CharSequence)content, keyword, 0, false, 6, (Object)null);
            List<int[]> ranges = new ArrayList<>();

            while(index != -1) {
               int length = keyword.length();
               ranges.add(new int[]{index, length + index});
               index = StringSearch.indexOf$default((CharSequence)content, keyword, length + index, false, 4, (Object)null);
            }

            SpannableString spannable = new SpannableString((CharSequence)content);

            for (int[] range : ranges) {
               // Each range needs its own span object, because setting the same span again would
               // move it instead of adding a second one. 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
               spannable.setSpan(new ForegroundColorSpan(color), range[0], range[1], 34);
            }

            view.setText((CharSequence)spannable);
         } else {
            view.setText((CharSequence)content);
         }
      }

   }

   @BindingAdapter(requireAll = false, value = {"bindingShowText", "bindingDefaultText", "bindingShowStatus"})
   public static final void bindShowText(@NotNull TextView view, @Nullable String text, @Nullable String defaultText, @Nullable Boolean showText) {
      // The text is left unchanged when both text and default are null.
      if (text == null && defaultText == null) {
         return;
      }

      if (showText == null) {
         // With no status, String.valueOf turns null text into the word "null", which is treated
         // like empty. Example: text null with default "N/A" shows N/A.
         view.setText(!TextUtils.isEmpty(String.valueOf(text)) && !TextUtils.equals("null", String.valueOf(text)) ? String.valueOf(text) : String.valueOf(defaultText));
      } else {
         // A status of true shows the text and false shows the default. Either one is skipped when
         // it is null or the literal string "null", but an empty string is still set.
         if (showText) {
            if (text == null || TextUtils.equals("null", text)) {
               return;
            }
         } else {
            if (defaultText == null || TextUtils.equals("null", defaultText)) {
               return;
            }

            text = defaultText;
         }

         view.setText((CharSequence)text);
      }

   }

   @BindingAdapter(requireAll = false, value = {"bindText", "bindMaxLength"})
   public static final void bindText(@NotNull TextView view, @Nullable Object value, int maxLength) {
      // Same logic as bindTextPlace, except that missing or empty values use GONE, so the view
      // gives up its layout space.
      int visibility = View.GONE;
      if (value == null) {
         view.setVisibility(View.GONE);
         return;
      }

      if (!TextUtils.isEmpty(value.toString())) {
         visibility = View.VISIBLE;
         view.setText(maxLength > 0 && value.toString().length() > maxLength ? value.toString().subSequence(0, maxLength) + "..." : value.toString());
      }

      view.setVisibility(visibility);
   }

   // Applies the defaults of the arguments flagged in the mask.
   public static void bindText$default(TextView view, Object value, int maxLength, int mask, Object marker) {
      int length = maxLength;
      // Bit 2 marks maxLength as omitted. The value -1 then shows the text in full.
      if ((mask & 2) != 0) {
         length = -1;
      }
      bindText(view, value, length);
   }
}
