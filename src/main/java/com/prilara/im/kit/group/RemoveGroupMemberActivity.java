package com.prilara.im.kit.group;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picks members to remove from the group in the "groupInfo" extra.
 */
public class RemoveGroupMemberActivity extends AppCompatActivity {
}
