/*
 * Supplies the file tab of a search screen: searchFiles turns the asynchronous ChatManager file
 * search into a blocking call and filters the records it returns, and the holder methods inflate
 * and bind one row per record. A click rebuilds a file Message from the record and opens
 * ReceiveFileActivity for it.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.FileRecord;
import cn.wildfirechat.model.FileRecordOrder;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.file.receive.ReceiveFileActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FileRecordBinder extends ItemBinder<FileRecord, FileRecordViewHolder> {

    @Override
    public String getTitle() {
        return SdkManager.getString(R.string.search_tab_files);
    }

    @Override
    public String getEmptyHint() {
        if (shouldShowEmptyHint()) {
            return SdkManager.getString(R.string.file_search_empty_hint);
        }
        return "";
    }

    @Override
    public int getViewType() {
        return 90;
    }

    @Override
    public List<FileRecord> searchFiles(String key) {
        // The latch makes this method wait on the calling thread until either listener callback
        // fires; each callback counts it down once, so one answer is enough to release the wait.
        CountDownLatch latch = new CountDownLatch(1);
        List<FileRecord> result = new ArrayList<>();
        // Results are requested in By_Time_Desc order and arrive asynchronously on the listener
        // below.
        ChatManager.Instance().searchFiles(key, null, null, 0, FileRecordOrder.By_Time_Desc, 100, new FileListener() {
            @Override
            public void onFileCount(int count) {
                // This callback adds nothing to result; it only logs the count and releases the
                // latch.
                Log.e(FileRecordBinder.class.getSimpleName(), "search failure: " + count);
                latch.countDown();

            }

            @Override
            public void onFilesLoaded(List<FileRecord> fileRecords) {
                if (fileRecords != null && !fileRecords.isEmpty()) {
                    // Every record is checked against the conversation of the first record; a null
                    // or empty list skips the loop and leaves result empty.
                    Conversation targetConversation = fileRecords.get(0).conversation;
                    for (FileRecord fileRecord : fileRecords) {
                        if (ConversationFilter.matches(targetConversation, fileRecord)) {
                            // A record is kept only when ConversationFilter.matches accepts it and
                            // MessageUtils.isSame returns false for that conversation's target and
                            // the record's messageUid.
                            if (!MessageUtils.isSame(targetConversation.target, fileRecord.messageUid)) {
                                result.add(fileRecord);
                            }
                        }
                    }
                }
                latch.countDown();
            }
        });

        try {
            // If the thread is interrupted, the stack trace is printed and result is returned as
            // it stands.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public int getLayoutId(FileRecord item) {
        return R.layout.file_record_item;
    }

    @Override
    public void onItemClick(Fragment fragment, FileRecordViewHolder holder, View view, FileRecord item) {
        Message message = new Message();
        message.conversation = item.conversation;
        // When a stored message has the same uid, its messageId is copied so the opened screen
        // gets the stored id; otherwise only the uid is set.
        Message oldMsg = ChatManager.Instance().getMessageByUid(item.messageUid);
        if (oldMsg != null) {
            message.messageId = oldMsg.messageId;

        }
        message.messageUid = item.messageUid;
        // The record url serves both as the constructor argument and as remoteUrl.
        MediaMessageContent content = new FileMessageContent(item.url);
        content.remoteUrl = item.url;
        message.content = content;
        // Falls back to the SDK context when the fragment is no longer attached to an activity.
        Context context = fragment.getActivity() != null ? fragment.getActivity() : SdkManager.getContext();
        ReceiveFileActivity.Companion.start(context, item.conversation, message);
    }

    @Override
    public void onBindViewHolder(Fragment fragment, FileRecordViewHolder holder, FileRecord item) {
        holder.bind(keyword, item);
    }

    @Override
    public FileRecordViewHolder onCreateViewHolder(Fragment fragment, @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.file_record_item, parent, false);
        return new FileRecordViewHolder(fragment, view);
    }
}
