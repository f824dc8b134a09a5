package com.prilara.im.kit.user;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Changes the current user's display name.
 */
public class ChangeMyNameActivity extends AppCompatActivity {
}
