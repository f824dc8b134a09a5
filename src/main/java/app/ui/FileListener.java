/*
 * Callback interface that receives a loaded list of file records and a file count.
 */
package app.ui;

import cn.wildfirechat.model.FileRecord;

import java.util.List;

public interface FileListener {
    void onFilesLoaded(List<FileRecord> list);

    void onFileCount(int i);
}
