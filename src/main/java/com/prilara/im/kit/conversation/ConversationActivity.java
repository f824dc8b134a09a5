/*
 * Builds the intents that open a chat and hosts the ConversationFragment, which reads the
 * "conversation" extra from this activity's intent. Each intent builder goes through the
 * four-argument buildConversationIntent.
 */
package com.prilara.im.kit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;

import cn.wildfirechat.model.Conversation;

/**
 * The chat screen of the conversation given as the "conversation" extra; the chat itself is its
 * ConversationFragment.
 */
public class ConversationActivity extends AppCompatActivity {
    public ConversationFragment conversationFragment;

    public static Intent buildConversationIntent(Context context, Conversation.ConversationType type, String target, int line) {
        Intent intent = new Intent(context, ConversationActivity.class);
        // Type, target and line are wrapped in one Conversation, so the fragment gets them as a
        // single parcelable extra.
        intent.putExtra("conversation", new Conversation(type, target, line));
        return intent;
    }

    /** The private chat of a channel's user keeps that user as "channelPrivateChatUser". */
    public static Intent buildConversationIntent(Context context, Conversation.ConversationType type, String target, int line, String channelPrivateChatUser) {
        Intent intent = buildConversationIntent(context, type, target, line);
        intent.putExtra("channelPrivateChatUser", channelPrivateChatUser);
        return intent;
    }

    public static Intent createIntent(Context context, Conversation.ConversationType type, String target, int line) {
        // Same as the four-argument buildConversationIntent.
        return buildConversationIntent(context, type, target, line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_activity);
        // After recreation the fragment manager has already restored the fragment; looking it up
        // first avoids adding a second one.
        conversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation_container);
        if (conversationFragment == null) {
            conversationFragment = new ConversationFragment();
            // commitNow attaches the fragment at once, so conversationFragment is in place when
            // onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.conversation_container, conversationFragment).commitNow();
        }
    }
}
