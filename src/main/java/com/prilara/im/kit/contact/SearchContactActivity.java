package com.prilara.im.kit.contact;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Searches the current user's friends.
 */
public class SearchContactActivity extends AppCompatActivity {
}
