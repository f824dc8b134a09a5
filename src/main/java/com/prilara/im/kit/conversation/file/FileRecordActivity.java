/*
 * Lists a conversation's file records in a RecyclerView that FilesFragment builds. The activity
 * adds the fragment on first creation only. The adapter reads the activity's files list and hands
 * row creation, binding and clicks to FileRecordBinder. A single searchFiles call loads the
 * records, replaces the list, notifies the adapter and toggles the empty view.
 */
package com.prilara.im.kit.conversation.file;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.FileListener;
import app.ui.FileRecordBinder;
import app.ui.FileRecordViewHolder;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.FileRecord;
import cn.wildfirechat.model.FileRecordOrder;
import cn.wildfirechat.remote.ChatManager;

/**
 * The files sent in the conversation in the "conversation" extra, newest first, in FileRecordBinder's rows; a tap
 * opens one in the receive-file screen.
 */
public class FileRecordActivity extends AppCompatActivity {
    /**
     * Starts empty, so the adapter shows zero rows until the search callback replaces the whole
     * list. The adapter reads this field at every call, so it sees the replacement.
     */
    public List<FileRecord> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_record_list);
        // On recreation the fragment manager restores FilesFragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.file_record_container, new FilesFragment()).commitNow();
        }
    }

    /** The list itself: FileRecordBinder makes, binds and opens its rows. */
    public static class FilesFragment extends Fragment {
        private final FileRecordBinder binder = new FileRecordBinder();

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The fragment depends on running inside FileRecordActivity or a subclass, because it
            // reads that activity's files and intent.
            FileRecordActivity activity = (FileRecordActivity) requireActivity();
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            RecyclerView.Adapter<FileRecordViewHolder> adapter = new RecyclerView.Adapter<FileRecordViewHolder>() {
                @NonNull
                @Override
                public FileRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return binder.onCreateViewHolder(FilesFragment.this, parent, viewType);
                }

                @Override
                public void onBindViewHolder(@NonNull FileRecordViewHolder holder, int position) {
                    FileRecord file = activity.files.get(position);
                    binder.onBindViewHolder(FilesFragment.this, holder, file);
                    // Set at every bind because holders are recycled. Each listener captures the
                    // file of the position just bound.
                    holder.itemView.setOnClickListener(v -> binder.onItemClick(FilesFragment.this, holder, v, file));
                }

                @Override
                public int getItemCount() {
                    return activity.files.size();
                }
            };
            list.setAdapter(adapter);
            // When the extra is absent, as in the subclass, this is null and null is passed to
            // searchFiles as the conversation.
            Conversation conversation = activity.getIntent().getParcelableExtra("conversation");
            // Requests records ordered by time, newest first. The result arrives later through the
            // listener, not as a return value.
            ChatManager.Instance().searchFiles(null, conversation, null, 0, FileRecordOrder.By_Time_Desc, 100, new FileListener() {
                @Override
                public void onFilesLoaded(List<FileRecord> loaded) {
                    // The whole list is replaced rather than merged, so notifyDataSetChanged is
                    // used instead of item-level notifications.
                    activity.files = loaded;
                    adapter.notifyDataSetChanged();
                    // The empty view belongs to the activity's layout, not the RecyclerView. It is
                    // visible only when the search returned zero records.
                    activity.findViewById(R.id.file_record_empty).setVisibility(loaded.isEmpty() ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onFileCount(int count) {
                }
            });
            return list;
        }
    }
}
