/*
 * Shows one conversation's messages and sends what the user types or picks. onCreateView loads
 * stored messages into MessageListAdapter, restores the draft, and wires the input, emoji, media
 * and call buttons. It also subscribes to ConversationViewModel streams that add, redraw or remove
 * rows by editing adapter.getMessages() in place and then calling the matching notify method.
 * onMentionPicked stores mentions in mentions or mentionAll, and sendText uses and then clears
 * them. Picked images and files return through onActivityResult, are copied into the cache and
 * sent, while onMessageClick builds a message's action menu.
 */
package com.prilara.im.kit.conversation;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lqr.emoji.EmotionLayout;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.file.receive.ReceiveFileActivity;
import com.prilara.im.kit.conversation.forward.ForwardActivity;
import com.prilara.im.kit.databinding.MessageInputBinding;
import com.prilara.im.kit.mm.MMPreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.ConversationViewModel;
import app.ui.ImageViewer;
import app.ui.MediaFiles;
import app.ui.MediaPickerHelper;
import app.ui.MessageDeleter;
import app.ui.MessageListAdapter;
import app.ui.PersistMode;
import app.ui.SdkManager;
import app.ui.EmojiKit;
import app.ui.UiMessage;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.LinkMessageContent;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.StickerMessageContent;
import app.ui.VoiceRecorder;
import app.ui.VoipPlugin;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The chat of one conversation, the "conversation" extra of its activity: the message list and the input panel.
 * The draft left in the input is kept when the chat is left, and shown again when it opens.
 */
public class ConversationFragment extends Fragment implements MessageListAdapter.MessageClickListener, ConversationContext, EmotionLayout.EmotionListener {
    /**
     * Request codes for startActivityForResult; onActivityResult tells results apart by them, and
     * the first two take the copy-and-send path.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    public static final int REQUEST_PICK_FILE = 2;
    public static final int REQUEST_MENTION = 3;
    /** The camera, started by the media action (MediaPickerHelper). */
    public static final int REQUEST_TAKE_PHOTO = 100;
    /**
     * Created and bound in onCreateView; camera results with REQUEST_TAKE_PHOTO are handed to it.
     */
    public MediaPickerHelper mediaPicker;
    /**
     * Read from the host activity's intent in onCreateView; showMessage drops updates whose
     * conversation is not equal to it.
     */
    public Conversation conversation;
    public ConversationViewModel viewModel;
    /**
     * Its getMessages list is the list shown. The handlers below change that list directly and
     * then call the matching notify method, so the two must stay in step.
     */
    public MessageListAdapter adapter;
    public RecyclerView messageList;
    public MessageInputBinding input;
    public EmotionLayout emotion;
    /** When each member last read this conversation, as the read receipts tell. */
    public Map<String, Long> readTimes = new HashMap<>();
    /** The members mentioned in the input of a group chat: "@name" -> their user id. */
    public Map<String, String> mentions = new HashMap<>();
    /** "@everyone " once everyone is mentioned in the input (by a group's owner or manager), else null. */
    public String mentionAll;
    /** Where the member picked for the last "@" is written. */
    public int mentionPosition;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_fragment, container, false);
        // The conversation comes from the activity's intent, so this fragment works only inside an
        // activity started with that extra, such as ConversationActivity.
        conversation = requireActivity().getIntent().getParcelableExtra("conversation");
        viewModel = new ViewModelProvider(this).get(ConversationViewModel.class);

        messageList = view.findViewById(R.id.conversation_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binds rows as usual and then appends the "read" label to the time of sent single-chat
        // messages the other side has read.
        adapter = new MessageListAdapter() {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Only rows bound to MessageViewHolder have a time view to append to.
                if (holder instanceof MessageViewHolder && isRead(items.get(position))) {
                    ((MessageViewHolder) holder).timeView.append(" " + getString(R.string.message_read));
                }
            }
        };
        adapter.setOnMessageClickListener(this);
        adapter.conversationContext = this;
        messageList.setAdapter(adapter);
        // The SDK's list is copied into a new ArrayList before it is handed over.
        adapter.setMessages(new ArrayList<>(ChatManager.Instance().getMessages(conversation)));
        // Opens at the newest message; a focused message found below scrolls there instead.
        scrollToEnd();
        // A message picked in a search ("toFocusMessageId") is scrolled to, its row highlighted.
        long focusId = requireActivity().getIntent().getLongExtra("toFocusMessageId", 0);
        // Every row is checked and the loop does not stop at a match, so if several rows matched,
        // the last one's focus and scroll would win.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getMessages().get(i).messageId == focusId) {
                adapter.focus = new UiMessage(adapter.getMessages().get(i));
                adapter.focus.highlighted = true;
                messageList.scrollToPosition(i);
            }
        }

        input = MessageInputBinding.inflate(inflater, (FrameLayout) view.findViewById(R.id.conversation_input_container), true);
        ConversationInfo info = ChatManager.Instance().getConversation(conversation);
        // The saved draft is filled in before the text watcher below is added, so an "@" in the
        // draft does not open the mention picker.
        if (info != null && !TextUtils.isEmpty(info.draft)) {
            input.messageEdit.setText(info.draft);
        }
        input.sendButton.setOnClickListener(v -> sendText());
        input.messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Fires only when exactly one character was inserted and it is "@", so pasting "hi
                // @all" or deleting text opens nothing. Typing "@" at index 3 of "hi " calls
                // pickMention(4), the index right after it.
                if (conversation.type == Conversation.ConversationType.Group && count == 1 && text.charAt(start) == '@') {
                    pickMention(start + 1);
                }
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        view.findViewById(R.id.conversation_pick_image).setOnClickListener(v -> pick("image/*", REQUEST_PICK_IMAGE));
        view.findViewById(R.id.conversation_pick_file).setOnClickListener(v -> pick("*/*", REQUEST_PICK_FILE));
        emotion = view.findViewById(R.id.conversation_emotion);
        emotion.setEmotionListener(this);
        view.findViewById(R.id.conversation_pick_sticker).setOnClickListener(v -> toggleEmotion());
        VoiceRecorder.attach(this, view.findViewById(R.id.conversation_record_voice));
        mediaPicker = new MediaPickerHelper();
        mediaPicker.bind(this, conversation);
        view.findViewById(R.id.conversation_take_photo).setOnClickListener(v -> mediaPicker.pickMedia(v, conversation));
        VoipPlugin voip = new VoipPlugin();
        voip.bind(this, conversation);
        View callButton = view.findViewById(R.id.conversation_voice_call);
        callButton.setVisibility(voip.isVisible(conversation) ? View.GONE : View.VISIBLE);
        callButton.setOnClickListener(v -> voip.onVoipAudioClick(v, conversation));
        View videoCallButton = view.findViewById(R.id.conversation_video_call);
        // The video button always takes the voice button's visibility.
        videoCallButton.setVisibility(callButton.getVisibility());
        videoCallButton.setOnClickListener(v -> voip.onVoipVideoClick(v, conversation));
        boolean group = conversation.type == Conversation.ConversationType.Group;
        // A group conversation passes its target as the group id and any other as the user id; the
        // other argument is null.
        view.findViewById(R.id.conversation_info).setOnClickListener(v -> app.ui.BaseApplication.openConversationInfoFromActivity(
                requireActivity(), null, group ? null : conversation.target, group ? conversation.target : null));

        viewModel.getMessageUpdates().observe(getViewLifecycleOwner(), this::showMessage);
        // The chat is open, so unread state is cleared each time a batch of received messages is
        // shown.
        viewModel.getReceivedMessages().observe(getViewLifecycleOwner(), messages -> {
            for (UiMessage message : messages) {
                showMessage(message);
            }
            ChatManager.Instance().clearUnreadStatus(conversation);
        });
        viewModel.getNewMessage().observe(getViewLifecycleOwner(), this::removeMessage);
        // New read times are merged over old ones, and every row is rebound because any sent
        // message's read label may change.
        viewModel.getUserReadTimes().observe(getViewLifecycleOwner(), times -> {
            readTimes.putAll(times);
            adapter.notifyDataSetChanged();
        });
        // Deleted messages are matched by messageUid, whereas showMessage and removeMessage match
        // by messageId.
        viewModel.getDeletedMessageIds().observe(getViewLifecycleOwner(), uids -> {
            List<Message> messages = adapter.getMessages();
            messages.removeIf(m -> uids.contains(m.messageUid));
            adapter.notifyDataSetChanged();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unread state is cleared each time the chat becomes visible again, for example on return
        // from a picker.
        ChatManager.Instance().clearUnreadStatus(conversation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The input text is saved as the draft on every pause, even when it is empty.
        viewModel.setDraft(conversation, input.messageEdit.getText().toString());
    }

    @Override
    public ConversationFragment getConversationFragment() {
        return this;
    }

    /** The text of a message the user recalled goes back into the input to be edited. */
    public void reEditRecalledText(String text) {
        input.messageEdit.setText(text);
        // The cursor goes to the end, so typing continues after the recalled text.
        input.messageEdit.setSelection(input.messageEdit.getText().length());
    }

    public Map<String, Long> getReadTimes() {
        return readTimes;
    }

    /** A sent message of a single chat is read once the other side's read time reaches its time. */
    public boolean isRead(Message message) {
        // Keyed by the chat's target, the other user in a single chat. With a read time of 1000, a
        // serverTime of 900 counts as read and 1200 does not; group chats never count as read.
        Long readTime = readTimes.get(conversation.target);
        return message.direction == MessageDirection.Send && conversation.type == Conversation.ConversationType.Single
                && readTime != null && readTime >= message.serverTime;
    }

    /** Sends the text of the input; an empty input sends nothing. */
    public void sendText() {
        String text = input.messageEdit.getText().toString();
        // Whitespace-only text sends nothing and leaves the input and the stored mentions as they
        // are.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        List<String> mentioned = new ArrayList<>();
        // A mention counts only while its "@name " text is still in the message; if the user
        // deleted it, that user is not mentioned.
        for (Map.Entry<String, String> mention : mentions.entrySet()) {
            if (text.contains(mention.getKey())) {
                mentioned.add(mention.getValue());
            }
        }
        TextMessageContent content = new TextMessageContent(text);
        // Mentioning everyone takes precedence: mentionedType is set to 2 and the message goes out
        // as plain text, with the single mentions left out.
        if (mentionAll != null && text.contains(mentionAll)) {
            content.mentionedType = 2;
            viewModel.sendText(conversation, content);
        } else if (mentioned.isEmpty()) {
            viewModel.sendText(conversation, content);
        } else {
            viewModel.sendMentionMessage(conversation, mentioned, content);
        }
        // Mentions belong to this message only, so they are cleared together with the input after
        // sending.
        mentions.clear();
        mentionAll = null;
        input.messageEdit.setText("");
    }

    /** Shows or hides the emoji and sticker panel: an emoji picked goes into the input, a sticker picked is sent. */
    public void toggleEmotion() {
        emotion.setVisibility(emotion.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onEmojiSelected(String emoji) {
        // getSelectionStart returns -1 when the field has no selection, in which case the emoji
        // goes at the start; otherwise it is inserted at the cursor.
        int start = Math.max(input.messageEdit.getSelectionStart(), 0);
        input.messageEdit.getText().insert(start, emoji);
    }

    @Override
    public void onStickerAdd() {
        SdkManager.INSTANCE.delegate.openStickerManage(requireActivity());
    }

    @Override
    public void onStickerSelected(String path) {
        viewModel.sendSticker(conversation, path, null);
        // The panel closes after a sticker is sent, while picking an emoji leaves it open.
        emotion.setVisibility(View.GONE);
    }

    /** Keeps the sticker or image of a message among the collected stickers, up to 200 of them. */
    public void collectSticker(MediaMessageContent content) {
        // Counts the files already collected; list() returns null when the folder does not exist,
        // and the download then goes ahead.
        File collect = new File(EmojiKit.getCollectPath(requireContext()));
        String[] collected = collect.list();
        if (collected != null && collected.length > 200) {
            Toast.makeText(getContext(), getString(R.string.sticker_collect_limit, 200), Toast.LENGTH_SHORT).show();
            return;
        }
        // Named by the current time in milliseconds plus ".gif" for a URL ending in "gif",
        // otherwise ".png", so each collected file gets a new name.
        String name = System.currentTimeMillis() + (content.remoteUrl.endsWith("gif") ? ".gif" : ".png");
        MediaFiles.download(content.remoteUrl, collect.getPath(), name, new MediaFiles.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                Toast.makeText(getContext(), R.string.sticker_collect_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** After an "@" typed in a group chat: the member picked in MentionSelectActivity is written after it and kept as mentioned. */
    public void pickMention(int position) {
        // Remembers the index right after the "@" so that onMentionPicked can insert the name
        // there once the picker returns.
        mentionPosition = position;
        Intent intent = new Intent(getContext(), MentionSelectActivity.class);
        // The picker gets this chat's group; within this class pickMention is reached only from
        // group chats.
        intent.putExtra("groupInfo", ChatManager.Instance().getGroupInfo(conversation.target, false));
        startActivityForResult(intent, REQUEST_MENTION);
    }

    /** The pick of MentionSelectActivity: a member's name, or everyone, written in at the "@". */
    public void onMentionPicked(Intent data) {
        String name;
        if (data.getBooleanExtra("mentionAll", false)) {
            // For everyone, the label plus a space is inserted, and mentionAll keeps it with its
            // "@" so sendText can find it in the text.
            name = getString(R.string.mention_all) + " ";
            mentionAll = "@" + name;
        } else {
            String userId = data.getStringExtra("userId");
            // The member's name in this group plus a space; sendText later looks for the key
            // "@name ". Picking Bob after "hi @" gives "hi @Bob " and maps "@Bob " to Bob's id.
            name = ChatManager.Instance().getGroupMemberDisplayName(conversation.target, userId) + " ";
            mentions.put("@" + name, userId);
        }
        // Clamped to the text length, because the text may have been shortened while the picker
        // was open.
        input.messageEdit.getText().insert(Math.min(mentionPosition, input.messageEdit.length()), name);
    }

    public void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        // CATEGORY_OPENABLE limits the choice to content that openInputStream can read.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }

    /** A picked image or file is copied into the cache, in a folder of its own under its own name (the display name its provider
     * gives, else the address's last part), and sent from there. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results go to the media picker whatever the result code.
        if (requestCode == REQUEST_TAKE_PHOTO) {
            mediaPicker.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == REQUEST_MENTION && resultCode == Activity.RESULT_OK && data != null) {
            onMentionPicked(data);
            return;
        }
        // A cancelled pick, or one without a URI, sends nothing.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // This is the fallback name: getName keeps only the part after the last "/", and a URI
        // with no path segment gives "file".
        String name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
        try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // The provider's display name replaces the fallback when it has one.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = new File(cursor.getString(0)).getName();
            }
        }
        // A folder named by the current milliseconds under cache/picked keeps two picks with the
        // same name from overwriting each other.
        File file = new File(new File(new File(requireContext().getCacheDir(), "picked"), String.valueOf(System.currentTimeMillis())), name);
        file.getParentFile().mkdirs();
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Toast.makeText(getContext(), R.string.message_pick_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // REQUEST_PICK_IMAGE sends an image and REQUEST_PICK_FILE a file; any other code sends
        // nothing.
        if (requestCode == REQUEST_PICK_IMAGE) {
            viewModel.sendImageFile(conversation, null, file);
        } else if (requestCode == REQUEST_PICK_FILE) {
            viewModel.sendFile(conversation, file);
        }
    }

    /** Adds a message of this conversation to the list, or redraws it in its place when it is there; transparent ones (typing, call signals) show no row. */
    public void showMessage(UiMessage uiMessage) {
        Message message = uiMessage.message;
        PersistMode mode = message.content.getPersistMode();
        // Messages of other conversations and those not stored (Transparent, No_Persist) are
        // skipped.
        if (!conversation.equals(message.conversation) || mode == PersistMode.Transparent || mode == PersistMode.No_Persist) {
            return;
        }
        List<Message> messages = adapter.getMessages();
        for (int i = 0; i < messages.size(); i++) {
            // Matched by local messageId: a known message is replaced in place and redrawn with
            // uiMessage as the change payload.
            if (messages.get(i).messageId == message.messageId) {
                messages.set(i, message);
                adapter.notifyItemChanged(i, uiMessage);
                return;
            }
        }
        // A message not yet listed goes at the end, and the list scrolls to it.
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToEnd();
    }

    /** The stream of removed messages: the message leaves the list. */
    public void removeMessage(UiMessage uiMessage) {
        List<Message> messages = adapter.getMessages();
        for (int i = 0; i < messages.size(); i++) {
            // Only the first row with this messageId is removed; an unknown id changes nothing.
            if (messages.get(i).messageId == uiMessage.message.messageId) {
                messages.remove(i);
                adapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    public void scrollToEnd() {
        // An empty list has no position to scroll to.
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** An image opens in the viewer, a file in the file screen, a video in the media preview (a voice message plays through its row, SoundMessageHolder). */
    @Override
    public boolean onMessageContentClick(Message message, View view) {
        if (message.content instanceof ImageMessageContent) {
            ImageMessageContent image = (ImageMessageContent) message.content;
            // The local copy is used when its file exists, otherwise the remote URL.
            String url = image.localPath != null && new File(image.localPath).exists() ? image.localPath : image.remoteUrl;
            ImageViewer.INSTANCE.showImage(requireContext(), url, "", view, true);
            return true;
        }
        if (message.content instanceof FileMessageContent) {
            ReceiveFileActivity.Companion.start(requireActivity(), conversation, message);
            return true;
        }
        if (message.content instanceof VideoMessageContent) {
            VideoMessageContent video = (VideoMessageContent) message.content;
            String url = video.localPath != null && new File(video.localPath).exists() ? video.localPath : video.remoteUrl;
            MMPreviewActivity.previewVideo(requireContext(), url, url);
            return true;
        }
        // Any other content is not handled here, so false is returned.
        return false;
    }

    /** The actions on a message: copy a text, recall one's own, delete here or everywhere, forward. */
    @Override
    public void onMessageClick(Message message) {
        // Labels and actions are added in pairs, so the index the dialog reports picks the action
        // at the same index.
        List<String> labels = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        if (message.content instanceof TextMessageContent) {
            labels.add(getString(R.string.message_copy));
            actions.add(() -> {
                ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", ((TextMessageContent) message.content).getContent()));
            });
        }
        if (message.content instanceof LinkMessageContent) {
            labels.add(getString(R.string.message_open_link));
            actions.add(() -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((LinkMessageContent) message.content).url))));
        }
        // Collecting is offered only when there is a remote URL to download.
        if ((message.content instanceof StickerMessageContent || message.content instanceof ImageMessageContent)
                && !TextUtils.isEmpty(((MediaMessageContent) message.content).remoteUrl)) {
            labels.add(getString(R.string.message_collect_sticker));
            actions.add(() -> collectSticker((MediaMessageContent) message.content));
        }
        // Recall is offered only for messages this user sent.
        if (message.direction == MessageDirection.Send) {
            labels.add(getString(R.string.message_recall));
            actions.add(() -> viewModel.recallMessage(message));
        }
        // Deleting here, deleting everywhere and forwarding are offered for every message.
        labels.add(getString(R.string.message_delete_local));
        actions.add(() -> viewModel.removeMessage(message));
        labels.add(getString(R.string.message_delete_remote));
        actions.add(() -> {
            MessageDeleter deleter = new MessageDeleter();
            deleter.fragment = this;
            deleter.invoke(Collections.singletonList(new UiMessage(message)));
        });
        labels.add(getString(R.string.message_forward));
        actions.add(() -> {
            Intent intent = new Intent(getContext(), ForwardActivity.class);
            intent.putExtra("message", message);
            startActivity(intent);
        });
        new AlertDialog.Builder(requireContext())
                .setItems(labels.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .show();
    }
}
