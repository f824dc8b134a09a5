package com.prilara.im.kit.settings;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;

import cn.wildfirechat.remote.ChatManager;

/**
 * The me tab's notification settings: new-message notifications, do not disturb and hiding the message text,
 * each kept by the IM client and read by the message notifications.
 */
public class MessageNotifySettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_notify_settings);
        ChatManager chat = ChatManager.Instance();
        bind(R.id.more_notify_new_message, !chat.isNotifyOff(), ChatManager.SETTING_NOTIFY_OFF, true);
        bind(R.id.more_notify_silent, chat.isGlobalSilent(), ChatManager.SETTING_GLOBAL_SILENT, false);
        bind(R.id.more_notify_hide_detail, chat.isHiddenNotificationDetail(), ChatManager.SETTING_HIDE_DETAIL, false);
    }

    /** Shows the setting and keeps each change; inverted when the switch is on for a setting that is off. */
    private void bind(int id, boolean checked, String key, boolean inverted) {
        CompoundButton view = findViewById(id);
        view.setChecked(checked);
        view.setOnCheckedChangeListener((button, isChecked) -> ChatManager.Instance().setNotifySetting(key, isChecked != inverted));
    }
}
