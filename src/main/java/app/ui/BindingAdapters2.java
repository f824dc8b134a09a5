/*
 * Supplies data-binding adapters that push layout values into TextViews, ImageViews and a Switch:
 * plain and HTML text, string resources with format arguments, bold style, input length caps, flag
 * images, compound drawables and Glide image loading. Every method is static and they share no
 * state. The flag adapters all build a drawable name from "flag_" plus FlagNameUtil.normalize of
 * the input and look it up in the application package through BaseApplication. The
 * compound-drawable adapters swallow lookup failures, so a bad id leaves the text view's drawables
 * as they were.
 */
package app.ui;

import androidx.core.content.ContextCompat;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;

public class BindingAdapters2 {
    /**
     * The -1 sentinel returns null without calling ContextCompat, so callers can pass -1 to mean
     * no drawable.
     */
    public static Drawable getDrawable(Context context, int drawableId) {
        if (-1 != drawableId) {
            return ContextCompat.getDrawable(context, drawableId);
        }
        return null;
    }

    @BindingAdapter({"htmlText"})
    public static void setHtmlText(TextView textView, String str) {
        // Null or empty input blanks the view instead of being handed to Html.fromHtml.
        if (TextUtils.isEmpty(str)) {
            textView.setText("");
        } else {
            textView.setText(Html.fromHtml(str));
        }
    }

    @BindingAdapter({"imageLoadAndAdd"})
    public static void loadImageAndAdd(ImageView imageView, LocalMedia localMedia) {
        if (localMedia != null) {
            // sizeMultiplier 0.75 decodes at three quarters of the target size, so a 200 px wide
            // view loads about 150 px wide; centerCrop fills the view and the placeholder shows
            // while loading.
            RequestOptions optionscircleCrop = new RequestOptions().sizeMultiplier(0.75f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().placeholder(com.ixviria.qixunda.im.R.drawable.placeholder);
            // This path marks the add-button slot rather than real media, so it shows the add
            // image without any Glide load.
            if ("add_img_default".equals(localMedia.getPath())) {
                imageView.setImageResource(com.ixviria.qixunda.im.R.drawable.addImage);
            } else if (!TextUtils.isEmpty(localMedia.getCustomData())) {
                Glide.with(imageView.getContext()).asDrawable().load(localMedia.getCustomData()).apply(optionscircleCrop).into(imageView);
            } else if (!TextUtils.isEmpty(localMedia.getAvailablePath())) {
                Glide.with(imageView.getContext()).asDrawable().load(localMedia.getAvailablePath()).apply(optionscircleCrop).into(imageView);
            }
        }
    }

    @BindingAdapter({"isBold"})
    public static void setBold(TextView tv, boolean isBold) {
        if (isBold) {
            // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL; a null typeface lets TextView
            // pick the default family for that style.
            tv.setTypeface(null, 1);
        } else {
            tv.setTypeface(null, 0);
        }
    }

    @BindingAdapter({"text"})
    public static void setText(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setText("");
        } else {
            tv.setText(text);
        }
    }

    @BindingAdapter({"maxInputLen"})
    public static void setMaxInputLen(TextView tv, int maxInputlen) {
        if (maxInputlen > 0) {
            // Replaces any filters already on the view with this one cap, so 20 blocks input past
            // 20 characters; zero or negative leaves existing filters untouched.
            tv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputlen)});
        }
    }

    @BindingAdapter({"resId"})
    public static void setResId(TextView tv, @StringRes int resId) {
        // Zero means no resource, and the view keeps its current text.
        if (resId != 0) {
            tv.setText(resId);
        }
    }

    @BindingAdapter({"resId", "withText"})
    public static void setResIdWithText(TextView tv, @StringRes int resId, String text) {
        // Non-empty text takes precedence over the resource; if both are absent the text is left
        // unchanged.
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        } else if (resId != 0) {
            tv.setText(resId);
        }
    }

    @BindingAdapter({"countryAbb2"})
    public static void setCountryFlag(ImageView iv, String cc) {
        int flagId = 0;
        if (!TextUtils.isEmpty(cc)) {
            try {
                flagId = BaseApplication.getInstance().getResources().getIdentifier("flag_" + FlagNameUtil.normalize(cc), "drawable", BaseApplication.getInstance().getPackageName());
            } catch (Throwable th) {
            }
        }
        // flagId stays 0 for an empty code, a missing drawable or a caught error, and
        // setImageResource(0) leaves the ImageView with no image.
        iv.setImageResource(flagId);
    }

    @BindingAdapter({"resId", "number"})
    public static void setResIdNumber(TextView textView, @StringRes int resourceId, int number) {
        // The number is the only format argument, so a resource such as "%1$d left" with 3 shows
        // "3 left".
        textView.setText(textView.getContext().getString(resourceId, Integer.valueOf(number)));
    }

    @BindingAdapter({"resId", "text"})
    public static void setResIdText(TextView textView, @StringRes int resourceId, String text) {
        // Empty text blanks the view instead of formatting the resource with an empty argument.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            textView.setText(textView.getContext().getString(resourceId, text));
        }
    }

    @BindingAdapter({"draName"})
    public static void setFlagByName(ImageView iv, String draName) {
        int flagId = 0;
        if (!TextUtils.isEmpty(draName)) {
            try {
                // Same name lookup and zero fallback as the country-code adapter above.
                flagId = BaseApplication.getInstance().getResources().getIdentifier("flag_" + FlagNameUtil.normalize(draName), "drawable", BaseApplication.getInstance().getPackageName());
            } catch (Throwable th) {
            }
        }
        iv.setImageResource(flagId);
    }

    public static void setHtml(TextView htmlTv, String html) {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY, and LinkMovementMethod makes anchors in the HTML
        // respond to taps.
        htmlTv.setText(Html.fromHtml(html, 0));
        htmlTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @BindingAdapter({"tvHtml"})
    public static void setTvHtml(TextView htmlTv, String html) {
        setHtml(htmlTv, html);
    }

    @BindingAdapter({"drawLeft"})
    public static void setDrawLeft(TextView tv, @DrawableRes int resId) {
        try {
            Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), resId);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // used; a bad id throws or yields null, which the catch absorbs.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
        } catch (Exception e) {
        }
    }

    @BindingAdapter({"drawLeft", "drawWidth", "drawHeight"})
    public static void setDrawLeftSize(TextView tv, @DrawableRes int resId, int width, int height) {
        try {
            Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), resId);
            // Explicit width and height in pixels replace the drawable's own size.
            drawable.setBounds(0, 0, width, height);
            tv.setCompoundDrawables(drawable, null, null, null);
        } catch (Exception e) {
        }
    }

    @BindingAdapter({"drawLeft", "drawRight", "drawWidth", "drawHeight"})
    public static void setDrawSize(TextView tv, @DrawableRes int resId, @DrawableRes int resId2, int width, int height) {
        try {
            Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), resId);
            drawable.setBounds(0, 0, width, height);
            Drawable drawable2 = ContextCompat.getDrawable(BaseApplication.getInstance(), resId2);
            // Both sides share one size; if either lookup fails, neither drawable is applied.
            drawable2.setBounds(0, 0, width, height);
            tv.setCompoundDrawables(drawable, null, drawable2, null);
        } catch (Exception e) {
        }
    }

    @BindingAdapter({"drawLeft", "drawWidth", "drawHeight"})
    public static void setFlagDrawable(TextView tv, String flag, int width, int height) {
        int iconId;
        if (!TextUtils.isEmpty(flag)) {
            try {
                // An empty flag does nothing; a name that does not resolve fails inside the try,
                // leaving the compound drawables unchanged.
                iconId = BaseApplication.getInstance().getResources().getIdentifier("flag_" + FlagNameUtil.normalize(flag), "drawable", BaseApplication.getInstance().getPackageName());
                Drawable drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), iconId);
                drawable.setBounds(0, 0, width, height);
                tv.setCompoundDrawables(drawable, null, null, null);
            } catch (Throwable th) {
            }
        }
    }

    @BindingAdapter({"isChecked"})
    public static void setChecked(Switch view, boolean check) {
        view.setChecked(check);
    }
}
