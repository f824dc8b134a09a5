/*
 * Binds a secret-chat row in the conversation list. It shows the secret-chat indicator, then
 * resolves the peer user from the chat's secret-chat info and shows that user's display name and
 * avatar. The class annotation marks it for conversations of type SecretChat. Until the peer is
 * resolved, the row shows an empty name and the placeholder avatar.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.SecretChatInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

@ConversationInfoType(line = 0, type = Conversation.ConversationType.SecretChat)
@Bound
public class SecretChatViewHolder extends ConversationHolderBase {

    public SecretChatViewHolder(Fragment fragment, RecyclerView.OooO0oo optionsView, View contentView) {
        super(fragment, optionsView, contentView);
    }

    @Override
    public void onBind(ConversationInfo info) {
        // Set before the early returns, so the indicator shows even when no info or user id is
        // found. Name and avatar are reset first, so a recycled holder shows nothing stale.
        secretChatIndicator.setVisibility(View.VISIBLE);
        nameTextView.setText("");
        ((ImageRequestBuilder2) com.bumptech.glide.Glide.with(fragment).load((String) null).o0OOO0o(com.prilara.im.kit.ResourceIds.DrawableIds.avatarPlaceholder)).into(portraitImageView);
        // The conversation target is the key for the secret-chat info; the peer's user id comes
        // from that info, not from the target.
        SecretChatInfo secretChatInfo = ChatManager.Instance().getSecretChatInfo(info.conversation.target);
        if (secretChatInfo == null) {
            return;
        }
        String userId = secretChatInfo.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        UserInfo userInfo = AppGlobals.chatManager.getUserInfo(userId, false);
        // The view model is scoped to the fragment, so all holders in one fragment share the same
        // ChatUserViewModel instance.
        String name = androidx.lifecycle.ViewModelProviders.of(fragment).get(ChatUserViewModel.class).getUserDisplayName(userInfo);
        String avatar = userInfo.portrait;
        ImageRequestBuilder2 builder = (ImageRequestBuilder2) com.bumptech.glide.Glide.with(fragment).load(avatar).o0OOO0o(com.prilara.im.kit.ResourceIds.DrawableIds.avatarPlaceholder);
        // The avatar request gets a CenterCrop and a RoundedCornersTransform whose 4 dp radius is
        // converted to pixels for this context.
        ImageRequestBuilder2 requestBuilder = (ImageRequestBuilder2) builder.o0000O00(new CenterCrop(), new RoundedCornersTransform(ScreenMetrics.dp2px(fragment.getContext(), 4)));
        requestBuilder.into(portraitImageView);
        nameTextView.setText(name);
    }
}
