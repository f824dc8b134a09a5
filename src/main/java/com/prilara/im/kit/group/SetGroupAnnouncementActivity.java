package com.prilara.im.kit.group;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the announcement of the group in the "groupInfo" extra.
 */
public class SetGroupAnnouncementActivity extends AppCompatActivity {
}
