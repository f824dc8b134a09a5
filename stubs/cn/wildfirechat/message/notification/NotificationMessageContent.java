// Stand-in for the IM SDK (stubs/): content shown as a tip line (group changes, friends, recalls).
package cn.wildfirechat.message.notification;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.TipsMessageBean;
import cn.wildfirechat.remote.ChatManager;

public abstract class NotificationMessageContent extends MessageContent {
    /** Set by the viewer: the current user made this notification. */
    public transient boolean fromSelf;
    public String groupId;
    public String operator;
    public List<String> targets;
    public String value;

    /** The tip's text: "{who} {what}", with each name to highlight. */
    public TipsMessageBean formatNotification(Message message) {
        List<String> names = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        if (operator != null) {
            String name = name(operator);
            names.add(name);
            text.append(name).append(' ');
        }
        text.append(action());
        if (targets != null) {
            for (String t : targets) {
                String name = name(t);
                names.add(name);
                text.append(' ').append(name);
            }
        }
        if (value != null) {
            text.append(' ').append(value);
        }
        return new TipsMessageBean(text.toString(), names);
    }

    private String name(String userId) {
        ChatManager cm = ChatManager.Instance();
        return groupId != null ? cm.getGroupMemberDisplayName(groupId, userId) : cm.getUserDisplayName(userId);
    }

    /** What happened, in the words the tip uses. */
    protected abstract String action();

    @Override
    public String digest(Message message) {
        return formatNotification(message).getFullMsg();
    }

    @Override
    public TipsMessageBean getTipsMessage(Message message) {
        return formatNotification(message);
    }

    @Override
    public app.ui.PersistMode getPersistMode() {
        return app.ui.PersistMode.Persist;
    }
}
