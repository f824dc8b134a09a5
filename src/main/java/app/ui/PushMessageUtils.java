/*
 * Builds and converts messages for the MiPush SDK and routes commands into the app's own receiver.
 * buildCommandMessage and buildMessage copy fields into fresh SDK objects, and buildMessage merges
 * a PushMessage with an optional MessageInfo. toLegacyMessage maps an SDK message back to
 * MessageInfo. Receiver availability is held in the static receiverState, which is filled in
 * lazily from a package-manager query. The dispatch methods build an intent and hand it directly
 * to a new PushReceiver.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

/**
 * 消息工具类
 */
public class PushMessageUtils {
  // Receiver配置项
  public static final int STATE_ENABLED = 1;
  /**
   * Values of receiverState besides 0, where 0 means the state has not been determined yet.
   */
  public static final int STATE_DISABLED = 2;

  // PushReceiver 参数
  public static final String MESSAGE_TYPE_KEY = "message_type";

  /**
   * Message type codes. buildMessage picks 1 to 3 from whichever address field is set, and
   * dispatchRegisterCheck sends 4 under MESSAGE_TYPE_KEY.
   */
  public static final int MESSAGE_TYPE_ALIAS = 1;
  public static final int MESSAGE_TYPE_TOPIC = 2;
  public static final int MESSAGE_TYPE_USER_ACCOUNT = 3;
  public static final int MESSAGE_TYPE_RECEIVER_CHECK = 4;

  public static final int MESSAGE_TYPE_UNKNOWN = 5;

  /**
   * Intent extra keys. dispatchCommand stores the command object under KEY_COMMAND.
   */
  public static final String KEY_COMMAND = "key_command";
  public static final String KEY_MESSAGE = "key_message";

  public static final String ERROR_TYPE_KEY = "error_type";
  public static final String ERROR_MESSAGE_KEY = "error_message";
  public static final String ERROR_LACK_OF_PERMISSION = "error_lack_of_permission";

  /**
   * Process-wide cache. While it is 0, getReceiverState runs the package query. After that the
   * stored value is returned until setReceiverState changes it.
   */
  public static int receiverState = 0;

  //设置Receiver状态
  public static void setReceiverState(int state) {
    receiverState = state;
  }

  // 构建命令消息
  public static MiPushCommandMessage buildCommandMessage(String command,
                                                         List<String> arguments,
                                                         long resultCode,
                                                         String reason,
                                                         String category,
                                                         List<String> markPkgs) {
    // Each argument is copied into a new command message without any checks.
    MiPushCommandMessage commandMessage = new MiPushCommandMessage();
    commandMessage.setCommand(command);
    commandMessage.setCommandArguments(arguments);
    commandMessage.setResultCode(resultCode);
    commandMessage.setReason(reason);
    commandMessage.setCategory(category);
    commandMessage.setAutoMarkPkgs(markPkgs);
    return commandMessage;
  }

  // 构建推送消息
  public static MiPushMessage buildMessage(PushMessage pushMessage,
                                           MessageInfo messageInfo,
                                           boolean isNotified) {
    MiPushMessage miPushMessage = new MiPushMessage();
    miPushMessage.setMessageId(pushMessage.getMessageId());

    // Address precedence is alias, then topic, then user account. For example, an empty alias with
    // topic "news" gives type 2 with that topic. When none of the three is set, the type is 0.
    if (!TextUtils.isEmpty(pushMessage.getAlias())) {
      miPushMessage.setMessageType(MESSAGE_TYPE_ALIAS);
      miPushMessage.setAlias(pushMessage.getAlias());
    } else if (!TextUtils.isEmpty(pushMessage.getTopic())) {
      miPushMessage.setMessageType(MESSAGE_TYPE_TOPIC);
      miPushMessage.setTopic(pushMessage.getTopic());
    } else if (!TextUtils.isEmpty(pushMessage.getUserAccount())) {
      miPushMessage.setMessageType(MESSAGE_TYPE_USER_ACCOUNT);
      miPushMessage.setUserAccount(pushMessage.getUserAccount());
    } else {
      miPushMessage.setMessageType(0);
    }
    miPushMessage.setCategory(pushMessage.getCategory());
    // Only the content's text is copied, and only when content is present.
    if (pushMessage.getContent() != null) {
      miPushMessage.setContent(pushMessage
          .getContent().getText());
    }
    if (messageInfo != null) {
      // MessageInfo fills the id and topic only where the push message left them empty. Its title,
      // description, notify and extra fields always overwrite.
      if (TextUtils.isEmpty(miPushMessage.getMessageId())) {
        miPushMessage.setMessageId(messageInfo.getMessageId());
      }
      if (TextUtils.isEmpty(miPushMessage.getTopic())) {
        miPushMessage.setTopic(messageInfo.getTopic());
      }
      miPushMessage.setDescription(messageInfo.getDescription());
      miPushMessage.setTitle(messageInfo.getTitle());
      miPushMessage.setNotifyType(messageInfo.getNotifyType());
      miPushMessage.setNotifyId(messageInfo.getNotifyId());
      miPushMessage.setPassThrough(messageInfo.getPassThrough());
      miPushMessage.setExtra(messageInfo.getExtra());
    }
    miPushMessage.setNotified(isNotified);
    return miPushMessage;
  }

  // 将MiPushMessage转换为MessageInfo
  public static MessageInfo toLegacyMessage(MiPushMessage miPushMessage) {
    // Carries over id, topic, description, title, notify id and type, pass-through and extra.
    // Alias, user account, category, content and the notified flag are not carried over.
    MessageInfo legacyMessage = new MessageInfo();
    legacyMessage.setMessageId(miPushMessage.getMessageId());
    legacyMessage.setTopic(miPushMessage.getTopic());
    legacyMessage.setDescription(miPushMessage.getDescription());
    legacyMessage.setTitle(miPushMessage.getTitle());
    legacyMessage.setNotifyId(miPushMessage.getNotifyId());
    legacyMessage.setNotifyType(miPushMessage.getNotifyType());
    legacyMessage.setPassThrough(miPushMessage.getPassThrough());
    legacyMessage.setExtra(miPushMessage.getExtra());
    return legacyMessage;
  }

  // 获取Receiver状态,未设置时根据Receiver是否注册来确定
  public static int getReceiverState(Context context) {
    // Once the value is 1 or 2 the query is not repeated, so a receiver enabled or disabled later
    // is not noticed until setReceiverState is called.
    if (receiverState == 0) {
      if (isReceiverRegistered(context)) {
        setReceiverState(STATE_ENABLED);
      } else {
        setReceiverState(STATE_DISABLED);
      }
    }
    return receiverState;
  }

  // 检查Receiver是否注册了
  public static boolean isReceiverRegistered(Context context) {
    Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
    // Names the receiver class explicitly inside this app's own package, so only a receiver
    // declared by this app counts.
    intent.setClassName(context.getPackageName(), "com.xiaomi.mipush.sdk.PushServiceReceiver");
    return hasReceiver(context, intent);
  }

  // 检查Intent是否注册了Receiver,查询出错时视为已注册
  public static boolean hasReceiver(Context context,Intent intent) {
    PackageManager pm = context.getPackageManager();
    try {
      // A non-empty result means registered, and a null or empty list means not registered.
      // Because a failed query returns true, getReceiverState then caches STATE_ENABLED.
      List<ResolveInfo> resolves = pm.queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);
      return (resolves != null && !resolves.isEmpty());
    } catch (Exception e) {

    }
    return true;
  }

  //分发命令
  public static void dispatchCommand(Context context, MiPushCommandMessage message) {
    // The intent is never broadcast. onReceive is called directly on a new PushReceiver on the
    // calling thread, so no other receiver sees it.
    Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
    intent.setPackage(context.getPackageName());
    intent.putExtra(MESSAGE_TYPE_KEY, 3);
    intent.putExtra(KEY_COMMAND, message);
    new PushReceiver().onReceive(context, intent);
  }

  //分发注册检查
  public static void dispatchRegisterCheck(Context context) {
    // Same direct delivery as dispatchCommand, but it carries only the receiver-check type and no
    // payload.
    Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
    intent.setPackage(context.getPackageName());
    intent.putExtra(MESSAGE_TYPE_KEY, MESSAGE_TYPE_RECEIVER_CHECK);
    new PushReceiver().onReceive(context, intent);
  }
}
