/*
 * Drives the contact screens of the chat kit under Robolectric, with the test store as the
 * backend, and signs in as the seeded users in turn to check each side of a change. Each test
 * first sets the friendship between Alice and Bob in the store through notFriends or friends. It
 * then calls signIn before building any activity, because the screens read the signed-in user's
 * data through chat. Screens are built one at a time: a click records an intent, the test takes it
 * from the shadow and builds the next screen from it. Results that arrive later are waited for
 * with await instead of being asserted at once.
 */
package com.prilara.im.kit.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prilara.im.kit.contact.newfriend.FriendRequestListActivity;
import com.prilara.im.kit.contact.newfriend.InviteFriendActivity;
import com.prilara.im.kit.contact.newfriend.SearchUserActivity;
import com.prilara.im.kit.settings.PrivacySettingActivity;
import com.prilara.im.kit.settings.blacklist.BlacklistListActivity;
import com.prilara.im.kit.user.ChangeMyNameActivity;
import com.prilara.im.kit.user.SetAliasActivity;
import com.prilara.im.kit.user.UserInfoActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.group.GroupListActivity;
import com.prilara.im.kit.qrcode.QRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.ui.ContactFragment;
import app.ui.ContactListFragment;
import app.ui.SettingsFragment;
import com.google.android.material.tabs.TabLayout;
import com.ixviria.qxda.im.ui.main.MainActivity;
import com.ixviria.qxda.shell.Shell;
import app.ui.FriendRequestViewHolder;
import app.ui.ContactListAdapter;
import app.ui.UserItem;
import cn.wildfirechat.model.UserInfo;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends SocialTestBase {

    /**
     * Clears both the friendship and every pending friend request, so a test that sends a request
     * starts with none. Both edits are made while holding the store's lock, so they do not
     * interleave with other code that locks the same store.
     */
    private void notFriends() {
        synchronized (store) {
            store.removeFriends(Store.ALICE_ID, Store.BOB_ID);
            store.friendRequests.clear();
        }
    }

    /**
     * Makes Alice and Bob friends in the store and leaves any existing requests as they are.
     */
    private void friends() {
        synchronized (store) {
            store.makeFriends(Store.ALICE_ID, Store.BOB_ID);
        }
    }

    /**
     * Alice finds Bob by his mobile number and sends a request with a reason. Bob sees the reason
     * and accepts it, and then each side reports the other as a friend.
     */
    @Test
    public void searchRequestWithReasonAcceptAndBothListEachOther() {
        notFriends();
        signIn(Store.ALICE_ID);
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        // The keyword is typed and the action button clicked, the path a user takes. The
        // empty-search test instead calls search directly.
        search.keywordEdit.setText(Store.BOB_MOBILE);
        search.findViewById(com.prilara.im.kit.R.id.social_action).performClick();
        // Search results arrive later, so the test waits before reading users; the first hit must
        // be Bob.
        await(() -> !search.users.isEmpty());
        assertEquals(Store.BOB_ID, search.users.get(0).uid);

        // Clicking row 0 starts the profile. That intent builds the profile screen, whose add
        // button in turn starts the invite screen.
        search.listView.performItemClick(null, 0, 0);
        Intent profile = Shadows.shadowOf(search).getNextStartedActivity();
        UserInfoActivity profileScreen = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        profileScreen.fragment.addFriendButton.performClick();
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class,
                Shadows.shadowOf(profileScreen).getNextStartedActivity()).setup().get();
        invite.reasonEdit.setText("from the project team");
        invite.findViewById(com.prilara.im.kit.R.id.social_save).performClick();
        // The invite screen finishing marks the request as sent.
        await(invite::isFinishing);

        // As Bob, row 0 of the request list is Alice's request, since notFriends cleared all
        // others.
        signIn(Store.BOB_ID);
        FriendRequestListActivity requests = Robolectric.buildActivity(FriendRequestListActivity.class).setup().get();
        FriendRequestViewHolder row = (FriendRequestViewHolder) requests.fragment.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("from the project team", row.reasonView.getText().toString());
        row.acceptButton.performClick();
        // The accept button hides once the accept is handled, and the friend state reaches chat
        // separately, hence the second wait.
        await(() -> row.acceptButton.getVisibility() == View.GONE);
        await(() -> chat.isMyFriend(Store.ALICE_ID));
        assertTrue(chat.isMyFriend(Store.ALICE_ID));

        // Back as Alice, the friendship must show from her side too, with no wait.
        signIn(Store.ALICE_ID);
        assertTrue(chat.isMyFriend(Store.BOB_ID));
    }

    /**
     * Bob is shown in the contact list under the name that UserItem.displayName gives. Tapping his
     * row opens a profile with the remark row and no add button, and the groups header opens the
     * group list.
     */
    @Test
    public void contactListShowsFriendsByAliasAndOpensTheProfile() {
        friends();
        signIn(Store.ALICE_ID);
        await(() -> chat.isMyFriend(Store.BOB_ID));
        // A bare FragmentActivity hosts the fragment so that the list is tested without the main
        // screen; commitNow attaches it at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactListFragment list = new ContactListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // A count of 1 means Bob is the only friend loaded, which relies on Alice having no other
        // friend in the store.
        await(() -> list.presenter.getCount() == 1);
        assertEquals(Store.BOB_ID, list.presenter.getData().get(0).getUserInfo().uid);
        // header rows first: friend requests, groups; then the friend
        RecyclerView rows = list.recyclerView;
        // RecyclerView binds no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        ContactListAdapter.UserHolder bob = (ContactListAdapter.UserHolder) rows.findViewHolderForAdapterPosition(2);
        assertEquals(UserItem.displayName(chat.getUserInfo(Store.BOB_ID, false)), bob.nameView.getText().toString());
        bob.itemView.performClick();
        Intent profile = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // a friend's profile offers the chat (ChatTest goes on from there), not adding
        UserInfoActivity friend = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        assertEquals(View.VISIBLE, friend.fragment.remarkRow.getVisibility());
        assertEquals(View.GONE, friend.fragment.addFriendButton.getVisibility());
        // Position 1 is the groups header, and its click starts GroupListActivity.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(GroupListActivity.class.getName(), Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searching for a number the test expects no user to have must show the empty view and leave
     * users empty.
     */
    @Test
    public void searchThatFindsNobodySaysSo() {
        signIn(Store.ALICE_ID);
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        search.search("8619999999999");
        await(() -> search.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(search.users.isEmpty());
    }

    /**
     * An alias set for Bob changes the name displayName gives for him, both from his own info and
     * in the friend list built by UserItem.fromUserInfos.
     */
    @Test
    public void aliasShowsInTheProfileAndTheList() {
        friends();
        signIn(Store.ALICE_ID);
        SetAliasActivity alias = Robolectric.buildActivity(SetAliasActivity.class,
                new Intent().putExtra("userId", Store.BOB_ID)).setup().get();
        alias.save("Bobby");
        await(alias::isFinishing);
        UserInfo bob = chat.getUserInfo(Store.BOB_ID, false);
        assertEquals("Bobby", UserItem.displayName(bob));
        // The loop ORs over every friend, so the order of the friend list does not matter.
        boolean listed = false;
        for (UserItem item : UserItem.fromUserInfos(chat.getMyFriendListInfo(false))) {
            listed |= "Bobby".equals(UserItem.displayName(item.getUserInfo()));
        }
        assertTrue(listed);
    }

    /**
     * Blocking Bob from his profile puts him on the blacklist. The privacy screen leads to the
     * blacklist screen, where clicking his row takes him off again.
     */
    @Test
    public void blacklistAndTakeOff() {
        friends();
        signIn(Store.ALICE_ID);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userInfo", chat.getUserInfo(Store.BOB_ID, false))).setup().get();
        profile.setBlocked(true);
        await(() -> chat.isBlackListed(Store.BOB_ID));
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        privacy.findViewById(com.prilara.im.kit.R.id.blacklistOptionItemView).performClick();
        BlacklistListActivity blacklist = Robolectric.buildActivity(BlacklistListActivity.class,
                Shadows.shadowOf(privacy).getNextStartedActivity()).setup().get();
        // Bob is expected to be the only blocked user here.
        assertEquals(1, blacklist.userIds.size());
        // Clicking the row removes the user, and the list empties only once the removal is done;
        // the blacklist state is checked after that.
        blacklist.listView.performItemClick(null, 0, 0);
        await(() -> blacklist.userIds.isEmpty());
        assertFalse(chat.isBlackListed(Store.BOB_ID));
    }

    /**
     * Bob picks a gender from the dialog his profile shows, and the test waits until his info in
     * chat has gender 1.
     */
    @Test
    public void genderPickedInMyProfileIsSaved() {
        signIn(Store.BOB_ID);
        UserInfoActivity mine = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userInfo", chat.getUserInfo(Store.BOB_ID, false))).setup().get();
        mine.fragment.genderItem.performClick();
        // The choices are the first ListView found in the dialog's view tree.
        android.widget.ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The index depends on the first item's text, not a fixed position: 0 when the first item
        // matches, otherwise 1. This holds whichever order the adapter lists the two choices in.
        int male = "男".equals(choices.getAdapter().getItem(0)) ? 0 : 1;
        choices.performItemClick(null, male, male);
        await(() -> chat.getUserInfo(Store.BOB_ID, false).gender == 1);
    }

    /**
     * With the photo permission denied, the positive button of the dialog must start the system's
     * application details settings screen.
     */
    @Test
    public void settingsInTheDeniedPhotoPermissionDialogOpensTheAppSettings() {
        signIn(Store.BOB_ID);
        UserInfoActivity mine = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userInfo", chat.getUserInfo(Store.BOB_ID, false))).setup().get();
        mine.fragment.largePortraitImage.performClick();
        // Tapping the portrait starts the permission activity. It is built from that intent and
        // then told the permission was denied, as the system would report it.
        com.prilara.im.base.permission.ShadowPermissionActivity ask = Robolectric.buildActivity(
                com.prilara.im.base.permission.ShadowPermissionActivity.class, Shadows.shadowOf(mine).getNextStartedActivity()).setup().get();
        ask.onRequestPermissionsResult(110, ask.permissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // Drains every intent recorded so far, so the one read after the click is the one the
        // dialog starts.
        while (Shadows.shadowOf(mine).getNextStartedActivity() != null) {
            // the permission request
        }
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted before the started intent is read.
        Shell.idle();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Shadows.shadowOf(mine).getNextStartedActivity().getAction());
    }

    /**
     * Searches the view tree depth first for the first ListView: the view itself, then each child
     * in order. Returns null when there is none; for a view that is not a ViewGroup the loop
     * condition fails at once.
     */
    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView list = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * An empty name is refused and the screen stays open. A real name is saved, the profile then
     * shows it, and clicking descItem opens the QR code screen.
     */
    @Test
    public void myNameChangesAndEmptyNameIsRefused() {
        signIn(Store.BOB_ID);
        ChangeMyNameActivity change = Robolectric.buildActivity(ChangeMyNameActivity.class).setup().get();
        change.save("");
        // Checked without waiting, so the refusal has to happen before save returns.
        assertFalse(change.isFinishing());
        change.save("Robert");
        await(change::isFinishing);
        UserInfoActivity mine = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userInfo", chat.getUserInfo(Store.BOB_ID, false))).setup().get();
        assertEquals("Robert", mine.fragment.aliasText.getText().toString());
        mine.fragment.descItem.performClick();
        assertEquals(QRCodeActivity.class.getName(), Shadows.shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    /** The main screen (after the login), on the tab at that position. */
    private MainActivity mainTab(int tab) {
        // Selecting the tab on the TabLayout shows its fragment, and callers read it from
        // main.tabs at the same index.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(com.ixviria.qixunda.R.id.main_tabs)).getTabAt(tab).select();
        return main;
    }

    /**
     * The contacts tab lists only friends. Bob is a user but not a friend and Carol is made
     * Alice's friend, so one user row appears and no row shows a checkbox. The list fills the
     * fragment's width, and Carol's profile shows the seeded company's code and name.
     */
    @Test
    public void contactsTabShowsFriendsOnlyAcrossTheScreen() {
        notFriends(); // bob is a user of the company, not a friend
        // Carol is added and befriended under one lock, so other code that locks the store sees
        // both changes together.
        synchronized (store) {
            store.addUser("carol", "8613800000003", Store.SEED_PASSWORD, "Carol");
            store.makeFriends(Store.ALICE_ID, "carol");
        }
        signIn(Store.ALICE_ID);
        ContactFragment contacts = (ContactFragment) mainTab(1).tabs[1];
        // Waits for the count, the adapter's users and at least one laid-out child, because the
        // checks below read views.
        await(() -> contacts.adapter.getCount() == 1 && contacts.adapter.users != null && contacts.recyclerView.getChildCount() > 0);
        assertEquals(1, contacts.adapter.getUserItems().size());
        assertEquals("carol", contacts.adapter.getUserItems().get(0).getUserInfo().uid);
        assertEquals(contacts.requireView().getWidth(), contacts.recyclerView.getWidth());
        RecyclerView rows = contacts.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, rows.getWidth(), 2000);
        // The 2000-pixel height is meant to fit every item, so the child count must equal the
        // adapter's item count.
        assertEquals(contacts.adapter.getItemCount(), rows.getChildCount()); // requests, groups, carol, the count
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows without a checkBox pass, as do rows where it is not visible.
            View box = rows.getChildAt(i).findViewById(com.prilara.im.kit.R.id.checkBox);
            assertTrue(box == null || box.getVisibility() != View.VISIBLE);
        }
        // a friend's profile from the tab shows the company's code and name
        Shell.idle();
        Shell.touch(rows.findViewHolderForAdapterPosition(2).itemView);
        Shell.idle();
        UserInfoActivity carol = Robolectric.buildActivity(UserInfoActivity.class,
                Shadows.shadowOf(contacts.requireActivity()).getNextStartedActivity()).setup().get();
        assertEquals("carol", carol.userInfo.uid);
        // The shown value of each item is read from its child at index 1.
        assertEquals(Store.SEED_COMPANY_CODE, ((TextView) carol.fragment.companyCodeItem.getChildAt(1)).getText().toString());
        assertEquals(Store.SEED_COMPANY_NAME, ((TextView) carol.fragment.companyNameItem.getChildAt(1)).getText().toString());
    }

    /**
     * Alice's nickname shows on the me tab. After she renames herself through the profile and name
     * screens, the same tab shows the new name.
     */
    @Test
    public void meTabShowsMyNameAndTheNewOneAfterARename() {
        signIn(Store.ALICE_ID);
        MainActivity main = mainTab(2);
        SettingsFragment me = (SettingsFragment) main.tabs[2];
        await(() -> "Alice".equals(me.nicknameText.getText().toString()));
        me.requireView().findViewById(com.prilara.im.kit.R.id.user_info_layout).performClick();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        profile.fragment.requireView().findViewById(com.prilara.im.kit.R.id.aliasItem).performClick();
        ChangeMyNameActivity change = Robolectric.buildActivity(ChangeMyNameActivity.class,
                Shadows.shadowOf(profile).getNextStartedActivity()).setup().get();
        change.save("A. Liddell");
        await(change::isFinishing);
        // The same fragment instance is polled, so the tab has to update itself from the rename.
        await(() -> "A. Liddell".equals(me.nicknameText.getText().toString()));
    }
}
