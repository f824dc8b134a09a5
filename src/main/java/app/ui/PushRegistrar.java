/*
 * Contract for registering a conversation, identified by UUID, with parameters, yielding a
 * Future2.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.content.Context;

import java.util.UUID;

public interface PushRegistrar {
    @NonNull
    Future2<Void> register(@NonNull Context context, @NonNull UUID conversationId, @NonNull RegisterParams params);
}
