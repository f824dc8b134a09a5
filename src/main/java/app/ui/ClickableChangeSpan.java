/*
 * Span that forwards a click to its ChangeItem's listener with the matched text, and draws without
 * an underline.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableChangeSpan extends ClickableSpan {
    public final ChangeItem changeItem;
    public final String change;

    public ClickableChangeSpan(ChangeItem changeItem, String change) {
        this.changeItem = changeItem;
        this.change = change;
    }

    @Override
    public void onClick(@NotNull
    final View widget) {
        // SpannableHelper attaches this span only when the item's listener is non-null.
        changeItem.getOnClickListener().onClick(change);
    }

    @Override
    public void updateDrawState(@NotNull
    final TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after super, so the link color is kept while the underline super enables is turned
        // off.
        ds.setUnderlineText(false);
    }
}
