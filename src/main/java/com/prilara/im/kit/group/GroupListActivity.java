package com.prilara.im.kit.group;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The groups the current user is in; a tap opens the group chat.
 */
public class GroupListActivity extends AppCompatActivity {
}
