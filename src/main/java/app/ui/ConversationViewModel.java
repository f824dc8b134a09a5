/*
 * Bridges ChatManager events and user actions for one conversation screen into LiveData streams.
 * The constructor registers the model with nine ChatManager listener lists, and onCleared removes
 * it from the same nine. Events that change one message, such as updates, send status, upload
 * progress, recalls and download steps, all funnel into postMessageUpdate and then messageUpdates.
 * The content helpers for text, images, files, audio and the rest pass through sendContent to
 * sendMessage, whose failures land on sendFailInfo. Audio playback state lives in playingMessage,
 * which playAudio sets, the playAudioFile callbacks clear and onMessageUpdated checks.
 */
package app.ui;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.StickerMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ReadEntry;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.model.SendFailPushInfo;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;


/**
 * Turns chat-manager callbacks into LiveData streams for a conversation screen. Most streams are
 * created lazily by their getters, and callbacks that find a stream still null drop the event, so
 * a screen must call a getter before events arrive in order to receive them.
 */
public class ConversationViewModel extends ViewModel implements MessageDeliveryListener, StickerListener, MessageListener, MessageUpdateListener, ConversationListener, ReadReceiptListener, MediaProgressListener, RecallListener, SecretChatListener {

    public MutableLiveData<Object> conversationChanged;
    public MutableLiveData<Map<String, String>> stickerUrls;
    public MutableLiveData<List<Long>> deletedMessageIds;
    public MutableLiveData<Map<String, Long>> userReadTimes;
    /**
     * Each set replaces the previous list, which holds either a one-message delivery or a whole
     * received batch.
     */
    public MutableLiveData<List<UiMessage>> receivedMessages;
    public MutableLiveData<UiMessage> newMessage;
    /**
     * Single stream for per-message changes; every write goes through postMessageUpdate and then
     * emitMessageUpdate.
     */
    public MutableLiveData<UiMessage> messageUpdates;
    public MutableLiveData<List<ReadEntry>> readEntries;
    /**
     * Unlike the other streams this one is built in the constructor, so failures reported by
     * sendMessage always have a stream to go to.
     */
    public MutableLiveData<SendFailPushInfo> sendFailInfo;
    public MutableLiveData<Pair<String, Long>> secretBurning;

    /**
     * Set by playAudio; cleared by a second tap on the same message and by the stop and completion
     * callbacks made in playAudioFile, and compared by messageUid in onMessageUpdated.
     */
    public Message playingMessage;

    /**
     * Each listener added here is removed in onCleared, so adding or dropping one means changing
     * both places.
     */
    public ConversationViewModel() {
        this.sendFailInfo = new MutableLiveData<>();
        ChatManager.Instance().addMessageDeliveryListener(this);
        ChatManager.Instance().addStickerListener(this);
        ChatManager.Instance().addMessageListener(this);
        ChatManager.Instance().addMessageUpdateListener(this);
        ChatManager.Instance().addConversationListener(this);
        ChatManager.Instance().addReadReceiptListener(this);
        ChatManager.Instance().addMediaProgressListener(this);
        ChatManager.Instance().addRecallListener(this);
        ChatManager.Instance().addSecretChatListener(this);
    }

    @Override
    public void onMessage(Message message) {
        if (this.newMessage != null) {
            this.newMessage.setValue(new UiMessage(message));
        }
    }

    /**
     * Delivery of one message is reported as a one-item list through postReceivedMessages, the
     * same path that batches from onReceiveMessage take; stamp is not used.
     */
    @Override
    public void onMessageDelivered(Message message, long stamp) {
        postReceivedMessages(Collections.singletonList(new UiMessage(message)));
    }

    @Override
    public void onStickerDownloaded(Message message, String localPath) {
        // Sticker callbacks must carry media content, or this cast throws ClassCastException.
        MediaMessageContent content = (MediaMessageContent) message.content;
        String key;

        // Secret chats keep their stickers under a key prefixed with the target
        if (message.conversation != null && message.conversation.type == Conversation.ConversationType.SecretChat) {
            // Example: target "u1" and localPath "s.png" give the key "u1_s.png".
            key = message.conversation.target + "_" + content.localPath;
        } else {
            key = content.localPath;
        }
        // The remote URL is stored in the private sticker preferences; apply saves to disk in the
        // background, so the call does not wait for the write.
        ChatManager.Instance().getApplicationContext().getSharedPreferences("sticker", Context.MODE_PRIVATE).edit().putString(key, content.remoteUrl).apply();

        if (this.stickerUrls != null) {
            Map<String, String> urls = new HashMap<>();
            // The posted map is keyed by localPath alone, without the prefix used for storage above.
            urls.put(((MediaMessageContent) message.content).localPath, localPath);
            // postStickers calls setValue, so it is scheduled through UiThreadHelper rather than
            // called here.
            UiThreadHelper.runOnUiThread(() -> postStickers(urls));
        }
    }

    @Override
    public void onMessageUpdated(Message message) {
        if (message != null) {
            UiMessage uiMessage = new UiMessage(message);
            // Matched by messageUid, so an update to the message being played stops playback before the
            // update is posted.
            if (this.playingMessage != null && this.playingMessage.messageUid == message.messageUid) {
                this.stopAudioPlayer();
            }
            this.postMessageUpdate(uiMessage);
        }
    }

    @Override
    public void onReadTimesUpdated(Map<String, Long> readTimes) {
        if (this.userReadTimes != null) {
            this.userReadTimes.postValue(readTimes);
        }
    }

    @Override
    public void onConversationUpdated(Conversation conversation) {
        if (this.conversationChanged != null) {
            // A new Object each time makes every post a distinct value; observers only learn that
            // something changed, not what.
            this.conversationChanged.postValue(new Object());
        }
    }

    @Override
    public void onMessageSendStatus(Message message, int status) {
        // Only status 32 rewrites the stored status to Send_Failure by messageId; any status still
        // posts an update built from the message passed in.
        if (status == 32) {
            ChatManager.Instance().setMessageStatus(message.messageId, MessageStatus.Send_Failure);
        }

        postMessageUpdate(new UiMessage(message));
    }

    @Override
    public void onMessagesDeleted(List<Long> messageUids) {
        if (this.deletedMessageIds != null) {
            this.deletedMessageIds.postValue(messageUids);
        }
    }

    @Override
    public void onReadEntriesUpdated(List<ReadEntry> newEntries) {
        if (this.readEntries != null) {
            this.readEntries.postValue(newEntries);
        }
    }

    @Override
    public void onMediaUploadProgress(Message message, long uploaded, long total) {
        UiMessage uiMessage = new UiMessage(message);
        // Percent done, computed in long before the int cast so uploaded * 100 does not overflow
        // int; for example 512 of 2048 bytes gives 51200 / 2048 = 25.
        uiMessage.progress = (int) ((uploaded * 100) / total);
        postMessageUpdate(uiMessage);
    }

    @Override
    public void onMessageChanged(Message message) {
        this.postMessageUpdate(new UiMessage(message));
    }

    @Override
    public void onMessageRecalled(Message msg) {
        postMessageUpdate(new UiMessage(msg));
    }

    /**
     * Takes the nine listeners that the constructor added off ChatManager when the screen that holds this
     * model is gone.
     */
    @Override
    protected void onCleared() {
        ChatManager.Instance().removeMessageDeliveryListener(this);
        ChatManager.Instance().removeStickerListener(this);
        ChatManager.Instance().removeMessageListener(this);
        ChatManager.Instance().removeMessageUpdateListener(this);
        ChatManager.Instance().removeConversationListener(this);
        ChatManager.Instance().removeReadReceiptListener(this);
        ChatManager.Instance().removeMediaProgressListener(this);
        ChatManager.Instance().removeRecallListener(this);
        ChatManager.Instance().removeSecretChatListener(this);
    }

    public MutableLiveData<Object> getConversationChanged() {
        if (this.conversationChanged == null) {
            this.conversationChanged = new MutableLiveData<>();
        }
        return this.conversationChanged;
    }

    /**
     * The message is set on newMessage before the delete, and setValue reaches active observers at
     * once, so they run while the local record still exists. newMessage also carries arrivals from
     * onMessage, so observers must tell removals from new messages themselves.
     */
    public void removeMessage(Message message) {
        if (this.newMessage != null) {
            this.newMessage.setValue(new UiMessage(message));
        }
        ChatManager.Instance().deleteMessage(message);
    }

    public void deleteRemoteMessage(Message message) {
        // Deletes by messageUid on the server. Success only notifies the stream, while the failure cases
        // below also delete locally.
        ChatManager.Instance().deleteRemoteMessage(message.messageUid, new OperationCallback() {
            @Override
            public void onSuccess() {
                if (ConversationViewModel.this.newMessage != null) {
                    ConversationViewModel.this.newMessage.setValue(new UiMessage(message));
                }
            }

            // The error is logged in every case, whether or not the local copy is then removed.
            @Override
            public void onFailure(int errorCode) {
                ErrorLogger.log("Delete", "delete remote message error: " + errorCode);
                // Error 253, messages without a remote id and unsent messages are still removed locally
                if (errorCode == 253 || message.messageUid <= 0 || message.status == MessageStatus.Send_Failure || message.status == MessageStatus.Sending) {
                    removeMessage(message);
                }
            }
        });
    }

    /**
     * Ignores non-media content and items already downloading. Progress and state live on the
     * passed UiMessage itself, and each step reposts that same object through postMessageUpdate.
     */
    public void downloadMedia(UiMessage item, File file) {
        MessageContent content = item.message.content;
        if (!(content instanceof MediaMessageContent)) {
            return;
        }
        if (item.downloading) {
            return;
        }

        item.downloading = true;
        // Posting before the request starts lets observers show the downloading state straight
        // away.
        this.postMessageUpdate(item);
        MediaMessageContent mediaContent = (MediaMessageContent) content;
        // Saves remoteUrl into the directory of file under its name.
        MediaFiles.download(mediaContent.remoteUrl, file.getParent(), file.getName(), new MediaFiles.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                item.downloading = false;
                // Success forces progress to 100 whatever the last onProgress value was.
                item.progress = 100;
                postMessageUpdate(item);
            }

            @Override
            public void onProgress(int progress) {
                item.progress = progress;
                postMessageUpdate(item);
            }

            @Override
            public void onFailure() {
                item.downloading = false;
                // Failure resets progress to 0 and clears the flag, so a later call to
                // downloadMedia starts a new download.
                item.progress = 0;
                postMessageUpdate(item);
                Log.e("SoundMessageHolder", "download failed: " + item.message.messageId);
            }
        });
    }

    /**
     * Uses setValue and expects stickerUrls to exist; onStickerDownloaded checks that before
     * scheduling this.
     */
    public final void postStickers(Map<String, String> urls) {
        this.stickerUrls.setValue(urls);
    }

    /**
     * Expects messageUpdates to exist; postMessageUpdate checks that before scheduling this.
     */
    public final void emitMessageUpdate(UiMessage msg) {
        this.messageUpdates.setValue(msg);
    }

    public MutableLiveData<Map<String, String>> getStickerUrls() {
        if (this.stickerUrls == null) {
            this.stickerUrls = new MutableLiveData<>();
        }
        return this.stickerUrls;
    }

    public MutableLiveData<List<Long>> getDeletedMessageIds() {
        if (this.deletedMessageIds == null) {
            this.deletedMessageIds = new MutableLiveData<>();
        }
        return this.deletedMessageIds;
    }

    public MutableLiveData<Map<String, Long>> getUserReadTimes() {
        if (this.userReadTimes == null) {
            this.userReadTimes = new MutableLiveData<>();
        }
        return this.userReadTimes;
    }

    public MutableLiveData<List<UiMessage>> getReceivedMessages() {
        if (this.receivedMessages == null) {
            this.receivedMessages = new MutableLiveData<>();
        }
        return this.receivedMessages;
    }

    public MutableLiveData<List<ReadEntry>> getReadEntries() {
        if (this.readEntries == null) {
            this.readEntries = new MutableLiveData<>();
        }
        return this.readEntries;
    }

    public MutableLiveData<UiMessage> getNewMessage() {
        if (this.newMessage == null) {
            this.newMessage = new MutableLiveData<>();
        }
        return this.newMessage;
    }

    public void stopAudioPlayer() {
        AudioPlayManager.getInstance().stop();
    }

    /**
     * Stamps sender from ChatManager before sending. Progress and success are ignored; only
     * failures are reported, through sendFailInfo.
     */
    public void sendMessage(Message message) {
        // Sender is overwritten with the current user id on every send, resends included.
        message.sender = ChatManager.Instance().getUserId();

        ChatManager.Instance().sendMessage(message, new ProgressCallback() {
            @Override
            public void onSuccess(long uploaded, long total) {

            }

            @Override
            public void onProgress(long uploaded, long total) {

            }

            @Override
            public void onFailure(int errorCode) {
                // The report carries the local messageId, the conversation target when there is
                // one, and the error code; postValue allows posting from whichever thread runs the
                // callback.
                SendFailPushInfo info = new SendFailPushInfo();
                info.msgId = message.messageId;
                if (message.conversation != null) {
                    info.targetId = message.conversation.target;
                }
                info.code = errorCode;
                sendFailInfo.postValue(info);

            }


        });
    }

    public void sendImage(Conversation conversation, Uri thUri, Uri origUri) {


        ImageMessageContent content = new ImageMessageContent(origUri.getEncodedPath());

        sendContent(conversation, content);

    }

    public void sendImageFile(Conversation conversation, File thumbFile, File origFile) {
        Uri thUri = null;
        if (thumbFile != null) {
            // thumbFile may be null, leaving thUri null; each path is decoded with Uri.decode and
            // then parsed into a Uri.
            thUri = Uri.parse(Uri.decode(thumbFile.getAbsolutePath()));
        }
        // origFile is required; a null one throws NullPointerException here.
        Uri origUri = Uri.parse(Uri.decode(origFile.getAbsolutePath()));
        sendImage(conversation, thUri, origUri);
    }

    /**
     * Sends content that mentions the selected users, who are told of it apart from other messages.
     */
    public void sendMentionMessage(Conversation conversation, List<String> seletedUser, MessageContent content) {
        // The passed content object is changed in place, so it keeps these mention fields if it is
        // reused.
        content.mentionedType = 1;
        content.mentionedTargets = seletedUser;
        sendContent(conversation, content);
    }

    /**
     * Only the conversation and content are set here; sendMessage fills in sender.
     */
    public void sendContent(Conversation conversation, MessageContent content) {
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        sendMessage(message);
    }

    /**
     * Each call returns a new LiveData that gets a single OperationResult: 0 on success, otherwise
     * the error code, with 0 mapped to -1 so a failure never reads as success; for example code 5
     * gives 5 and code 0 gives -1. Unlike sendMessage, sender is not filled in here.
     */
    public MutableLiveData<OperationResult<Void>> sendMessageForResult(Message message) {
        MutableLiveData<OperationResult<Void>> result = new MutableLiveData<>();
        ChatManager.Instance().sendMessage(message, 0, new ProgressCallback() {

            @Override
            public void onSuccess(long uploaded, long total) {
                result.setValue(new OperationResult<>(0));

            }

            @Override
            public void onProgress(long uploaded, long total) {

            }

            @Override
            public void onFailure(int errorCode) {
                result.setValue(new OperationResult<>(errorCode == 0 ? -1 : errorCode));

            }
        });
        return result;
    }

    public void sendSticker(Conversation conversation, String localPath, String remoteUrl) {

        MediaMessageContent content = new StickerMessageContent(localPath);

        content.remoteUrl = remoteUrl;

        sendContent(conversation, content);
    }

    /**
     * Uses getPath, not the absolute path as sendAudio does, so a relative File gives a relative
     * path in the content.
     */
    public void sendVideo(Conversation conversation, File file) {
        MessageContent content = new VideoMessageContent(file.getPath());
        sendContent(conversation, content);
    }

    public void setConversationSilent(Conversation conversation, boolean silent) {
        // No callback is passed, so the outcome of the change is not reported back.
        ChatManager.Instance().setConversationSilent(conversation, silent, null);
    }

    public void clearConversationMessages(Conversation conversation) {
        ChatManager.Instance().clearMessages(conversation);
    }

    /** Removes the conversation from the list, with its messages. */
    public void deleteConversation(Conversation conversation) {
        ChatManager.Instance().removeConversation(conversation, true);
    }

    public void setConversationTop(Conversation conversation, boolean isTop) {
        ChatManager.Instance().setConversationTop(conversation, isTop);
    }

    /**
     * Keeps list order, with one new UiMessage per message; a null list throws
     * NullPointerException.
     */
    public final List<UiMessage> toMessageItems(List<Message> messages) {
        return messages.stream().map(UiMessage::new).collect(Collectors.toList());
    }

    public void sendText(Conversation conversation, TextMessageContent textContent) {
        sendContent(conversation, textContent);
        // The draft is cleared as soon as the send is handed off, not after it succeeds.
        ChatManager.Instance().setConversationDraft(conversation, null);
    }

    public void sendFile(Conversation conversation, File file) {
        MessageContent content = new FileMessageContent(file.getPath());
        sendContent(conversation, content);
    }

    public MutableLiveData<UiMessage> getMessageUpdates() {
        if (this.messageUpdates == null) {
            this.messageUpdates = new MutableLiveData<>();
        }
        return this.messageUpdates;
    }

    public void sendAudio(Conversation conversation, Uri uri, int length) {
        // A null uri, a missing file or an empty file ends the call with nothing sent; length goes
        // into the content as its duration unchanged.
        if (uri == null) {
            return;
        }
        File file = new File(uri.getPath());
        if (!file.exists() || file.length() == 0) {
            Log.e("ConversationViewModel", "send audio file fail");
            return;
        }

        SoundMessageContent content = new SoundMessageContent(file.getAbsolutePath());
        content.setDuration(length);
        sendContent(conversation, content);
    }

    public void setDraft(Conversation conversation, String draft) {
        ChatManager.Instance().setConversationDraft(conversation, draft);
    }

    /**
     * Failure is only logged and posts no update.
     */
    public void recallMessage(Message message) {
        ChatManager.Instance().recallMessage(message, new OperationCallback() {
            @Override
            public void onSuccess() {
                // When messageId is positive the stored record is reloaded, so the update shows its
                // state after the recall; otherwise the in-memory message is posted.
                Message record = message.messageId > 0 ? ChatManager.Instance().getMessage(message.messageId) : message;
                postMessageUpdate(new UiMessage(record));
            }

            @Override
            public void onFailure(int errorCode) {
                Log.e(ConversationViewModel.class.getSimpleName(), "recall fail: " + errorCode);
            }
        });
    }

    /**
     * The old message is removed locally and announced on newMessage first, then its conversation
     * and content go out as a new Message through sendContent, so sendMessage sets its sender
     * again.
     */
    public void resendMessage(Message message) {
        this.removeMessage(message);
        this.sendContent(message.conversation, message.content);
    }

    /**
     * Null items and content that is not sound are ignored. The playing message is matched with
     * equals here, but by messageUid in onMessageUpdated.
     */
    public void playAudio(UiMessage item) {
        if (item == null) {
            return;
        }
        final Message message = item.message;
        if (!(message.content instanceof SoundMessageContent)) {
            return;
        }

        // Tapping the message that is playing stops it
        if (this.playingMessage != null && this.playingMessage.equals(message)) {
            AudioPlayManager.getInstance().stop();
            item.statusChanged = false;
            this.playingMessage = null;
            return;
        }
        this.playingMessage = item.message;

        // Only received messages are marked played, and only once: the status is set on the object
        // and stored by messageId, and statusChanged records that this tap changed it.
        if (this.playingMessage.direction == MessageDirection.Receive) {
            if (this.playingMessage.status != MessageStatus.Played) {
                this.playingMessage.status = MessageStatus.Played;
                ChatManager.Instance().setMediaMessagePlayed(item.message.messageId);
                item.statusChanged = true;
            }
        }
        // When getDownloadFile returns null nothing plays; a file that does not exist yet is only
        // logged.
        File file = MediaFiles.getDownloadFile(item.message);
        if (file == null) {
            return;
        }
        if (file.exists()) {
            playAudioFile(item, file);
        } else {
            Log.e("ConversationViewHolder", "audio not exist");
        }
    }

    /**
     * Drops null items, items without a message, and every update while getMessageUpdates has not
     * been called; otherwise emitMessageUpdate is scheduled through UiThreadHelper.
     */
    public final void postMessageUpdate(UiMessage uiMessage) {
        if (uiMessage == null || uiMessage.message == null || this.messageUpdates == null) {
            return;
        }
        UiThreadHelper.runOnUiThread(() -> emitMessageUpdate(uiMessage));
    }

    /**
     * Empty lists are dropped as well as null ones, and unlike postMessageUpdate the value is set
     * directly on the calling thread.
     */
    public final void postReceivedMessages(List<UiMessage> uiMessages) {
        if (uiMessages == null || uiMessages.isEmpty() || this.receivedMessages == null) {
            return;
        }
        this.receivedMessages.setValue(uiMessages);
    }

    /**
     * hasMore is not used, and each batch replaces the last value of receivedMessages instead of
     * adding to it.
     */
    @Override
    public void onReceiveMessage(List<Message> messages, boolean hasMore) {
        if (this.receivedMessages != null && messages != null) {
            this.postReceivedMessages(toMessageItems(messages));
        }
    }

    /**
     * The two arguments are posted as a Pair exactly as received.
     */
    @Override
    public void onSecretMessageStartBurning(String s, long l) {
        if (this.secretBurning != null) {
            this.secretBurning.postValue(new Pair<>(s, l));
        }
    }

    /**
     * One callback serves both the plain and the secret-chat playback paths below.
     */
    public final void playAudioFile(UiMessage item, File file) {
        Uri fileUri = Uri.fromFile(file);
        // Every callback acts only when its Uri equals this file's Uri, so events for another file
        // leave this item alone. Start sets playing; stop clears it and playingMessage; completion
        // does the same and also sets played.
        UriCallback callback = new UriCallback() {
            @Override
            public void onComplete(Uri uri) {
                if (fileUri.equals(uri)) {
                    item.playing = false;
                    item.played = true;
                    playingMessage = null;
                    postMessageUpdate(item);
                }
            }

            @Override
            public void onStop(Uri uri) {
                if (fileUri.equals(uri)) {
                    item.playing = false;
                    playingMessage = null;
                    postMessageUpdate(item);
                }
            }

            @Override
            public void onStart(Uri uri) {
                if (fileUri.equals(uri)) {
                    item.playing = true;
                    postMessageUpdate(item);
                }
            }
        };

        // Secret chat audio is decrypted before playing
        if (item.message.conversation.type == Conversation.ConversationType.SecretChat) {
            // The whole file is read into memory, then handed to decodeSecretChatMediaData along
            // with the conversation target.
            byte[] bytes = FileIntents.readBytes(file.getAbsolutePath());
            ChatManager.Instance().decodeSecretChatMediaData(item.message.conversation.target, bytes, new SecretDataCallback() {
                @Override
                public void onSuccess(byte[] decodedData) {
                    // fileUri goes along with the decoded bytes, since it is the Uri the callbacks
                    // compare against.
                    AudioPlayManager.getInstance().playBytes(ChatManager.Instance().getApplicationContext(), fileUri, decodedData, callback);
                }

                @Override
                public void onFailure(int errorCode) {
                    // On decode failure nothing plays; only downloading is cleared, while
                    // playingMessage keeps the value playAudio set.
                    item.downloading = false;
                    Log.d("MessageVideModel", "decodeSecretDataAsync error " + errorCode);
                }
            });
        } else {
            AudioPlayManager.getInstance().play2(ChatManager.Instance().getApplicationContext(), fileUri, callback);
        }
    }

    public MutableLiveData<Pair<String, Long>> getSecretBurning() {
        if (this.secretBurning == null) {
            this.secretBurning = new MutableLiveData<>();
        }
        return this.secretBurning;
    }
}
