package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import cn.wildfirechat.model.FileRecord;
import cn.wildfirechat.model.FileRecordOrder;
import cn.wildfirechat.remote.ChatManager;

/**
 * File section of the search portal: the files of any conversation whose name matches, newest first; a tap
 * opens one. Searched on the search worker, which waits for the IM client's answer.
 */
public class ExtraSearchAdapter extends ItemBinder<FileRecord, RecyclerView.ViewHolder> {
    @Override
    public String getTitle() {
        return hasTitle() ? SdkManager.getString(R.string.search_tab_files) : "";
    }

    @Override
    public List<FileRecord> search(String keyword) {
        CountDownLatch latch = new CountDownLatch(1);
        List<FileRecord> result = new ArrayList<>();
        ChatManager.Instance().o0OOOO0(keyword, null, null, 0, FileRecordOrder.By_Time_Desc, 100, new FileListener() {
            @Override
            public void onFilesLoaded(List<FileRecord> files) {
                result.addAll(files);
                latch.countDown();
            }

            @Override
            public void onFileCount(int count) {
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    @Override
    public int getViewType(FileRecord item) {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void onItemClick(Fragment fragment, RecyclerView.ViewHolder holder, View view, FileRecord item) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
    }

    @Override
    public void bindData(Fragment fragment, RecyclerView.ViewHolder holder, FileRecord item) {
        ((TextView) holder.itemView).setText(item.name);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Fragment fragment, ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }
}
