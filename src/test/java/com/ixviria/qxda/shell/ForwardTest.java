/*
 * Drives the forward picker under Robolectric with a message sent to heron, then checks where that
 * message ends up. One test types into the picker's search box and clicks the only result. The
 * other two go through openGroupListToForwardTo, which switches to the contacts tab and opens its
 * groups row. Each test waits with await, which drains the main looper and sleeps in turns until
 * its condition holds. The group's id reaches the contacts-tab test through the groupId field,
 * which the helper sets.
 */
package com.ixviria.qxda.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qxda.more.ImTestBase;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.forward.ForwardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ui.ContactListFragment;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;

/** The forward picker: a group found by its search, or picked from the contacts tab's group list, gets the message. */
@RunWith(RobolectricTestRunner.class)
public class ForwardTest extends ImTestBase {
    /**
     * Set by openGroupListToForwardTo and read later by the test that built the group; the search
     * test keeps a local of its own.
     */
    private String groupId;

    @Test
    public void groupFoundInThePickersSearchGetsTheMessage() {
        String heron = newUser("heron");
        String groupId;
        // Both store changes are made while holding the store's monitor, the lock the helper takes
        // too, so code locking the same store sees the friendship and the group together.
        synchronized (server.store) {
            server.store.makeFriends(me, heron);
            groupId = server.store.newGroup(me, "falcon team", Arrays.asList(me, heron)).id;
        }
        Conversation withHeron = new Conversation(Conversation.ConversationType.Single, heron);
        send(withHeron, new TextMessageContent("to pass on"));
        // The client must know the group before the picker opens, or a search for its name could
        // find nothing.
        await(() -> chat.getGroupInfo(groupId, false) != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardActivity.class);
        intent.putExtra("message", chat.getMessages(withHeron).get(0));
        ForwardActivity forward = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();
        EditText search = forward.findViewById(R.id.edit_text);
        search.requestFocus();
        // The group is named falcon team, so this query is expected to leave exactly one row,
        // which the wait below requires.
        search.setText("falcon");
        await(() -> forward.searchFragment != null && forward.searchFragment.getRecyclerView() != null
                && forward.searchFragment.getRecyclerView().getAdapter().getItemCount() == 1);
        RecyclerView results = forward.searchFragment.getRecyclerView();
        // Nothing draws frames here, so the list is measured and laid out by hand at 1000 by 2000
        // px; only then does it create row views, so that child 0 exists to click.
        results.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1000, 2000);
        results.getChildAt(0).performClick();

        // Choosing a target closes the picker straight away; the message reaches the group
        // asynchronously, hence the wait below.
        assertTrue(forward.isFinishing());
        Conversation group = new Conversation(Conversation.ConversationType.Group, groupId);
        await(() -> chat.getMessages(group).size() == 1);
        assertEquals("to pass on", chat.getMessages(group).get(0).digest());
    }

    @Test
    public void groupPickedFromTheContactsTabGetsTheMessage() {
        ForwardActivity forward = openGroupListToForwardTo();
        await(() -> forward.groupSelectFragment != null && forward.groupSelectFragment.adapter != null
                && forward.groupSelectFragment.adapter.getItemCount() == 1);
        assertEquals(forward.getString(R.string.select_group), forward.tvTitle.getText().toString());
        RecyclerView groups = forward.groupSelectFragment.groupList;
        // A measure spec of 0 is UNSPECIFIED with size 0; the fixed layout bounds that follow
        // still give the rows room to be created.
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(forward.isFinishing());
        Conversation group = new Conversation(Conversation.ConversationType.Group, groupId);
        await(() -> chat.getMessages(group).size() == 1);
        assertEquals("to pass on", chat.getMessages(group).get(0).digest());
    }

    @Test
    public void backFromTheSearchBoxKeepsTheGroupListOpen() {
        ForwardActivity forward = openGroupListToForwardTo();
        await(() -> forward.groupSelectFragment != null && forward.groupSelectFragment.isResumed());

        EditText search = forward.findViewById(R.id.edit_text);
        search.requestFocus();
        await(() -> forward.searchFragment != null && forward.searchFragment.isResumed());
        // The search box has focus and its fragment is resumed, so this back press should close
        // the search only; idling then runs the fragment changes it causes.
        forward.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // back leaves the search only: the group list stays open
        assertTrue(forward.groupSelectFragment.isResumed());
        assertEquals(forward.getString(R.string.select_group), forward.tvTitle.getText().toString());
    }

    /** A message to heron is forwarded from the picker's contacts tab; its groups row opens the group list. */
    private ForwardActivity openGroupListToForwardTo() {
        String heron = newUser("heron");
        synchronized (server.store) {
            server.store.makeFriends(me, heron);
            groupId = server.store.newGroup(me, "falcon team", Arrays.asList(me, heron)).id;
        }
        Conversation withHeron = new Conversation(Conversation.ConversationType.Single, heron);
        send(withHeron, new TextMessageContent("to pass on"));
        // Waits for the friendship as well as the group, so the client knows both before the
        // contacts tab loads.
        await(() -> chat.getGroupInfo(groupId, false) != null && chat.isMyFriend(heron));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardActivity.class);
        intent.putExtra("message", chat.getMessages(withHeron).get(0));
        ForwardActivity forward = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();
        // Tab 1 is switched to without scrolling; the loop below looks for its contacts fragment.
        forward.viewPager.setCurrentItem(1, false);
        // A one-element array, because the lambda cannot assign a local; the loop keeps the last
        // ContactListFragment that has a view.
        ContactListFragment[] contacts = new ContactListFragment[1];
        await(() -> {
            for (Fragment f : forward.getSupportFragmentManager().getFragments()) {
                if (f instanceof ContactListFragment && f.getView() != null) {
                    contacts[0] = (ContactListFragment) f;
                }
            }
            return contacts[0] != null && contacts[0].presenter.getCount() == 1;
        });
        RecyclerView rows = contacts[0].recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // picking for a forward, the groups row is the only header
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return forward;
    }

    /**
     * Polls the condition every 20 ms for up to 20 s and fails with timed out after that. Between
     * polls it runs the main-looper tasks that are due now, but unlike Shell.waitFor it does not
     * move the clock on for delayed posts.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
