package com.prilara.im.kit.conversation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The chat screen of one conversation, given as the "conversation" extra: the message list and the input panel.
 */
public class ConversationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
