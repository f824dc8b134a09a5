package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.shell.Shell;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationActivity;
import com.prilara.im.kit.conversation.file.receive.ReceiveFileActivity;
import com.prilara.im.kit.search.SearchPortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;

/**
 * The search box of the main screen: a keyword finds a contact, a group and a message; a file's name shows its rows
 * under the search box on the default screen, and a tap on the file row opens the file screen; no match shows the
 * empty result; a message picked closes the search and opens its chat at it, highlighted (from the list the chat opens at its end).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPortalTest extends ImTestBase {
    @Test
    public void keywordFindsContactGroupMessageAndFile() throws Exception {
        String bob = newUser("falcon");
        String groupId;
        synchronized (server.store) {
            server.store.makeFriends(me, bob);
            groupId = server.store.newGroup(me, "falcon team", Arrays.asList(me, bob)).id;
        }
        send(new Conversation(Conversation.ConversationType.Single, bob), new TextMessageContent("falcon at noon"));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "falcon-plan.txt");
        Files.write(file.toPath(), "plan".getBytes(StandardCharsets.UTF_8));
        send(new Conversation(Conversation.ConversationType.Single, bob), new FileMessageContent(file.getPath()));
        for (int i = 3; i <= 31; i++) {
            send(new Conversation(Conversation.ConversationType.Single, bob), new TextMessageContent(i == 3 ? "kumquat jam" : "text " + i));
        }
        await(() -> chat.getGroupInfo(groupId, false) != null && !chat.searchFriends("falcon").isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shell.idle();
        Shell.touch(main.findViewById(R.id.main_search));
        Shell.idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchPortalActivity.class.getName(), started.getComponent().getClassName());
        SearchPortalActivity search = Robolectric.buildActivity(SearchPortalActivity.class, started).setup().get();
        RecyclerView results = search.findViewById(R.id.recyclerView);

        search.searchEditText.setText("falcon");
        // four sections, each a title and its rows: the file message is found among the messages too
        await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 9);
        results.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1000, 6000);
        List<String> rows = new ArrayList<>();
        for (int id : new int[]{R.id.title_text, R.id.nameTextView, R.id.content_text_view, R.id.file_record_name}) {
            for (int i = 0; i < results.getChildCount(); i++) {
                TextView text = results.getChildAt(i).findViewById(id);
                if (text != null) {
                    rows.add(text.getText().toString());
                }
            }
        }
        assertEquals(5, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("falcon "));
        assertEquals("falcon team", rows.get(1));
        assertTrue(rows.toString(), rows.contains("falcon at noon"));
        assertEquals("falcon-plan.txt", rows.get(4));

        // the file's name alone: its message and its file, each under a title, right under the search box, on screen
        search.searchEditText.setText("plan");
        await(() -> results.getAdapter().getItemCount() == 4);
        Shell.idle();
        int[] box = new int[2];
        search.searchEditText.getLocationInWindow(box);
        int window = search.getWindow().getDecorView().getHeight();
        assertEquals(4, results.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = results.getChildAt(i);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            assertTrue(i + ": " + at[1] + "+" + row.getHeight() + " of " + window, row.isShown() && row.getHeight() > 0
                    && at[1] >= box[1] + search.searchEditText.getHeight() && at[1] + row.getHeight() <= window);
        }
        View fileRow = results.getChildAt(3);
        assertEquals("falcon-plan.txt", ((TextView) fileRow.findViewById(R.id.file_record_name)).getText().toString());
        Shell.touch(fileRow);
        Shell.idle();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ReceiveFileActivity.class.getName(), opened.getComponent().getClassName());
        ReceiveFileActivity fileScreen = Robolectric.buildActivity(ReceiveFileActivity.class, opened).setup().get();
        assertEquals("falcon-plan.txt", ((TextView) fileScreen.findViewById(R.id.size_view)).getText().toString());

        search.searchEditText.setText("nothing like it");
        View empty = search.findViewById(R.id.emptyView);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());

        // a message picked: the search closes, the chat opens at it, its row highlighted; from the list the chat opens at its end
        search.searchEditText.setText("kumquat");
        await(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() == 2);
        Shell.idle();
        ShadowChoreographer.setPaused(true); // frames as the clock goes, so the highlight is seen while it runs
        Shell.touch(results.getChildAt(1));
        Shell.idle();
        assertTrue(search.isFinishing());
        RecyclerView chatList = Robolectric.buildActivity(ConversationActivity.class, shadowOf(search).getNextStartedActivity()).setup().get().conversationFragment.messageList;
        Shell.idle();
        View row = chatList.getLayoutManager().findViewByPosition(2);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        assertTrue(at[1] + " of " + window, row.isShown() && at[1] >= 0 && at[1] + row.getHeight() <= window);
        assertEquals("kumquat jam", ((TextView) row.findViewById(R.id.contentTextView)).getText().toString());
        assertEquals(main.getColor(R.color.accent), ((ColorDrawable) row.getBackground()).getColor());
        RecyclerView conversations = main.tabs[0].requireView().findViewById(R.id.recyclerView);
        Shell.touch(conversations.getChildAt(0));
        Shell.idle();
        chatList = Robolectric.buildActivity(ConversationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().conversationFragment.messageList;
        Shell.idle();
        assertEquals(30, ((LinearLayoutManager) chatList.getLayoutManager()).findLastCompletelyVisibleItemPosition());
    }
}
