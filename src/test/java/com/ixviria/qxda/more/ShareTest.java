/*
 * Checks that a message shared to a recent conversation arrives there, followed by the note typed
 * in the confirm prompt. The signed-in user gets two friends and sends one message to each. The
 * share screen is opened for the first conversation's message from a bare host activity, and then
 * built from the intent that start() fired. The list is laid out by hand so its rows exist, the
 * ibis row is clicked, and the prompt is filled in and confirmed.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.mm.share.ShareDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;

/** The share dialog of a message: a recent conversation picked and confirmed gets the message, then the note. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends ImTestBase {
    @Test
    public void pickedConversationGetsTheMessageAndTheNote() {
        String heron = newUser("heron");
        String ibis = newUser("ibis");
        // Both friendships are made under the store's lock, the same monitor these tests take
        // whenever they change the store.
        synchronized (server.store) {
            server.store.makeFriends(me, heron);
            server.store.makeFriends(me, ibis);
        }
        Conversation withHeron = new Conversation(Conversation.ConversationType.Single, heron);
        Conversation withIbis = new Conversation(Conversation.ConversationType.Single, ibis);
        send(withHeron, new TextMessageContent("to pass on"));
        send(withIbis, new TextMessageContent("hello"));

        // A plain activity is enough as the context start() launches from; under Robolectric the
        // launch is only recorded.
        Activity chatScreen = Robolectric.buildActivity(Activity.class).setup().get();
        // a copy, as the intent's parcel gives it
        Message message = new Message(chat.getMessages(withHeron).get(0));
        ShareDialogActivity.Companion.start(chatScreen, message, ShareDialogActivity.PageType.PREVIEW);
        // The recorded intent carries the message extra, so building the share screen from it runs
        // the screen as a real launch would.
        Intent started = shadowOf(chatScreen).getNextStartedActivity();
        ShareDialogActivity share = Robolectric.buildActivity(ShareDialogActivity.class, started).setup().get();
        RecyclerView list = share.findViewById(R.id.share_list);
        // The list fills asynchronously; two rows means both recent conversations, heron and ibis,
        // are loaded.
        await(() -> list.getAdapter().getItemCount() == 2);
        // Robolectric lays nothing out by itself; without measure and layout the RecyclerView has
        // no child views and getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        // Row order is not relied on: only the row whose name starts with ibis is clicked.
        for (int i = 0; i < 2; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.nameTextView);
            if (name.getText().toString().startsWith("ibis")) {
                list.getChildAt(i).performClick();
            }
        }
        // The row click shows the prompt, which is the most recent dialog.
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.editText)).setText("see this");
        prompt.findViewById(R.id.confirm_button).performClick();

        // Three messages: the one sent earlier, the forwarded text, then the note, so the share
        // goes out before the note.
        await(() -> chat.getMessages(withIbis).size() == 3);
        List<Message> messages = chat.getMessages(withIbis);
        assertEquals("to pass on", messages.get(1).digest());
        assertEquals("see this", messages.get(2).digest());
        // After sending, the share screen finishes itself.
        assertTrue(share.isFinishing());
    }
}
