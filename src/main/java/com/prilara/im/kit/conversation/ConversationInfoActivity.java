package com.prilara.im.kit.conversation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Conversation info: the group settings for a group ("group_id"), the chat info for a user ("user_id").
 */
public class ConversationInfoActivity extends AppCompatActivity {
}
