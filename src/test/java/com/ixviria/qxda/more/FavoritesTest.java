/*
 * Marks a newly created user as a favourite through the chat client and waits until the client
 * lists them. It then builds the favourites screen and checks its single row and the conversation
 * that a tap on that row starts.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationActivity;
import com.prilara.im.kit.favorite.FavoriteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.wildfirechat.model.Conversation;

/** Favourites: a contact marked as favourite shows in the list, and a tap opens the chat with them. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends ImTestBase {
    @Test
    public void favouriteContactListedAndOpens() {
        String bob = newUser("bob");
        chat.setFavUser(bob, true, null);
        // The flag is set with a null callback, so the test polls getFavUsers until bob appears.
        // Without this wait, the list could be built before the favourite is known.
        await(() -> chat.getFavUsers().contains(bob));

        FavoriteListActivity activity = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.social_list);
        // The count of 1 assumes bob is the only favourite in the test's starting state.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(chat.getUserInfo(bob, false).displayName, list.getAdapter().getItem(0));
        // Position 0 with id 0 fires the item listener for the first row.
        list.performItemClick(list, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
        // The Conversation travels as a parcelable extra named "conversation", and its target must
        // be bob's id.
        assertEquals(bob, ((Conversation) opened.getParcelableExtra("conversation")).target);
    }
}
