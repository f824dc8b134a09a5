/*
 * Checks that the notification switches persist. One MessageNotifySettingActivity turns
 * new-message notifications off and hide-detail on, then is paused, stopped and destroyed. A
 * second instance must show those states, with silent still off, and the client's getters must
 * agree. resetSettings sets all three back to false afterwards.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.prilara.im.kit.R;
import com.prilara.im.kit.settings.MessageNotifySettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.wildfirechat.remote.ChatManager;

/** Notification settings: each switch keeps its state when the screen is opened again, and the IM client reads it. */
@RunWith(RobolectricTestRunner.class)
public class NotifySettingsTest extends ImTestBase {
    /** The IM client outlives a test, so its settings are set back for the tests after this one. */
    @After
    public void resetSettings() {
        chat.setNotifySetting(ChatManager.SETTING_NOTIFY_OFF, false);
        chat.setNotifySetting(ChatManager.SETTING_GLOBAL_SILENT, false);
        chat.setNotifySetting(ChatManager.SETTING_HIDE_DETAIL, false);
    }

    @Test
    public void switchesKeptAfterRestart() {
        ActivityController<MessageNotifySettingActivity> first = Robolectric.buildActivity(MessageNotifySettingActivity.class).setup();
        CompoundButton newMessage = first.get().findViewById(R.id.more_notify_new_message);
        // The switch starts checked because resetSettings leaves notify-off false after each
        // earlier test.
        assertTrue(newMessage.isChecked());
        newMessage.setChecked(false);
        ((CompoundButton) first.get().findViewById(R.id.more_notify_hide_detail)).setChecked(true);
        // The first screen is destroyed before the second is built, so the second cannot reuse its
        // views.
        first.pause().stop().destroy();

        // A fresh screen must read back the states set above.
        MessageNotifySettingActivity again = Robolectric.buildActivity(MessageNotifySettingActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.more_notify_new_message)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.more_notify_silent)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.more_notify_hide_detail)).isChecked());
        assertTrue(chat.isNotifyOff());
        assertTrue(chat.isHiddenNotificationDetail());
    }
}
