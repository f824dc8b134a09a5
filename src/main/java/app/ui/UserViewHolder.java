/*
 * Row holder that shows one user's portrait and display name. Its views are found once at
 * construction, and bindUser fills them from the chat manager's user info.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.ResourceIds;

public  class UserViewHolder extends RecyclerView.ViewHolder {
    public ImageView portraitView;
    public TextView nameView;

    public UserViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View view) {
        portraitView = (ImageView) view.findViewById(ResourceIds.Id.portraitImageView);
        nameView = (TextView) view.findViewById(ResourceIds.Id.nameTextView);
    }

    public void bindUser(String userId) {
        // getUserInfo must not return null here, because its portrait field is read below.
        UserInfo userInfo = ChatManager.Instance().getUserInfo(userId, false);
        nameView.setText(ChatManager.Instance().getUserDisplayName(userInfo));
        TextBindingAdapters.loadImage(portraitView, userInfo.portrait);
    }
}
