package com.prilara.im.kit.contact.newfriend;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The friend requests the current user received; accepting one makes the two friends.
 */
public class FriendRequestListActivity extends AppCompatActivity {
}
