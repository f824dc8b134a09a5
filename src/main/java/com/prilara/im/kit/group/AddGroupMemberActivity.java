package com.prilara.im.kit.group;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picks friends to add to the group in the "groupInfo" extra.
 */
public class AddGroupMemberActivity extends AppCompatActivity {
}
