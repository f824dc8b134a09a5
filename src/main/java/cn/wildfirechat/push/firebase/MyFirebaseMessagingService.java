/*
 * Connects the app to Firebase Cloud Messaging: incoming push messages are only logged, and each
 * new token is registered with the chat manager as the device token for the Google channel.
 */
package cn.wildfirechat.push.firebase;

import android.util.Log;

import androidx.annotation.NonNull;

import cn.wildfirechat.push.PushType;
import cn.wildfirechat.remote.ChatManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Log.d("FCM", "receiveMessage");

    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        // The channel is sent as the enum ordinal, so reordering the PushType.PushChannel
        // constants changes the number sent.
        ChatManager.getInstance().setDeviceToken(token, PushType.PushChannel.Google.ordinal());
    }
}
