package com.prilara.im.kit.conversation.forward;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picks the conversation that the "message" extra (or "messages") is forwarded to.
 */
public class ForwardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
