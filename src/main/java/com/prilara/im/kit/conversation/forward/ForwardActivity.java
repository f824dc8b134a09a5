package com.prilara.im.kit.conversation.forward;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.ConversationListFragment;
import app.ui.MessageSender;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;

/**
 * Picks the conversation that the "message" extra, or the "messages" extra one by one, is forwarded to, sends
 * copies of them there and closes.
 */
public class ForwardActivity extends AppCompatActivity implements ConversationListFragment.OnConversationSelectedListener {
    public List<Message> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forward_activity);
        Message message = getIntent().getParcelableExtra("message");
        if (message != null) {
            messages.add(message);
        }
        ArrayList<Message> list = getIntent().getParcelableArrayListExtra("messages");
        if (list != null) {
            messages.addAll(list);
        }
        ConversationListFragment fragment = new ConversationListFragment();
        fragment.setOnConversationSelectedListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.forward_container, fragment).commitNow();
    }

    @Override
    public void onConversationSelected(Conversation conversation) {
        Message[] copies = new Message[messages.size()];
        for (int i = 0; i < copies.length; i++) {
            copies[i] = new Message();
            copies[i].content = messages.get(i).content;
        }
        new ViewModelProvider(this).get(MessageSender.class).sendMessages(conversation, copies);
        Toast.makeText(this, R.string.forward_success, Toast.LENGTH_SHORT).show();
        finish();
    }
}
