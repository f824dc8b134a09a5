package com.prilara.im.kit.group;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Messages of one member ("groupMemberId") in a group ("groupId").
 */
public class GroupMemberMessageHistoryActivity extends AppCompatActivity {
}
