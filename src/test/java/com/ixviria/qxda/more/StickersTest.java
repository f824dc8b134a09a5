package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.ui.StickerManageViewModel;
import app.ui.StickerManager2;

/** Collected stickers: a sticker saved to the collect folder is listed, a deleted one goes. */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    @Test
    public void addedStickerListedDeletedGone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StickerManageViewModel viewModel = new StickerManageViewModel();
        assertTrue(viewModel.listStickers(context).isEmpty());

        File sticker = new File(StickerManager2.getCollectPath(context), System.currentTimeMillis() + ".png");
        Files.write(sticker.toPath(), new byte[]{1, 2, 3});
        new File(StickerManager2.getCollectPath(context), ".nomedia").createNewFile();
        assertEquals(1, viewModel.listStickers(context).size());
        assertEquals(sticker, viewModel.listStickers(context).get(0).getFile());

        assertTrue(sticker.delete());
        assertTrue(viewModel.listStickers(context).isEmpty());
    }
}
