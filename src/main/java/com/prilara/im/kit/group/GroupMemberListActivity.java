package com.prilara.im.kit.group;

import androidx.appcompat.app.AppCompatActivity;

/**
 * All members of the group in the "groupInfo" extra.
 */
public class GroupMemberListActivity extends AppCompatActivity {
}
