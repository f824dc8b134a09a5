/*
 * Forwards push-message operations to two static callbacks, listener and handler, which every
 * caller shares and which have to be assigned before use. Most methods check the callback they
 * need and their key argument for null. When a check fails, the method only logs at debug level
 * and returns a default (null for maps, false for booleans), so a missing callback silently drops
 * the call. dispatchEvent differs: it logs an error when listener is missing, and it does not
 * check the container.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

/**
 * 消息分发与转发
 */
public class MessageRelay {

    /**
     * Serves buildParams, onMessage, onEvent, sendBytes and judgeMessage; handler serves the clear
     * and receive operations.
     */
    public static MessageListener listener;
    public static MessageHandler handler;

    public static Map<String, String> collectParams(final Context context, final PushActionContainer actionContainer) {
        // Stays null when listener or actionContainer is null, so callers must handle a null map.
        Map<String, String> result = null;
        if (null != listener && actionContainer != null) {
            result = listener.buildParams(context, actionContainer);
        } else {
            Logger2.logDebug("pepa listener or container is null");
        }
        return result;
    }

    public static void handleMessage(final Context context, final PushActionContainer actionContainer) {
        if (null != listener && actionContainer != null) {
            listener.onMessage(context, actionContainer);
        } else {
            Logger2.logDebug("handle msg wrong");
        }
    }

    public static void dispatchEvent(final Context context, final PushActionContainer container, final ClientReport report) {
        if (null == listener) {
            Logger2.logError("The Listener of EventProcessor must be set. Please check extension plugin initialization.");
            return;
        }

        // container and report are passed on even when they are null.
        listener.onEvent(context, container, report);
    }

    public static void clearMessageById(final String cachedContent) {
        if (null != handler && null != cachedContent) {
            handler.clearMessageById(cachedContent);
        } else {
            Logger2.logDebug("pepa clearMessage is null");
        }
    }

    public static void clearMessage(final PushActionContainer container) {
        if (null != handler && null != container) {
            handler.clearMessage(container);
        } else {
            Logger2.logDebug("pepa clearMessage is null");
        }
    }

    public static void sendMessage(String cachePrefix, byte[] cacheBArray, long timeToLive) {
        // Only the byte array is checked, so cachePrefix may reach sendBytes as null.
        if (null != listener && cacheBArray != null) {
            listener.sendBytes(cachePrefix, cacheBArray, timeToLive);
        } else {
            Logger2.logDebug("handle send msg wrong");
        }
    }

    public static boolean judgeMessage(Context context, PushActionContainer container, boolean flag) {
        // A failed check also returns false, which cannot be told apart from a listener that
        // returned false.
        boolean result = false;
        if (null != listener && container != null) {
            result = listener.judgeMessage(context, container, flag);
        } else {
            Logger2.logDebug("pepa judement listener or container is null");
        }
        return result;
    }

    public static boolean handleReceiveMessage(PushActionContainer container) {
        boolean result = false;
        if (null != handler && container != null) {
            result = handler.handleReceivedMessage(container);
        } else {
            Logger2.logDebug("pepa handleReceiveMessage is null");
        }
        return result;
    }


    public interface MessageListener {
        /**
         * 收集并构建请求参数
         */
        Map<String, String> buildParams(final Context context, final PushActionContainer actionContainer);


        /**
         * 处理推送消息
         */
        void onMessage(final Context context, final PushActionContainer container);

        /**
         * 处理客户端埋点事件
         */
        void onEvent(final Context context, PushActionContainer container, ClientReport report);

        /**
         * 发送消息相关
         */
        void sendBytes(String cachePrefix, byte[] cacheBArray, long timeToLive);


        boolean judgeMessage(Context context, PushActionContainer container, boolean flag);

    }

    public interface MessageHandler {
        void clearMessageById(final String cachedContent);

        void clearMessage(final PushActionContainer container);

        boolean handleReceivedMessage(final PushActionContainer container);

    }
}
