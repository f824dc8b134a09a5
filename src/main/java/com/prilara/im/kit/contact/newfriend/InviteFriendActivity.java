package com.prilara.im.kit.contact.newfriend;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sends a friend request with a reason to the user in the "userInfo" extra.
 */
public class InviteFriendActivity extends AppCompatActivity {
}
