/*
 * Shows a fixed placeholder tip for UnknownMessageContent messages and turns two phrases of the
 * tip into tappable links. One link calls AppHelper's performRestart and the other calls
 * performUpgrade. The item's content is never read, so every such row looks the same, and
 * bindMessage rebuilds the text and both spans on each bind.
 */
package com.prilara.im.kit.conversation.message.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.UnknownMessageContent;

import com.prilara.im.app.AppHelper;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationContext;

import app.ui.UiMessage;
import annotation.MessageContentType;
import annotation.ViewHolderType;

@ViewHolderType
@MessageContentType(UnknownMessageContent.class)
public class UnknownMessageViewHolder extends MessageViewHolder {
    TextView tipText;

    public UnknownMessageViewHolder(ConversationContext context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);

        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        tipText = itemView.findViewById(R.id.unknown_tip);
    }

    @Override
    public void bindMessage(UiMessage item) {
        String text = AppHelper.getString(R.string.unknown_message_tip);
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan restart = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AppHelper.INSTANCE.performRestart();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppHelper.getColor(R.color.link_text_color));
                ds.setUnderlineText(false);
            }
        };
        // The tip text must contain this literal, or indexOf returns -1 and setSpan rejects the
        // negative start; adding 5, the literal's length, ends the span right after the phrase.
        spannableString.setSpan(restart, text.indexOf("重启APP"), text.indexOf("重启APP") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan upgrade = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AppHelper.INSTANCE.performUpgrade();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppHelper.getColor(R.color.link_text_color));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(upgrade, text.indexOf("升级版本"), text.indexOf("升级版本") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(spannableString);
        // Without LinkMovementMethod the spans are only drawn; it routes taps on the text to their
        // onClick handlers.
        tipText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
