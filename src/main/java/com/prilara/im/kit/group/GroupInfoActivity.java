package com.prilara.im.kit.group;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A group opened from its QR code ("groupId" extra): its name and a way into it.
 */
public class GroupInfoActivity extends AppCompatActivity {
}
