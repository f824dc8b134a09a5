package com.prilara.im.kit.conversation.forward;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.ForwardPickerActivity;
import app.ui.MessageSender;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;

/**
 * The forward picker's screen: the conversation picked (from the recent conversations, contacts, groups or the
 * search) gets copies of the "message" extra, or of the "messages" extra one by one, and the screen closes.
 */
public class ForwardActivity extends ForwardPickerActivity {
    public List<Message> messages = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        Message message = getIntent().getParcelableExtra("message");
        if (message != null) {
            messages.add(message);
        }
        ArrayList<Message> list = getIntent().getParcelableArrayListExtra("messages");
        if (list != null) {
            messages.addAll(list);
        }
    }

    @Override
    public void onConversationSelected(@Nullable Conversation conversation) {
        if (conversation == null || conversation.target == null) {
            return;
        }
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
