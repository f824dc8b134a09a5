package com.prilara.im.kit.user;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A user's profile: hosts the profile of the "userInfo" extra (with "groupId" when opened from a group).
 */
public class UserInfoActivity extends AppCompatActivity {
}
