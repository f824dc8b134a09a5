/*
 * Provides the Forward message action: a click shows a choice dialog, and the chosen index sends
 * the selected conversation messages down one of two paths. One path forwards them one by one, the
 * other bundles them into a single composite message. Both paths take the underlying Message from
 * each ConversationMessage and start ForwardActivity from the action's fragment. The separate path
 * passes a list under the "messages" extra, and the composite path passes one wrapper under
 * "message".
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.forward.ForwardActivity;

import java.util.ArrayList;
import java.util.List;

public class ForwardMessageAction extends MessageAction {

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.Forward);
    }

    @Override
    public int getTitleResId() {
        // Returns a drawable id, the forward icon, not a string resource.
        return R.drawable.forward_icon;
    }

    @Override
    public boolean canShow(Conversation conversation) {
        return false;
    }

    @Override
    public void onClick(List<ConversationMessage> messages) {
        try {
            // Any exception while building or showing the dialog is only logged, not propagated,
            // so the click then does nothing.
            new ChoiceDialog(which -> handleChoice(messages, which)).show(fragment.getActivity());
        } catch (Exception e) {
            Log.e("ForwardMessageAction", "onClick error:" + e.getMessage());
        }
    }

    /**
     * Index 0 forwards separately and 1 forwards as a composite. Every other index is ignored.
     */
    public final void handleChoice(List<ConversationMessage> messages, int which) {
        switch (which) {
            case 0:
                forwardSeparately(messages);
                break;
            case 1:
                forwardAsComposite(messages);
                break;
            default:
                break;
        }
    }

    public final void forwardAsComposite(List<ConversationMessage> messages) {
        Activity activity = fragment.getActivity();
        // The prompt toast is shown before the composite is built and before ForwardActivity
        // starts.
        Toast.makeText(activity, SdkManager.getString(R.string.forward_composite_prompt), Toast.LENGTH_SHORT).show();
        CompositeMessageContent compositeMessageContent = new CompositeMessageContent();

        String title;
        // In a one-to-one chat the title is formatted from the current user's display name and the
        // peer's, looked up by conversation.target. Every other conversation type uses a fixed
        // chat-history title.
        if (conversation.type == Conversation.ConversationType.Single) {
            title = SdkManager.getFormattedString(R.string.singleForwardTitleFormat, ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false).displayName, ChatManager.Instance().getUserInfo(conversation.target, false).displayName);
        } else {
            title = SdkManager.getString(R.string.group_chat_history);
        }
        compositeMessageContent.setTitle(title);

        List<Message> ms = new ArrayList<>();
        for (ConversationMessage msg : messages) {
            ms.add(msg.message);
        }
        // The messages keep the order of the selected list.
        compositeMessageContent.setMessages(ms);

        Message message = new Message();
        // The composite content is wrapped in a new Message, so ForwardActivity receives one item.
        message.content = compositeMessageContent;

        Intent intent = new Intent(fragment.getContext(), ForwardActivity.class);
        intent.putExtra("message", message);
        fragment.startActivity(intent);
    }

    public final void forwardSeparately(List<ConversationMessage> messages) {
        List<Message> ms = new ArrayList<>();
        for (ConversationMessage msg : messages) {
            ms.add(msg.message);
        }

        Intent intent = new Intent(fragment.getContext(), ForwardActivity.class);
        // The raw ArrayList cast selects the Serializable overload of putExtra, so the whole list
        // travels in one extra.
        intent.putExtra("messages", (ArrayList) ms);
        fragment.startActivity(intent);
    }
}
