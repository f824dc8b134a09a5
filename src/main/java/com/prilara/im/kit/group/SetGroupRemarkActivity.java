package com.prilara.im.kit.group;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the current user's remark for the group in the "groupInfo" extra.
 */
public class SetGroupRemarkActivity extends AppCompatActivity {
}
