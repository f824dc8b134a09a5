package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.ixviria.qxda.my.utils.ClearHistoryHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.PreferenceStore;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;

/** Timed clearing: once the chosen interval has passed, the work clears the conversations' messages. */
@RunWith(RobolectricTestRunner.class)
public class TimedClearingTest extends ImTestBase {
    @Test
    public void dueClearingEmptiesTheConversations() {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager.initialize(context, new Configuration.Builder().build());
        Conversation withBob = new Conversation(Conversation.ConversationType.Single, newUser("bob"));
        send(withBob, new TextMessageContent("to be cleared"));
        assertEquals(1, chat.getMessages(withBob).size());

        // Daily clearing, chosen two days ago: due, so the work runs and the chat is emptied.
        PreferenceStore.get().putString("key_timing_clear_interval", "{\"timeIndex\":1,\"timeType\":\"day\",\"timeTypeCode\":1}");
        PreferenceStore.get().putLong("key_timing_clear_TIME", System.currentTimeMillis() - 2 * 86400000L);
        ClearHistoryHelper.INSTANCE.scheduleTimingClear(context);
        await(() -> chat.getMessages(withBob).isEmpty());
    }
}
