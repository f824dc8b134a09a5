/*
 * Drives SearchMessageActivity, first for a one-to-one chat and then for a group. In the chat, a
 * keyword must yield two items with the hit at index 1. Five "lunch" hits yield five items until
 * the one at position 4 is clicked, and a keyword with no match hides the list and shows the empty
 * view. In the group part, the search is opened from ConversationInfoActivity and a hit is picked.
 * The search must then finish, and ConversationActivity must show the hit at position 0 with the
 * accent colour as its background.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qxda.shell.Shell;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationActivity;
import com.prilara.im.kit.conversation.ConversationInfoActivity;
import com.prilara.im.kit.search.SearchMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;

/** Searching a chat's messages: a keyword finds the message, one that matches nothing shows the empty result; a hit picked from a group's info screen opens the chat at it. */
@RunWith(RobolectricTestRunner.class)
public class SearchMessagesTest extends ImTestBase {
    /**
     * Exact 1000x4000 specs and bounds make a RecyclerView bind enough rows to read them by index.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 4000);
    }

    @Test
    public void keywordFindsMessageNoMatchShowsEmpty() {
        String bob = newUser("bob");
        Conversation withBob = new Conversation(Conversation.ConversationType.Single, bob);
        send(withBob, new TextMessageContent("meeting at noon"));
        send(withBob, new TextMessageContent("see you"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMessageActivity.class).putExtra("conversation", withBob);
        SearchMessageActivity activity = Robolectric.buildActivity(SearchMessageActivity.class, intent).setup().get();
        RecyclerView results = activity.findViewById(R.id.recyclerView);
        View empty = activity.findViewById(R.id.emptyView);

        activity.searchEditText.setText("meeting");
        // Results arrive after the text change, so the test waits for the adapter and both items.
        await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        layout(results);
        TextView content = results.getChildAt(1).findViewById(R.id.content_text_view);
        assertEquals("meeting at noon", content.getText().toString());

        // Five hits: three rows and the expand row, which then shows all five.
        for (int i = 0; i < 5; i++) {
            send(withBob, new TextMessageContent("lunch " + i));
        }
        activity.searchEditText.setText("lunch");
        // Five items before expanding; clicking position 4 raises the count to 6, one item more
        // than the five hits.
        await(() -> results.getAdapter().getItemCount() == 5);
        layout(results);
        results.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(6, results.getAdapter().getItemCount());

        activity.searchEditText.setText("nothing like it");
        // With no match, the empty view becomes visible and the list is set to GONE.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());

        // from a group's info screen, a hit picked: the search closes and the chat opens with its row highlighted
        String groupId;
        // The shared store is changed only while holding its lock.
        synchronized (server.store) {
            groupId = server.store.newGroup(me, "standup team", java.util.Arrays.asList(me, bob)).id;
        }
        // Waits until the client knows the group before sending to it.
        await(() -> chat.getGroupInfo(groupId, false) != null);
        send(new Conversation(Conversation.ConversationType.Group, groupId), new TextMessageContent("meeting at noon"));
        ConversationInfoActivity info = Robolectric.buildActivity(ConversationInfoActivity.class, new Intent().putExtra("group_id", groupId)).setup().get();
        Shell.touch(info.findViewById(R.id.searchMessageOptionItemView));
        Shell.idle();
        // The search is built from the intent the info screen started, so it runs as that screen
        // requested.
        activity = Robolectric.buildActivity(SearchMessageActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView hits = activity.findViewById(R.id.recyclerView);
        activity.searchEditText.setText("meeting");
        await(() -> hits.getAdapter() != null && hits.getAdapter().getItemCount() == 2);
        Shell.idle();
        ShadowChoreographer.setPaused(true); // frames as the clock goes, so the highlight is seen while it runs
        Shell.touch(hits.getChildAt(1));
        Shell.idle();
        // Picking a hit must finish the search, and its started intent then builds the chat.
        assertTrue(activity.isFinishing());
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Shell.idle();
        View row = chat.conversationFragment.messageList.getLayoutManager().findViewByPosition(0);
        assertEquals("meeting at noon", ((TextView) row.findViewById(R.id.contentTextView)).getText().toString());
        // The accent ColorDrawable is read while the highlight is still running, which the paused
        // choreographer allows.
        assertEquals(chat.getColor(R.color.accent), ((ColorDrawable) row.getBackground()).getColor());
    }
}
