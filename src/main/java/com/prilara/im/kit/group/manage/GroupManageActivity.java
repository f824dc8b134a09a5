package com.prilara.im.kit.group.manage;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Group management of the group in the "groupInfo" extra: managers, mute all.
 */
public class GroupManageActivity extends AppCompatActivity {
}
