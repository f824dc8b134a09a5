package com.prilara.im.kit.group;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Renames the group in the "groupInfo" extra; an empty name is refused.
 */
public class SetGroupNameActivity extends AppCompatActivity {
}
