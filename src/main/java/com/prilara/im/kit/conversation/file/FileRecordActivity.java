package com.prilara.im.kit.conversation.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.FileListener;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.FileRecord;
import cn.wildfirechat.model.FileRecordOrder;
import cn.wildfirechat.remote.ChatManager;

/**
 * The files sent in the conversation in the "conversation" extra, newest first; a tap opens one.
 */
public class FileRecordActivity extends AppCompatActivity {
    public List<FileRecord> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        setContentView(R.layout.social_list);
        ((TextView) findViewById(R.id.social_title)).setText(R.string.social_files);
        findViewById(R.id.social_bar).setVisibility(View.GONE);
        TextView emptyView = findViewById(R.id.social_empty);
        emptyView.setText(R.string.social_no_files);
        ListView listView = findViewById(R.id.social_list);
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(files.get(position).url))));
        ChatManager.Instance().o0OOOO0(null, conversation, null, 0, FileRecordOrder.By_Time_Desc, 100, new FileListener() {
            @Override
            public void onFilesLoaded(List<FileRecord> list) {
                files = list;
                List<String> names = new ArrayList<>();
                for (FileRecord file : list) {
                    names.add(file.name);
                }
                listView.setAdapter(new ArrayAdapter<>(FileRecordActivity.this, android.R.layout.simple_list_item_1, names));
                emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFileCount(int count) {
            }
        });
    }
}
