/*
 * Posts system notifications for incoming chat messages and new friend requests, and updates a
 * launcher badge count on EMUI and Honor devices. init wires it to the app: lifecycle callbacks
 * track which conversation is open in ConversationActivity, and the chat client's listeners feed
 * new messages to notifyMessages and friend requests to notifyFriendRequests. A message
 * notification's id is the index of its message uid in notifiedIds, the same list that
 * cancelNotification reads and clearNotifications resets. Both paths end in showNotification,
 * which sets up the channel and posts the notification.
 */
package com.prilara.im.kit;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.PCOnlineInfo;
import cn.wildfirechat.model.UnreadCount;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.contact.newfriend.FriendRequestListActivity;
import com.prilara.im.kit.conversation.ConversationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ui.ConversationListener;
import app.ui.DebugLog;
import app.ui.FriendRequestUpdateListener;
import app.ui.PersistMode;
import app.ui.RomUtil;
import app.ui.SdkManager;
import cn.wildfirechat.remote.GetUserInfoCallback;

public class NotificationHelper {
    /**
     * Created lazily by getInstance; the constructor is private.
     */
    public static NotificationHelper instance;

    /**
     * Message uids in the order first notified; a uid's index is both its notification id and its
     * PendingIntent request code.
     */
    public final List<Long> notifiedIds = new ArrayList<>();
    /**
     * Starts at the value of the notification icon's resource id and is pre-incremented for each
     * friend-request notification, so each gets its own id and request code.
     */
    public int requestCode = R.drawable.ic_notification;

    /**
     * The conversation whose chat screen is in front; null while none is.
     */
    private Conversation openConversation;

    private NotificationHelper() {
    }

    /**
     * Called once the IM client exists: new messages, except those of the chat in front, and new
     * friend requests post notifications.
     */
    public void init(Application app) {
        // Only resume and pause matter: resuming a ConversationActivity records its conversation
        // extra, and any pause clears it, so a screen switch never leaves a stale value.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                openConversation = activity instanceof ConversationActivity ? activity.getIntent().getParcelableExtra("conversation") : null;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                openConversation = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        ChatManager.Instance().addConversationListener(new ConversationListener() {
            @Override
            public void onReceiveMessage(List<Message> messages, boolean hasMore) {
                List<Message> notOpen = new ArrayList<>();
                for (Message message : messages) {
                    // A null openConversation equals no message's conversation, so with no chat in
                    // front every message is passed on.
                    if (!message.conversation.equals(openConversation)) {
                        notOpen.add(message);
                    }
                }
                notifyMessages(app, notOpen);
            }

            @Override
            public void onConversationUpdated(Conversation conversation) {
            }
        });
        ChatManager.Instance().addFriendRequestUpdateListener(new FriendRequestUpdateListener() {
            @Override
            public void onFriendRequestUpdated(List<String> newRequests) {
                // Empty updates are dropped, which keeps the get(0) in notifyFriendRequests from
                // failing.
                if (!newRequests.isEmpty()) {
                    notifyFriendRequests(app, newRequests);
                }
            }

            @Override
            public void onFriendListUpdated(List<String> friendList) {
            }
        });
    }

    /**
     * synchronized so two threads cannot each create an instance.
     */
    public synchronized static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }


    /**
     * Whole-batch gates come first: a null or empty list, notifications turned off, global
     * silence, or any online PC session when muting while a PC is online is set, all return
     * without posting anything.
     */
    public void notifyMessages(Context context, List<Message> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }

        if (ChatManager.Instance().isNotifyOff()) {
            return;
        }

        if (ChatManager.Instance().isGlobalSilent()) {
            return;
        }

        if (ChatManager.Instance().isMuteNotificationWhenPcOnline()) {
            // 有电脑或者平板登陆
            for (PCOnlineInfo onlineInfo : ChatManager.Instance().getPcOnlineInfos()) {
                if (onlineInfo.isOnline()) {
                    return;
                }
            }
        }

        boolean hiddenPreview = ChatManager.Instance().isHiddenNotificationDetail();

        for (Message message : messages) {
            // Outgoing messages and those without content never notify; of the rest, only counted
            // persistent messages and recalls go on.
            if (message.content == null || message.direction == MessageDirection.Send) {
                continue;
            }

            if (message.content.getPersistMode() != PersistMode.Persist_And_Count && !(message.content instanceof RecallMessageContent)) {
                continue;
            }

            if (message.conversation.line == 1 && message.content.getMessageContentType() == 80) {
                continue;
            }

            // A conversation marked silent is skipped even when the global checks passed.
            ConversationInfo c = ChatManager.Instance().getConversation(message.conversation);
            if (c != null && c.isSilent) {
                continue;
            }

            // With previews hidden every notification shows the generic new-message text;
            // otherwise it shows the push text, falling back to the full tips text when that is
            // empty.
            String content = !hiddenPreview ? message.content.pushContent : context.getString(R.string.new_message);

            if (TextUtils.isEmpty(content)) {
                content = message.content.getTipsMessage(message).getFullMsg();
            }

            UnreadCount unreadCount = ChatManager.Instance().getUnreadCount(message.conversation);
            // With more than one unread message the count is prefixed: unread 3 gives
            // unread_count_format filled with 3, followed by the text.
            if (unreadCount.unread > 1) {
                String unReadStr = String.format(context.getString(R.string.unread_count_format), unreadCount.unread);
                content = unReadStr + content;
            }

            String title = "";
            // Title is the user's display name for single chats, the group remark or else its name
            // for groups, the channel name for channels, and fallback strings when the info is
            // missing or the type is another one.
            if (message.conversation.type == Conversation.ConversationType.Single) {
                title = ChatManager.Instance().getUserDisplayName(message.conversation.target);
                if (TextUtils.isEmpty(title)) {
                    title = context.getString(R.string.new_message);
                }
            } else if (message.conversation.type == Conversation.ConversationType.Group) {
                GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(message.conversation.target, false);
                String groupName;
                if (groupInfo == null) {
                    groupName = SdkManager.getString(R.string.group_chat);
                } else {
                    if (!TextUtils.isEmpty(groupInfo.remark)) {
                        groupName = groupInfo.remark;
                    } else {
                        groupName = groupInfo.name;
                    }
                }
                title = groupName;
            } else if (message.conversation.type == Conversation.ConversationType.Channel) {
                ChannelInfo channelInfo = ChatManager.Instance().getChannelInfo(message.conversation.target, false);
                String groupName;
                if (channelInfo == null) {
                    groupName = context.getString(R.string.channel);
                } else {
                    groupName = channelInfo.name;
                }
                title = groupName;
            } else {
                title = context.getString(R.string.new_message);
            }

            // Two intents form the back stack: the app's main action underneath and
            // ConversationActivity with the conversation on top. The request code is the
            // notification id, so each uid keeps its own PendingIntent, whose extras
            // FLAG_UPDATE_CURRENT refreshes.
            Intent intent = new Intent(context.getPackageName() + ".main");
            Intent intent1 = new Intent(context, ConversationActivity.class);
            intent1.putExtra("conversation", message.conversation);
            PendingIntent detailPendingIntent = PendingIntent.getActivities(context, getNotificationId(message.messageUid), new Intent[]{intent, intent1}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // getNotificationId adds the uid on the first call and returns the same index on this
            // second one, so the PendingIntent and the notification share one id.
            showNotification(context, "qxda notification tag", getNotificationId(message.messageUid), title, content, detailPendingIntent);

            // A badge refresh is scheduled for each posted message, only on EMUI and Honor.
            if (RomUtil.isEmui() || RomUtil.isHonor()) {
                scheduleBadgeRefresh(context);
            }
        }
    }

    /**
     * Cancels each active notification except one whose id equals SdkManager.DEFAULT_VERSION; if
     * listing or cancelling throws, everything is cancelled instead. Clearing notifiedIds
     * afterwards restarts ids at 0, so the next message reuses id 0.
     */
    public void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            try {
                StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
                if (notifications != null) {
                    for (StatusBarNotification noti : notifications) {
                        if (noti != null && noti.getId() != SdkManager.DEFAULT_VERSION) {
                            notificationManager.cancel(noti.getTag(), noti.getId());
                        }
                    }
                }
            } catch (Exception e) {
                notificationManager.cancelAll();
            }
        }
        notifiedIds.clear();
    }

    public void cancelNotification(Context context, Message message) {
        // Only uids posted since the last clearNotifications are found; the id is recomputed as
        // the uid's index, matching getNotificationId.
        if (notifiedIds.contains(message.messageUid)) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel("qxda notification tag", notifiedIds.indexOf(message.messageUid));
        }
    }

    public void notifyMessage(Context context, Message message) {
        notifyMessages(context, Collections.singletonList(message));
    }


    /**
     * Only global silence gates friend requests. userIds must hold at least one id; only the first
     * user's info is fetched, with refresh true, and the title is built in the callback: with
     * three ids and display name D it reads D, then the and_others string, then the suffix. On
     * failure nothing is shown.
     */
    public void notifyFriendRequests(Context context, List<String> userIds) {
        if (ChatManager.Instance().isGlobalSilent()) {
            return;
        }

        ChatManager.Instance().getUserInfo(userIds.get(0), true, new GetUserInfoCallback() {

            @Override
            public void onSuccess(UserInfo userInfo0) {
                String userDisplayName = userInfo0.displayName;
                String title = userIds.size() > 1 ? userDisplayName + context.getString(R.string.and_others) : userDisplayName;
                title += context.getString(R.string.friend_request_suffix);
                String content = context.getString(R.string.friend_request_content);
                showFriendRequestNotification(context, title, content);
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
    }


    /**
     * Only a positive count is written; zero or null leaves the launcher badge as it was.
     */
    public final void updateBadge(UnreadCount unreadCount, Context context) {

        if (unreadCount != null && unreadCount.unread > 0) {
            setLauncherBadge(context, unreadCount.unread);
        }
    }

    public final void refreshBadge(Context context) {
        UnreadCount unreadCount = ChatManager.Instance().getUnreadCountEx(Arrays.asList(Conversation.ConversationType.Single
                , Conversation.ConversationType.Group), Collections.singletonList(0));
        ChatManager.Instance().getWorkHandler().post(() -> updateBadge(unreadCount, context));

    }

    /**
     * Returns the uid's position in notifiedIds, adding it at the end first if new. Example: uids
     * 900 then 901 get 0 and 1, and 900 again gets 0. Lookups are linear in the list size.
     */
    public final int getNotificationId(long messageUid) {
        if (!notifiedIds.contains(messageUid)) {
            notifiedIds.add(messageUid);
        }
        return notifiedIds.indexOf(messageUid);
    }

    /**
     * On EMUI and Honor only: calls the launcher badge provider with the package, a fixed launch
     * class name and the count; any exception is logged and not rethrown.
     */
    public final void setLauncherBadge(Context context, int unreadCount) {

        if (RomUtil.isEmui() || RomUtil.isHonor()) {
            try {
                Bundle b = new Bundle();
                b.putString("package", context.getPackageName());
                b.putString("class", "com.ixviria.qxda.im.ui.main.SplashActivity");
                b.putInt("badgenumber", unreadCount);
                context.getContentResolver()
                        .call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, b);
            } catch (Exception ex) {
                DebugLog.error("onUpdateLauncherBadge", "huawei badge exception: " + ex.getLocalizedMessage());
            }
        }
    }

    /**
     * Posts to the main handler, so the unread count is read there and the badge is written later
     * on the work handler.
     */
    public final void scheduleBadgeRefresh(Context context) {
        ChatManager.Instance().getMainHandler().post(() -> refreshBadge(context));
    }

    public final void showFriendRequestNotification(Context context, String title, String content) {
        Intent intent = new Intent(context.getPackageName() + ".main");
        Intent intent1 = new Intent(context, FriendRequestListActivity.class);
        // ++requestCode runs before showNotification reads requestCode, so the PendingIntent and
        // the notification share the new value.
        PendingIntent detailPendingIntent = PendingIntent.getActivities(context, ++requestCode, new Intent[]{intent, intent1}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        showNotification(context, "qxda friendRequest notification tag", requestCode, title, content, detailPendingIntent);
    }

    /**
     * On API 26 and up the channel is created on every call; the platform keeps the importance and
     * sound of a channel that already exists, so the first call fixes them. Below 26 there is no
     * channel and the builder's sound applies.
     */
    public final void showNotification(Context context, String notificationTag, int notificationId, String title, String content, PendingIntent pendingIntent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = SdkManager.INSTANCE.getNotificationChannelId();

        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;

            // EMUI and Honor get default importance, other devices high.
            if (RomUtil.isEmui() || RomUtil.isHonor()) {
                channel = new NotificationChannel(channelId,
                        context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            } else {
                channel = new NotificationChannel(channelId,
                        context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            }

            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true); //是否显示角标

            AudioAttributes.Builder aab = new AudioAttributes.Builder();
            aab.setUsage(5)
                    .setContentType(4);

            channel.setSound(soundUri, aab.build());  //设置提示音
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setSound(soundUri)
                        .setColor(Color.WHITE);

        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(title);
        builder.setContentText(content);

        // Tag plus id identify a notification, so a second post of the same pair, such as the same
        // message uid, replaces the earlier one.
        notificationManager.notify(notificationTag, notificationId, builder.build());
    }
}
