package com.prilara.im.kit.group.manage;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picks members of the group in the "groupInfo" extra to mute.
 */
public class MuteGroupMemberActivity extends AppCompatActivity {
}
