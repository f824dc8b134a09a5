package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;

@ConversationInfoType(line = 0,
        type = Conversation.ConversationType.ChatRoom)
@EnableContextMenu
public class ConversationViewHolder3 extends ConversationHolderBase {

    public ConversationViewHolder3(Fragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(ConversationInfo conversationInfo) {
    }
}
