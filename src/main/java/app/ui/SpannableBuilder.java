/*
 * Applies a list of ChangeItem spans to a text and shows the result in a TextView. Callers set the
 * content, add items, call into to pick the target view and its context, then call apply. apply
 * hands the context, content and items to SpannableHelper.applyChangeSpans and puts the returned
 * SpannableString in the view. into has to come before apply, or the helper gets a null context
 * and no view is updated.
 */
package app.ui;

import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;


@SourceDebugExtension("SMAP\nSpannableBuilder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SpannableBuilder.kt\ncom/qxda/im/base/util/spannable/SpannableBuilder\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,66:1\n13309#2,2:67\n*S KotlinDebug\n*F\n+ 1 SpannableBuilder.kt\ncom/qxda/im/base/util/spannable/SpannableBuilder\n*L\n61#1:67,2\n*E\n")
public final class SpannableBuilder {
    public Context context;
    @Nullable
    public String content;
    @NotNull
    public final List<ChangeItem> items;
    @Nullable
    public SpannableString spannable;
    @Nullable
    public TextView textView;

    public SpannableBuilder() {
        // Content starts as an empty string rather than null, so apply still has text to pass when
        // setContent is never called.
        this.content = "";
        this.items = new ArrayList<>();
    }

    @NotNull
    public final SpannableBuilder append(@NotNull ChangeItem item) {
        this.items.add(item);
        return this;
    }

    @NotNull
    public final SpannableBuilder appendAll(@NotNull List<ChangeItem> list) {
        this.items.addAll(list);
        return this;
    }

    @NotNull
    public final SpannableBuilder apply() {
        TextView textView = this.textView;
        if (textView != null) {
            // An alpha of 00 makes the highlight fully transparent, so tapping a clickable span
            // shows no coloured background.
            textView.setHighlightColor(Color.parseColor("#00ffffff"));
        }
        TextView textView2 = this.textView;
        if (textView2 != null) {
            // LinkMovementMethod is what lets taps on a ClickableSpan reach its handler.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        SpannableHelper spannableHelper = SpannableHelper.INSTANCE;
        // The result is kept in spannable so clearSpans can strip its clickable spans later. items
        // is never cleared, so a second apply rebuilds the text with every item added so far.
        SpannableString spannableString = this.spannable = spannableHelper.applyChangeSpans(this.context, this.content, this.items);
        TextView textView3 = this.textView;
        if (textView3 != null) {
            textView3.setText(spannableString);
        }
        return this;
    }

    public final void clearSpans() {
        SpannableString spannableString = this.spannable;
        if (spannableString != null) {
            // Removes only ClickableSpan instances; other span types added by the items stay on
            // the string.
            ClickableSpan[] clickableSpans = spannableString.getSpans(0, spannableString.length(), ClickableSpan.class);
            for (ClickableSpan clickableSpan : clickableSpans) {
                spannableString.removeSpan(clickableSpan);
            }
        }
    }

    @NotNull
    public final SpannableBuilder into(@NotNull TextView textView) {
        this.textView = textView;
        Context context2 = textView.getContext();
        this.context = context2;
        return this;
    }

    @NotNull
    public final SpannableBuilder setContent(@NotNull String str) {
        this.content = str;
        return this;
    }
}
