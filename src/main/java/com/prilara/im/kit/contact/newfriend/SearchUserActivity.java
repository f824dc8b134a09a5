package com.prilara.im.kit.contact.newfriend;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Finds users by mobile or name and opens the one picked.
 */
public class SearchUserActivity extends AppCompatActivity {
}
