package com.prilara.im.kit.conversation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.forward.ForwardActivity;
import com.prilara.im.kit.databinding.MessageInputBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.ui.ConversationViewModel;
import app.ui.MessageListAdapter;
import app.ui.UiMessage;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The chat screen of one conversation, given as the "conversation" extra: the message list and the input panel.
 * The draft left in the input is kept when the screen is left, and shown again when it opens.
 */
public class ConversationActivity extends AppCompatActivity implements MessageListAdapter.MessageClickListener {
    public static final int REQUEST_PICK_IMAGE = 1;
    public static final int REQUEST_PICK_FILE = 2;
    public Conversation conversation;
    public ConversationViewModel viewModel;
    public MessageListAdapter adapter;
    public RecyclerView messageList;
    public MessageInputBinding input;

    public static Intent buildConversationIntent(Context context, Conversation.ConversationType type, String target, int line) {
        Intent intent = new Intent(context, ConversationActivity.class);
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
        return buildConversationIntent(context, type, target, line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_activity);
        conversation = getIntent().getParcelableExtra("conversation");
        viewModel = new ViewModelProvider(this).get(ConversationViewModel.class);

        messageList = findViewById(R.id.conversation_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter();
        adapter.setOnMessageClickListener(this);
        messageList.setAdapter(adapter);
        adapter.setMessages(new ArrayList<>(ChatManager.Instance().getMessages(conversation)));
        scrollToEnd();

        input = MessageInputBinding.inflate(getLayoutInflater(), (FrameLayout) findViewById(R.id.conversation_input_container), true);
        ConversationInfo info = ChatManager.Instance().o00OO(conversation);
        if (info != null && !TextUtils.isEmpty(info.draft)) {
            input.messageEdit.setText(info.draft);
        }
        input.sendButton.setOnClickListener(v -> sendText());
        findViewById(R.id.conversation_pick_image).setOnClickListener(v -> pick("image/*", REQUEST_PICK_IMAGE));
        findViewById(R.id.conversation_pick_file).setOnClickListener(v -> pick("*/*", REQUEST_PICK_FILE));

        viewModel.getMessageUpdates().observe(this, this::showMessage);
        viewModel.getReceivedMessages().observe(this, messages -> {
            for (UiMessage message : messages) {
                showMessage(message);
            }
            ChatManager.Instance().clearUnreadStatus(conversation);
        });
        viewModel.getNewMessage().observe(this, this::removeMessage);
        viewModel.getDeletedMessageIds().observe(this, uids -> {
            List<Message> messages = adapter.getMessages();
            messages.removeIf(m -> uids.contains(m.messageUid));
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatManager.Instance().clearUnreadStatus(conversation);
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.setDraft(conversation, input.messageEdit.getText().toString());
    }

    /** Sends the text of the input; an empty input sends nothing. */
    public void sendText() {
        String text = input.messageEdit.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        viewModel.sendText(conversation, new TextMessageContent(text));
        input.messageEdit.setText("");
    }

    public void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }

    /** A picked image or file is copied into the cache under its name and sent from there. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
        File file = new File(new File(getCacheDir(), "picked"), System.currentTimeMillis() + "-" + name);
        file.getParentFile().mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Toast.makeText(this, R.string.message_pick_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE) {
            viewModel.sendImageFile(conversation, null, file);
        } else if (requestCode == REQUEST_PICK_FILE) {
            viewModel.sendFile(conversation, file);
        }
    }

    /** Adds a message of this conversation to the list, or redraws it in its place when it is there. */
    public void showMessage(UiMessage uiMessage) {
        Message message = uiMessage.message;
        if (!conversation.equals(message.conversation)) {
            return;
        }
        List<Message> messages = adapter.getMessages();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).messageId == message.messageId) {
                messages.set(i, message);
                adapter.notifyItemChanged(i);
                return;
            }
        }
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToEnd();
    }

    /** The stream of removed messages: the message leaves the list. */
    public void removeMessage(UiMessage uiMessage) {
        List<Message> messages = adapter.getMessages();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).messageId == uiMessage.message.messageId) {
                messages.remove(i);
                adapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    public void scrollToEnd() {
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** The actions on a message: copy a text, recall one's own, delete here or everywhere, forward. */
    @Override
    public void onMessageClick(Message message) {
        List<String> labels = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        if (message.content instanceof TextMessageContent) {
            labels.add(getString(R.string.message_copy));
            actions.add(() -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", ((TextMessageContent) message.content).getContent()));
            });
        }
        if (message.direction == MessageDirection.Send) {
            labels.add(getString(R.string.message_recall));
            actions.add(() -> viewModel.recallMessage(message));
        }
        labels.add(getString(R.string.message_delete_local));
        actions.add(() -> viewModel.removeMessage(message));
        labels.add(getString(R.string.message_delete_remote));
        actions.add(() -> viewModel.deleteRemoteMessage(message));
        labels.add(getString(R.string.message_forward));
        actions.add(() -> {
            Intent intent = new Intent(this, ForwardActivity.class);
            intent.putExtra("message", message);
            startActivity(intent);
        });
        new AlertDialog.Builder(this)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .show();
    }
}
