/*
 * Shows sticker messages in a conversation list: the constructor finds the sticker ImageView and
 * attaches a click handler, and bindMessage sizes the view and loads the image with Glide from the
 * fragment. A local path is preferred over the remote URL, and lastUrl lets a rebind of the same
 * local file skip reloading. forwardMessage opens ForwardActivity with the message as an extra.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import cn.wildfirechat.message.StickerMessageContent;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.ResourceIds;
import com.prilara.im.kit.conversation.ConversationContext;
import com.prilara.im.kit.conversation.forward.ForwardActivity;
import com.prilara.im.kit.conversation.message.viewholder.MessageViewHolder;

import annotation.MessageContentType;
import annotation.ViewHolderType;

@ViewHolderType
@MessageContentType(value = {StickerMessageContent.class})
public class StickerViewHolder extends MessageViewHolder {
    // Last local path loaded into imageView, or null after a remote load, so the next local bind
    // on this reused holder always loads.
    public String lastUrl;
    public ImageView imageView;

    public StickerViewHolder(ConversationContext context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);
        // Both lookups find the same view id, so imageView is also the click target.
        bindImage(itemView);
        bindClick(itemView);
    }

    private void bindImage(View itemView) {
        imageView = itemView.findViewById(ResourceIds.Id.stickerImageView);
    }

    private void bindClick(View itemView) {
        itemView.findViewById(ResourceIds.Id.stickerImageView).setOnClickListener(this::onClick);
    }

    public boolean disableMenuItem(UiMessage message, String event) {
        return false;
    }

    public boolean filterMenuItem(UiMessage message, String event) {
        return false;
    }

    @Override
    public void bindMessage(UiMessage message) {
        StickerMessageContent content = (StickerMessageContent) (message.message).content;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int widthDp = content.width;
        // Each side is capped at 150 dp on its own; for example, a 300 by 120 sticker shows at 150
        // by 120 dp.
        widthDp = widthDp > 150 ? 150 : widthDp;
        params.width = ScreenMetrics.dp2px(widthDp);
        params = imageView.getLayoutParams();
        int heightDp = content.height;
        heightDp = heightDp > 150 ? 150 : heightDp;
        params.height = ScreenMetrics.dp2px(heightDp);
        if (!TextUtils.isEmpty(content.localPath)) {
            // Same file as last time: the sizes set above still apply, but the load is skipped.
            if (content.localPath.equals(lastUrl)) {
                return;
            }
            Glide.with(fragment).load(content.localPath).into(imageView);
            this.lastUrl = content.localPath;
        } else {
            // Used when localPath is empty. The placeholder is started before Glide shows it in the
            // view while remoteUrl loads.
            CircularProgressDrawable placeholder = new CircularProgressDrawable(fragment.getContext());
            placeholder.setStyle(1);
            placeholder.start();
            Glide.with(fragment).load(content.remoteUrl).placeholder(placeholder).into(imageView);
            this.lastUrl = null;
        }
    }

    public void forwardMessage(View itemView, UiMessage message) {
        Intent intent = new Intent(fragment.getContext(), ForwardActivity.class);
        // Puts the inner message, not the UiMessage wrapper, under the "message" extra.
        intent.putExtra("message", message.message);
        fragment.startActivity(intent);
    }

    public void onClick(View view) {

        Toast.makeText(fragment.getContext(), "TODO", Toast.LENGTH_SHORT).show();
    }


}
