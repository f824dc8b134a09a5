/*
 * Lists the entries of the collected-sticker folder as CollectStickerBean items, either publishing
 * them through LiveData or returning them directly. Both paths run the same steps: list the
 * folder, sort folders before files by name, hand the sorted list to
 * StickerListUtils.prepareFiles, then wrap each entry left in it with the same fixed flags.
 */
package app.ui;

import kotlin.jvm.internal.SourceDebugExtension;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.prilara.im.base.BaseLoadingViewModel;
import com.ixviria.qxda.model.CollectStickerBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nStickerManageViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StickerManageViewModel.kt\ncom/ixviria/qxda/sticker/StickerManageViewModel\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,64:1\n13309#2,2:65\n13309#2,2:69\n1855#3,2:67\n1855#3,2:71\n*S KotlinDebug\n*F\n+ 1 StickerManageViewModel.kt\ncom/ixviria/qxda/sticker/StickerManageViewModel\n*L\n22#1:65,2\n45#1:69,2\n32#1:67,2\n55#1:71,2\n*E\n"})
public final class StickerManageViewModel extends BaseLoadingViewModel {
    // Holds the last published list; it stays unset or unchanged when the folder is missing.
    @NotNull
    public final MutableLiveData<List<CollectStickerBean>> collectedStickers = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<CollectStickerBean>> getCollectedStickers() {
        return this.collectedStickers;
    }

    // Uses SdkManager's context rather than a caller's, and publishes with setValue, so it must
    // run on the main thread.
    public final void loadCollectedStickers() {
        File file = new File(EmojiKit.getCollectPath(SdkManager.getContext()));
        if (file.exists()) {
            ArrayList<CollectStickerBean> stickers = new ArrayList<>();
            ArrayList files = new ArrayList();
            // listFiles returns null when the path is not a directory or cannot be read, which
            // leaves the list empty instead of failing.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    files.add(child);
                }
            }
            Collections.sort(files, new DirFirstFileComparator());
            // Runs after sorting and before wrapping, so the beans follow whatever order and
            // contents the list has once prepareFiles returns.
            StickerListUtils.prepareFiles(files);
            for (Object item : files) {
                stickers.add(new CollectStickerBean((File) item, false, 0));
            }
            this.collectedStickers.setValue(stickers);
        }
    }

    // Synchronous variant for callers with their own Context; returns an empty list when the
    // folder does not exist and never touches collectedStickers.
    @NotNull
    public final List<CollectStickerBean> listStickers(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(EmojiKit.getCollectPath(context));
        ArrayList<CollectStickerBean> stickers = new ArrayList<CollectStickerBean>();
        if (file.exists()) {
            ArrayList<File> files = new ArrayList<File>();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    files.add(child);
                }
            }
            Collections.sort(files, new DirFirstFileComparatorB());
            StickerListUtils.prepareFiles(files);
            for (File item : files) {
                stickers.add(new CollectStickerBean(item, false, 0));
            }
        }
        return stickers;
    }
}
