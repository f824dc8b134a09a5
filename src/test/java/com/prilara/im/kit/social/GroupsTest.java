/*
 * Drives the group screens of the chat kit under Robolectric and checks that each change reaches
 * the other member. Most tests start with createGroup, where Alice makes a group with Bob picked
 * from her friends, and then sign in as Alice or Bob. Screens are built one at a time from the
 * intents their clicks record. The helpers check, tap, find, showsText and started locate rows,
 * views and started screens in the built trees. Group changes come back later through chat, so
 * tests wait with await on chat or view state, and edits to the store are made while holding its
 * lock.
 */
package com.prilara.im.kit.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.shell.Shell;

import com.prilara.im.kit.conversation.ConversationActivity;
import com.prilara.im.kit.conversation.ConversationFragment;
import com.prilara.im.kit.conversation.ConversationInfoActivity;
import com.prilara.im.kit.group.AddGroupMemberActivity;
import app.ui.UserItem;
import cn.wildfirechat.remote.ChatManager;
import com.prilara.im.kit.group.GroupListActivity;
import com.prilara.im.kit.group.RemoveGroupMemberActivity;
import com.prilara.im.kit.group.SetGroupAnnouncementActivity;
import com.prilara.im.kit.group.SetGroupRemarkActivity;
import com.prilara.im.kit.group.SetGroupNameActivity;
import com.prilara.im.kit.group.manage.GroupManageActivity;
import com.prilara.im.kit.group.manage.GroupManagerListActivity;
import com.prilara.im.kit.group.manage.MuteGroupMemberActivity;
import org.robolectric.shadows.ShadowDialog;

import com.prilara.im.kit.group.GroupMemberListActivity;
import com.prilara.im.kit.group.GroupMemberMessageHistoryActivity;
import com.prilara.im.kit.user.UserInfoActivity;
import com.prilara.im.kit.group.manage.GroupMemberPermissionActivity;
import com.prilara.im.kit.group.manage.GroupMemberPermissionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.stream.Collectors;

import app.ui.ConversationListFragment;
import app.ui.GroupMuteFragment;
import app.ui.GroupSettingsFragment;
import app.ui.GroupViewModel;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest extends SocialTestBase {

    /** Alice creates a group with Bob, picked from her friends; returns its id. */
    private String createGroup() {
        synchronized (store) {
            store.makeFriends(Store.ALICE_ID, Store.BOB_ID);
        }
        signIn(Store.ALICE_ID);
        // Alice must be signed in before the picker is built, since the picker lists her friends.
        AddGroupMemberActivity pick = Robolectric.buildActivity(AddGroupMemberActivity.class).setup().get();
        check(pick, Store.BOB_ID);
        pick.submit(pick.picked());
        await(pick::isFinishing);
        // A one-element array lets the lambda write to it. It ends up holding the id of the last
        // group the store iterates, which is the new group when the store held no other.
        String[] id = new String[1];
        synchronized (store) {
            store.groups.values().forEach(g -> id[0] = g.id);
        }
        return id[0];
    }

    /**
     * A group counts as listed only once the content view is visible, so a list still loading
     * reads as not listed and await keeps polling. Groups are then matched by target id.
     */
    private boolean listed(GroupListActivity list, String groupId) {
        if (list.fragment.contentView.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        for (GroupInfo g : list.fragment.groups) {
            if (g.target.equals(groupId)) {
                return true;
            }
        }
        return false;
    }

    private GroupListActivity groupList() {
        GroupListActivity list = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        return list;
    }

    /**
     * The info screen takes only the group id, under the group_id extra.
     */
    private ConversationInfoActivity info(String groupId) {
        return Robolectric.buildActivity(ConversationInfoActivity.class, new Intent().putExtra("group_id", groupId)).setup().get();
    }

    /**
     * Both members see the group in their group lists, and chat reports two members, Alice and
     * Bob.
     */
    @Test
    public void groupCreatedWithTheOtherShowsInBothLists() {
        String groupId = createGroup();
        GroupListActivity mine = groupList();
        await(() -> listed(mine, groupId));
        signIn(Store.BOB_ID);
        GroupListActivity his = groupList();
        await(() -> listed(his, groupId));
        assertEquals(2, chat.getGroupMembers(groupId, false).size());
    }

    /**
     * A group is created from the list's own button. The list is stopped while the picker is open
     * and restarted after it, and on resume it must show the new group in both its fragment and
     * its adapter.
     */
    @Test
    public void groupCreatedFromTheListShowsInItOnGoingBack() {
        synchronized (store) {
            store.makeFriends(Store.ALICE_ID, Store.BOB_ID);
        }
        signIn(Store.ALICE_ID);
        org.robolectric.android.controller.ActivityController<GroupListActivity> list = Robolectric.buildActivity(GroupListActivity.class).setup();
        await(() -> list.get().fragment.contentView.getVisibility() == android.view.View.VISIBLE);
        // The first Button found depth first under the content view is taken as the create button.
        find(list.get().findViewById(android.R.id.content), android.widget.Button.class).performClick();
        AddGroupMemberActivity pick = Robolectric.buildActivity(AddGroupMemberActivity.class, Shadows.shadowOf(list.get()).getNextStartedActivity()).setup().get();
        // Pausing and stopping the list mirrors it going behind the picker, so the restart and
        // resume below exercise its refresh on return.
        list.pause().stop();
        check(pick, Store.BOB_ID);
        pick.submit(pick.picked());
        await(pick::isFinishing);
        // The finished picker starts the new group's conversation, and that conversation's target
        // is the new group id.
        Conversation chatOfTheGroup = Shadows.shadowOf(pick).getNextStartedActivity().getParcelableExtra("conversation");
        list.restart().resume();
        await(() -> listed(list.get(), chatOfTheGroup.target)
                && list.get().fragment.adapter.groups.stream().anyMatch(g -> g.target.equals(chatOfTheGroup.target)));
    }

    /**
     * True once any text message in the chat's adapter has exactly this content; messages of other
     * kinds are skipped.
     */
    private boolean shows(ConversationFragment chatScreen, String text) {
        for (Message m : chatScreen.adapter.getMessages()) {
            if (m.content instanceof TextMessageContent && text.equals(((TextMessageContent) m.content).content)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the conversation screen for a Group-type conversation with this id and returns its
     * fragment.
     */
    private ConversationFragment groupChat(String groupId) {
        return Robolectric.buildActivity(ConversationActivity.class, new Intent().putExtra("conversation",
                new Conversation(Conversation.ConversationType.Group, groupId, 0))).setup().get().conversationFragment;
    }

    /**
     * Alice sends a message, and the info button starts the info screen with the group id. Bob
     * sees her message and replies, and Alice sees the reply in a freshly built chat.
     */
    @Test
    public void bothExchangeMessagesInTheGroupAndTheChatOpensItsInfo() {
        String groupId = createGroup();
        ConversationFragment mine = groupChat(groupId);
        mine.input.messageEdit.setText("hello team");
        mine.input.sendButton.performClick();
        mine.requireView().findViewById(com.prilara.im.kit.R.id.conversation_info).performClick();
        Intent started = Shadows.shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(ConversationInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(groupId, started.getStringExtra("group_id"));

        signIn(Store.BOB_ID);
        ConversationFragment his = groupChat(groupId);
        await(() -> shows(his, "hello team"));
        his.input.messageEdit.setText("hello alice");
        his.input.sendButton.performClick();
        signIn(Store.ALICE_ID);
        ConversationFragment again = groupChat(groupId);
        await(() -> shows(again, "hello alice"));
    }

    /**
     * An empty group name keeps the rename screen open; a real one is saved and seen by Bob.
     */
    @Test
    public void renameShowsToTheOtherAndAnEmptyNameIsRefused() {
        String groupId = createGroup();
        // The group info must reach chat before it can be put into the intent.
        await(() -> chat.getGroupInfo(groupId, false) != null);
        SetGroupNameActivity rename = Robolectric.buildActivity(SetGroupNameActivity.class,
                new Intent().putExtra("groupInfo", chat.getGroupInfo(groupId, false))).setup().get();
        rename.save("");
        assertFalse(rename.isFinishing());
        rename.save("Project team");
        await(rename::isFinishing);
        signIn(Store.BOB_ID);
        assertEquals("Project team", chat.getGroupInfo(groupId, false).name);
    }

    /**
     * Bob is muted and then the whole group. From Bob's side the group's mute reads 1 and his
     * member type is Muted.
     */
    @Test
    public void muteAMemberAndMuteAllShowToTheOther() {
        String groupId = createGroup();
        await(() -> chat.getGroupInfo(groupId, false) != null);
        // The same intent with the group info is reused for the mute screen and the manage screen.
        Intent intent = new Intent().putExtra("groupInfo", chat.getGroupInfo(groupId, false));
        MuteGroupMemberActivity mute = Robolectric.buildActivity(MuteGroupMemberActivity.class, intent).setup().get();
        tap(mute, Store.BOB_ID);
        mute.submit();
        await(mute::isFinishing);
        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class, intent).setup().get();
        manage.muteAll(true);
        await(() -> chat.getGroupInfo(groupId, false).mute == 1);
        signIn(Store.BOB_ID);
        assertEquals(1, chat.getGroupInfo(groupId, false).mute);
        assertEquals(GroupMember.GroupMemberType.Muted, chat.getGroupMember(groupId, Store.BOB_ID).type);
    }

    /**
     * Walks the manage screen's muted list. Bob is muted through the picker, then unmuted from his
     * row's menu. After the whole group is muted, the same container lists allowed members, and
     * Bob is added there and seen by himself as Allowed.
     */
    @Test
    public void manageScreenListsTheMutedMembersPicksMoreUnmutesAndAllowsInAMutedGroup() {
        String groupId = createGroup();
        await(() -> chat.getGroupInfo(groupId, false) != null);
        Intent intent = new Intent().putExtra("groupInfo", chat.getGroupInfo(groupId, false));
        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class, intent).setup().get();
        GroupMuteFragment muted = (GroupMuteFragment) manage.getSupportFragmentManager().findFragmentById(manage.mutedContainer);
        // With nobody muted the list has one row, and clicking it starts the member picker.
        await(() -> muted.recyclerView.getChildCount() == 1);
        muted.recyclerView.getChildAt(0).performClick();
        MuteGroupMemberActivity pick = Robolectric.buildActivity(MuteGroupMemberActivity.class,
                Shadows.shadowOf(manage).getNextStartedActivity()).setup().get();
        tap(pick, Store.BOB_ID);
        pick.submit();
        // With Bob muted the adapter holds one user and the list two rows, so his row is at index
        // 1.
        await(() -> muted.adapter.getUserItems().size() == 1 && muted.recyclerView.getChildCount() == 2);

        muted.recyclerView.getChildAt(1).performClick();
        android.widget.ListView menu = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The first menu entry is taken as unmute; the check after it requires Bob to be back to
        // Normal.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        await(() -> muted.adapter.getUserItems().isEmpty());
        assertEquals(GroupMember.GroupMemberType.Normal, chat.getGroupMember(groupId, Store.BOB_ID).type);

        manage.muteAll(true);
        // The fragment in mutedContainer is looked up again on each poll and once more below, so
        // the test follows whichever fragment the container holds after the group is muted.
        await(() -> ((GroupMuteFragment) manage.getSupportFragmentManager().findFragmentById(manage.mutedContainer)).groupMuted);
        GroupMuteFragment allowed = (GroupMuteFragment) manage.getSupportFragmentManager().findFragmentById(manage.mutedContainer);
        await(() -> allowed.recyclerView.getChildCount() == 1);
        allowed.recyclerView.getChildAt(0).performClick();
        pick = Robolectric.buildActivity(MuteGroupMemberActivity.class, Shadows.shadowOf(manage).getNextStartedActivity()).setup().get();
        tap(pick, Store.BOB_ID);
        pick.submit();
        await(() -> allowed.adapter.getUserItems().size() == 1);
        signIn(Store.BOB_ID);
        assertEquals(GroupMember.GroupMemberType.Allowed, chat.getGroupMember(groupId, Store.BOB_ID).type);
    }

    /** Taps the user's row in the picker's list. */
    private static void check(AddGroupMemberActivity pick, String uid) {
        androidx.recyclerview.widget.RecyclerView list = pick.fragment.requireView().findViewById(com.prilara.im.kit.R.id.recycler_view);
        // Rows are matched on their shown text, the user's display name from ChatManager, and
        // every matching row is clicked. Each child is cast to TextView, and only laid-out
        // children are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView row = (android.widget.TextView) list.getChildAt(i);
            if (row.getText().toString().equals(UserItem.displayName(ChatManager.Instance().getUserInfo(uid, false)))) {
                row.performClick();
            }
        }
    }

    /** Taps the member's row in a member picker. */
    private static void tap(com.prilara.im.kit.group.MemberPickActivity pick, String uid) {
        // Member i is clicked through child i of the list, so the children must line up with the
        // view model's members from the first one.
        androidx.recyclerview.widget.RecyclerView list = ((app.ui.MemberSelectFragments) pick.getSupportFragmentManager()
                .findFragmentById(com.prilara.im.kit.R.id.fragmentContainer)).recyclerView;
        for (int i = 0; i < pick.viewModel.members.size(); i++) {
            if (pick.viewModel.members.get(i).getUserInfo().uid.equals(uid)) {
                list.getChildAt(i).performClick();
            }
        }
    }

    private static android.widget.ListView findList(android.view.View view) {
        return find(view, android.widget.ListView.class);
    }

    /**
     * Searches depth first for the first view of the given type, the view itself first. Returns
     * null when there is none under it.
     */
    private static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Quits the group (or, for the owner, dismisses it) from its settings, confirming the dialog. */
    private void quitFromSettings(String groupId) {
        // The latest dialog is taken as the exit confirmation, so the exit click must be the last
        // thing that opened a dialog.
        GroupSettingsFragment settings = info(groupId).fragment;
        settings.exitButton.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Alice sets an announcement, makes Bob a manager and sets a remark, and Bob then sees all
     * three. One intent with the group info serves every screen.
     */
    @Test
    public void announcementRemarkAndManagerShowToTheOther() {
        String groupId = createGroup();
        await(() -> chat.getGroupInfo(groupId, false) != null);
        Intent intent = new Intent().putExtra("groupInfo", chat.getGroupInfo(groupId, false));
        SetGroupAnnouncementActivity announce = Robolectric.buildActivity(SetGroupAnnouncementActivity.class, intent).setup().get();
        announce.save("Standup at nine");
        await(announce::isFinishing);
        GroupManagerListActivity managers = Robolectric.buildActivity(GroupManagerListActivity.class, intent).setup().get();
        tap(managers, Store.BOB_ID);
        managers.submit();
        await(managers::isFinishing);
        SetGroupRemarkActivity remark = Robolectric.buildActivity(SetGroupRemarkActivity.class, intent).setup().get();
        remark.save("Day team");
        await(remark::isFinishing);
        signIn(Store.BOB_ID);
        assertEquals("Standup at nine", GroupViewModel.getAnnouncement(chat.getGroupInfo(groupId, false)));
        assertEquals("Day team", chat.getGroupInfo(groupId, false).remark);
        assertEquals(GroupMember.GroupMemberType.Manager, chat.getGroupMember(groupId, Store.BOB_ID).type);
    }

    /**
     * Removing Bob makes the group vanish for him and puts him back among the add picker's
     * candidates. Adding him again restores his membership.
     */
    @Test
    public void removedMemberLosesTheGroupAndGetsItBackWhenAdded() {
        String groupId = createGroup();
        await(() -> chat.getGroupInfo(groupId, false) != null);
        Intent intent = new Intent().putExtra("groupInfo", chat.getGroupInfo(groupId, false));
        RemoveGroupMemberActivity remove = Robolectric.buildActivity(RemoveGroupMemberActivity.class, intent).setup().get();
        tap(remove, Store.BOB_ID);
        remove.submit();
        await(remove::isFinishing);
        AddGroupMemberActivity add = Robolectric.buildActivity(AddGroupMemberActivity.class, intent).setup().get();
        // Once Bob is no longer a member, he is expected first among the picker's contacts.
        assertEquals(Store.BOB_ID, add.pickViewModel.contactsLiveData().getValue().get(0).getUserInfo().uid);
        signIn(Store.BOB_ID);
        assertNull(chat.getGroupInfo(groupId, false));
        signIn(Store.ALICE_ID);
        // A new picker is built after signing back in as Alice; the first one was built before the
        // switch to Bob.
        add = Robolectric.buildActivity(AddGroupMemberActivity.class, intent).setup().get();
        check(add, Store.BOB_ID);
        add.submit(add.picked());
        AddGroupMemberActivity adding = add;
        await(adding::isFinishing);
        signIn(Store.BOB_ID);
        assertNotNull(chat.getGroupMember(groupId, Store.BOB_ID));
    }

    /**
     * The owner's grid has four cells: two members, then add and remove. Clicking index 3 starts
     * the remove screen, while Bob, who is not the owner, gets three cells.
     */
    @Test
    public void memberGridOffersAddingToEveryoneAndRemovingToTheOwner() {
        String groupId = createGroup();
        ConversationInfoActivity mine = info(groupId);
        androidx.recyclerview.widget.RecyclerView grid = mine.fragment.memberGrid;
        assertEquals(4, grid.getAdapter().getItemCount()); // two members, add, remove
        // Layout is needed before the grid has view holders.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(RemoveGroupMemberActivity.class.getName(), Shadows.shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        signIn(Store.BOB_ID);
        assertEquals(3, info(groupId).fragment.memberGrid.getAdapter().getItemCount()); // two members, add
    }

    /**
     * Bob sets his alias in the group through the settings dialog, and Alice then gets it as his
     * display name there.
     */
    @Test
    public void myAliasShowsToTheOther() {
        String groupId = createGroup();
        signIn(Store.BOB_ID);
        GroupSettingsFragment settings = info(groupId).fragment;
        settings.aliasItem.performClick();
        app.ui.AppDialog dialog = (app.ui.AppDialog) ShadowDialog.getLatestDialog();
        // The first EditText in the dialog takes the alias.
        find(dialog.getWindow().getDecorView(), android.widget.EditText.class).setText("Bob of the team");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Bob of the team".equals(chat.getGroupMember(groupId, Store.BOB_ID).alias));
        signIn(Store.ALICE_ID);
        assertEquals("Bob of the team", chat.getGroupMemberDisplayName(groupId, Store.BOB_ID));
    }

    /**
     * Bob quits, so the group leaves his list but stays for Alice with her as its only member.
     */
    @Test
    public void quitRemovesTheGroupFromTheOneWhoQuit() {
        String groupId = createGroup();
        signIn(Store.BOB_ID);
        quitFromSettings(groupId);
        await(() -> chat.getGroupMember(groupId, Store.BOB_ID) == null);
        GroupListActivity his = groupList();
        // Waiting for the content to show means that listed returning false says the group is
        // absent, not that the list has not loaded yet.
        await(() -> his.fragment.contentView.getVisibility() == android.view.View.VISIBLE);
        assertFalse(listed(his, groupId));
        signIn(Store.ALICE_ID);
        assertNotNull(chat.getGroupInfo(groupId, false));
        assertEquals(1, chat.getGroupMembers(groupId, false).size());
    }

    /**
     * Alice, as owner, goes through the same exit path, which dismisses the group, so its info is
     * gone for both.
     */
    @Test
    public void ownerDismissesTheGroupForEveryone() {
        String groupId = createGroup();
        quitFromSettings(groupId);
        await(() -> chat.getGroupInfo(groupId, false) == null);
        signIn(Store.BOB_ID);
        assertNull(chat.getGroupInfo(groupId, false));
    }

    /**
     * Each member leaves from the main screen through the chat and info screens. Bob's exit leaves
     * the group and Alice's, as owner, dismisses it. The message is sent first so the group has a
     * conversation row on the main screen.
     */
    @Test
    public void afterLeavingOrDismissingAGroupTheMainScreenComesForward() {
        String groupId = createGroup();
        chat.sendMessage(new Conversation(Conversation.ConversationType.Group, groupId, 0), new TextMessageContent("hello team"), null, 0, null);
        signIn(Store.BOB_ID);
        exitToTheMainScreen(groupId);
        signIn(Store.ALICE_ID);
        exitToTheMainScreen(groupId); // the owner's Exit dismisses it
        await(() -> chat.getGroupInfo(groupId, false) == null);
    }

    /**
     * From the main screen: the group's chat, its info, Exit confirmed. The main screen that the info screen then
     * starts is the one already there (singleTask: brought forward, the group's screens above it closed); it gets
     * the intent as the system hands it on and shows again.
     */
    private void exitToTheMainScreen(String groupId) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ConversationListFragment conversations = (ConversationListFragment) main.get().tabs[0];
        // Waits until every conversation has a row and the group is among them, so the index found
        // next matches a laid-out child.
        await(() -> conversations.conversationList.getChildCount() == conversations.conversationInfos.size()
                && conversations.conversationInfos.stream().anyMatch(c -> c.conversation.target.equals(groupId)));
        // The group's position among the conversations is its row's child index.
        int row = conversations.conversationInfos.stream().map(c -> c.conversation.target).collect(Collectors.toList()).indexOf(groupId);
        Shell.touch(conversations.conversationList.getChildAt(row));
        ConversationActivity chatScreen = Robolectric.buildActivity(ConversationActivity.class, started(ConversationActivity.class)).setup().get();
        // The main screen goes into the background as the chat comes up, so the restart and
        // newIntent below bring it back as the system would.
        main.pause().stop();
        scrollToAndTouch(chatScreen.findViewById(com.prilara.im.kit.R.id.conversation_info));
        ConversationInfoActivity info = Robolectric.buildActivity(ConversationInfoActivity.class, started(ConversationInfoActivity.class)).setup().get();
        scrollToAndTouch(info.fragment.exitButton);
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Shell.touch(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Intent toMain = started(MainActivity.class);
        // The intent must resolve to singleTask, the launch mode under which the system hands the
        // intent to the existing main screen.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, resolve(toMain).launchMode);
        // The order is restart, then newIntent, then resume, so the existing instance gets the
        // intent and no new main screen is built.
        main.restart().newIntent(toMain).resume();
        assertFalse(main.get().isFinishing());
        // The conversation tab held from before must be visible again.
        assertTrue(conversations.isVisible());
    }

    /** Scrolls the view into sight, as a user does, and taps it. */
    private static void scrollToAndTouch(android.view.View view) {
        // Asks the ancestors to scroll the whole view into sight at once, and idle lets the scroll
        // settle before the touch.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Shell.idle();
        Shell.touch(view);
    }

    /** The next screen started that the system resolves to the given one; others (a login screen a sign-in opened late) are passed over. */
    private static Intent started(Class<? extends android.app.Activity> screen) {
        org.robolectric.shadows.ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Inside the wait, every queued intent that resolves to no activity or to another one is
        // dropped. The wait ends once the head of the queue is the wanted screen, which is then
        // taken off.
        await(() -> {
            while (app.peekNextStartedActivity() != null && (resolve(app.peekNextStartedActivity()) == null
                    || !screen.getName().equals(resolve(app.peekNextStartedActivity()).name))) {
                app.getNextStartedActivity();
            }
            return app.peekNextStartedActivity() != null;
        });
        return app.getNextStartedActivity();
    }

    /**
     * Resolves against the app's package manager with MATCH_DEFAULT_ONLY and returns null when
     * nothing matches, which started treats as a screen to skip.
     */
    private static ActivityInfo resolve(Intent intent) {
        android.content.pm.ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return found == null ? null : found.activityInfo;
    }

    private static androidx.recyclerview.widget.RecyclerView rows(GroupMemberListActivity list) {
        return list.fragment.requireView().findViewById(com.prilara.im.kit.R.id.member_list);
    }

    /**
     * Waits for at least two laid-out rows, one for each member of the groups these tests create.
     */
    private GroupMemberListActivity memberList(GroupInfo groupInfo) {
        GroupMemberListActivity list = Robolectric.buildActivity(GroupMemberListActivity.class,
                new Intent().putExtra("groupInfo", groupInfo)).setup().get();
        await(() -> rows(list).getChildCount() >= 2);
        return list;
    }

    /**
     * Bob's message history, opened from his profile, survives a recreate: afterwards the screen's
     * first fragment still has a view attached to the window.
     */
    @Test
    public void memberHistoryStaysShownWhenTheScreenTurns() {
        String groupId = createGroup();
        await(() -> chat.getGroupInfo(groupId, false) != null);
        GroupMemberListActivity members = memberList(chat.getGroupInfo(groupId, false));
        android.widget.TextView first = rows(members).getChildAt(0).findViewById(com.prilara.im.kit.R.id.card_title);
        // The row order is not assumed: Bob's row is 0 when the first title is his display name,
        // otherwise 1.
        rows(members).getChildAt(first.getText().toString().equals(chat.getGroupMemberDisplayName(groupId, Store.BOB_ID)) ? 0 : 1).performClick();
        Intent profile;
        while (!(profile = Shadows.shadowOf(members).getNextStartedActivity()).hasExtra("userInfo")) {
            // the group's chat, opened when it was made
        }
        UserInfoActivity bob = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        bob.fragment.groupHistoryItem.performClick();
        ActivityController<GroupMemberMessageHistoryActivity> history = Robolectric.buildActivity(
                GroupMemberMessageHistoryActivity.class, Shadows.shadowOf(bob).getNextStartedActivity()).setup();
        // recreate destroys and rebuilds the activity as a configuration change does.
        history.recreate();
        assertTrue(history.get().getSupportFragmentManager().getFragments().get(0).requireView().isAttachedToWindow());
    }

    /**
     * With private chat turned off, which stores privateChat as 1 once the switch is unchecked,
     * Bob's click in the member list starts nothing. Alice, the owner, still opens Bob's profile,
     * removes him by long press and adds him back.
     */
    @Test
    public void withoutPrivateChatOnlyTheOwnerOpensProfilesAndTheListRemovesAndAddsMembers() {
        String groupId = createGroup();
        await(() -> chat.getGroupInfo(groupId, false) != null);
        GroupMemberPermissionActivity host = Robolectric.buildActivity(GroupMemberPermissionActivity.class,
                new Intent().putExtra("groupInfo", chat.getGroupInfo(groupId, false))).setup().get();
        GroupMemberPermissionFragment permissions = (GroupMemberPermissionFragment) host.getSupportFragmentManager()
                .findFragmentById(com.prilara.im.kit.R.id.container);
        permissions.privateChatSwitch.setChecked(false);
        await(() -> chat.getGroupInfo(groupId, false).privateChat == 1);

        GroupInfo changed = chat.getGroupInfo(groupId, false);
        signIn(Store.BOB_ID);
        // Bob's list gets the group info read after the change, so it sees the new private chat
        // setting.
        GroupMemberListActivity his = memberList(changed);
        while (Shadows.shadowOf(his).getNextStartedActivity() != null) {
            // the group's chat, opened when it was made
        }
        // With private chat off, Bob's click on row 0 must start no screen.
        rows(his).getChildAt(0).performClick();
        assertNull(Shadows.shadowOf(his).getNextStartedActivity());

        signIn(Store.ALICE_ID);
        GroupMemberListActivity mine = memberList(changed);
        android.widget.TextView first = rows(mine).getChildAt(0).findViewById(com.prilara.im.kit.R.id.card_title);
        int bob = first.getText().toString().equals(chat.getGroupMemberDisplayName(groupId, Store.BOB_ID)) ? 0 : 1;
        rows(mine).getChildAt(bob).performClick();
        assertEquals(Store.BOB_ID, ((cn.wildfirechat.model.UserInfo) Shadows.shadowOf(mine).getNextStartedActivity()
                .getParcelableExtra("userInfo")).uid);
        // The long press opens a menu whose first entry is taken as remove, followed by a
        // confirmation whose positive button is clicked.
        rows(mine).getChildAt(bob).performLongClick();
        android.widget.ListView menu = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        ((app.ui.AppDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> chat.getGroupMember(groupId, Store.BOB_ID) == null);

        mine.fragment.requireView().getRootView().findViewById(com.prilara.im.kit.R.id.add_member_view).performClick();
        Intent add = Shadows.shadowOf(mine).getNextStartedActivity();
        AddGroupMemberActivity pick = Robolectric.buildActivity(AddGroupMemberActivity.class, add).setup().get();
        check(pick, Store.BOB_ID);
        pick.submit(pick.picked());
        await(pick::isFinishing);
        // The picker's result code is handed back to the list with receiveResult, after which the
        // list must count three items.
        Shadows.shadowOf(mine).receiveResult(add, Shadows.shadowOf(pick).getResultCode(), null);
        await(() -> rows(mine).getAdapter().getItemCount() == 3);
    }
    /**
     * Searches depth first and is true when this view or any view under it is a TextView showing
     * exactly this text.
     */
    private static boolean showsText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (showsText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Alice renames the group, sets a remark and adds Carol from the grid of the info screen. The
     * same settings fragment must then show the new name, the remark and a count of 3, and the QR
     * code and member list screens opened from it show the new name.
     */
    @Test
    public void infoScreenItsQrCodeAndMemberListFollowARenameARemarkAndAnAddedMember() {
        String groupId = createGroup();
        synchronized (store) {
            store.addUser("carol", "8613800000003", Store.SEED_PASSWORD, "Carol");
            store.makeFriends(Store.ALICE_ID, "carol");
        }
        // Carol must be Alice's friend in chat before the picker is built, or she would not be
        // among its rows.
        await(() -> chat.isMyFriend("carol"));
        ConversationInfoActivity info = info(groupId);
        GroupSettingsFragment settings = info.fragment;
        settings.nameItem.performClick();
        SetGroupNameActivity rename = Robolectric.buildActivity(SetGroupNameActivity.class,
                Shadows.shadowOf(info).getNextStartedActivity()).setup().get();
        rename.save("Project team");
        await(rename::isFinishing);
        settings.remarkItem.performClick();
        SetGroupRemarkActivity remark = Robolectric.buildActivity(SetGroupRemarkActivity.class,
                Shadows.shadowOf(info).getNextStartedActivity()).setup().get();
        remark.save("Day team");
        await(remark::isFinishing);
        androidx.recyclerview.widget.RecyclerView grid = settings.memberGrid;
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick(); // two members, then add
        AddGroupMemberActivity add = Robolectric.buildActivity(AddGroupMemberActivity.class,
                Shadows.shadowOf(info).getNextStartedActivity()).setup().get();
        check(add, "carol");
        add.submit(add.picked());
        await(add::isFinishing);

        // The count text is compared with the format string filled with 3 and 0, so the check
        // follows the string's own wording.
        await(() -> showsText(settings.nameItem, "Project team") && showsText(settings.remarkItem, "Day team")
                && settings.getString(com.prilara.im.kit.R.string.group_member_count, 3, 0)
                        .equals(settings.memberCountText.getText().toString()));
        settings.requireView().findViewById(com.prilara.im.kit.R.id.groupQRCodeOptionItemView).performClick();
        com.prilara.im.kit.qrcode.QRCodeActivity qr = Robolectric.buildActivity(com.prilara.im.kit.qrcode.QRCodeActivity.class,
                Shadows.shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("Project team", qr.viewBinding.nameText.getText().toString());
        settings.requireView().findViewById(com.prilara.im.kit.R.id.showAllMemberButton).performClick();
        GroupMemberListActivity members = Robolectric.buildActivity(GroupMemberListActivity.class,
                Shadows.shadowOf(info).getNextStartedActivity()).setup().get();
        assertTrue(showsText(members.getWindow().getDecorView(), "Project team"));
    }
}
