package com.prilara.im.kit;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.ui.AppGlobals;
import app.ui.CallConfig;
import app.ui.EmojiKit;
import app.ui.UiKitConfig;
import cn.wildfirechat.remote.ChatManager;

/**
 * The chat UI kit's entry: init makes the IM client for the process and hands it to the app
 * (AppGlobals.chatManager), which then sets its server and connects; new messages post
 * notifications from then on, and calls ring (the call engine listens from here on); the emoji and sticker
 * panel reads its files through EmojiKit from here on.
 */
public class ChatUIKit {
    private static final ChatUIKit INSTANCE = new ChatUIKit();

    private Application application;
    private UiKitConfig config;

    public static ChatUIKit getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        application = app;
        AppGlobals.chatManager = ChatManager.init(app);
        CallConfig.getCallEngine();
        NotificationHelper.getInstance().init(app);
        EmojiKit.initWithLoader(app, (context, url, view) -> Glide.with(context).load(url).into(view));
    }

    public void setConfig(UiKitConfig config) {
        this.config = config;
    }

    public UiKitConfig getConfig() {
        return config;
    }

    /** Calls the user from the chat screen (audioOnly for a voice call); the call screen shows it. */
    public static void startSingleCall(Fragment fragment, String targetId, boolean audioOnly) {
        CallConfig.getCallEngine().startCall(fragment.requireContext(), targetId, audioOnly);
    }

    public Application getApplication() {
        return application;
    }
}
