package com.prilara.im.kit.settings.blacklist;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The users the current user blocked; a tap takes one off the list.
 */
public class BlacklistListActivity extends AppCompatActivity {
}
