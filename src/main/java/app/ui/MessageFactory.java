/*
 * Turns a PushActionContainer into a typed Streamable. fromMessageType picks an empty object from
 * the action type and the request flag. createMessage then fills that object from the container's
 * bytes through PushUtils.fromBytes. Encrypted actions and unmapped types yield null.
 */
package app.ui;

import android.content.Context;

public class MessageFactory {
    public static Streamable createMessage(Context context, PushActionContainer container) throws ProtocolException {
        // Encrypted actions are not decoded here, and null is returned before any bytes are taken.
        if (container.isEncryptAction()) {
            return null;
        }
        byte[] bytes = container.toByteArray();
        Streamable ret = fromMessageType(container.getAction(), container.isRequest);
        // A null result means the type has no mapping, so decoding is skipped and null is
        // returned.
        if (ret != null) {
            PushUtils.fromBytes(ret, bytes);
        }
        return ret;
    }

    public static Streamable fromMessageType(MessageType type, boolean isRequest) {
        switch (type) {
            case Registration:
                return new RegisterRequest();
            case UnRegistration:
                return  new PushUnRegistrationResult();
            case Subscription:
                return  new PushSubscriptionResult();
            case UnSubscription:
                return  new PushUnsubscriptionResult();
            case SendMessage:
                return  new PushMessage();
            case AckMessage:
                return  new AckMessageData();
            // SetConfig and Command both map to a PushCommand.
            case SetConfig:
                return  new PushCommand();
            case ReportFeedback:
                return  new PushFeedbackResult();
            case Notification:
                // Notification is the only type whose object depends on direction. A request
                // becomes a ClientReport, and anything else becomes a PushNotification flagged to
                // require acknowledgement.
                if (isRequest) {
                    return  new ClientReport();
                } else {
                    PushNotification ret = new PushNotification();
                    ret.setRequireAck(true);
                    return ret;
                }
            case Command:
                return new PushCommand();
            default:
                break;
        }
        return null;
    }
}
