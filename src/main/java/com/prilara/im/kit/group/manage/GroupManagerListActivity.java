package com.prilara.im.kit.group.manage;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The managers of the group in the "groupInfo" extra; the owner adds and removes them.
 */
public class GroupManagerListActivity extends AppCompatActivity {
}
