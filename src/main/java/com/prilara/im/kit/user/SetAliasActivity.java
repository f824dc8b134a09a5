package com.prilara.im.kit.user;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the alias of the user in the "userId" extra.
 */
public class SetAliasActivity extends AppCompatActivity {
}
