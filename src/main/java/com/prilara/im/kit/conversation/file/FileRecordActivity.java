package com.prilara.im.kit.conversation.file;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Files sent in the conversation in the "conversation" extra.
 */
public class FileRecordActivity extends AppCompatActivity {
}
