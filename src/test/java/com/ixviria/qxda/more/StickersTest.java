/*
 * Checks that a sticker deleted in the sticker manager also disappears from the sticker panel. A
 * small file written into the collect folder is listed by the panel on refresh. The manager is
 * opened through the application, and the activity is built from the intent recorded on the
 * application's shadow. In the manager the test taps tvComplete, clicks the sticker's row, taps
 * the delete words and confirms the dialog. It then checks that the file is gone from disk and
 * that the same panel, refreshed, lists nothing. The choreographer stays paused for the whole
 * test, and waitFor drives the main looper by hand.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qxda.sticker.StickerManageAct;
import com.lqr.emoji.StickerPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import app.ui.AppDialog;
import app.ui.BaseApplication;
import app.ui.EmojiKit;

/** Collected stickers: one kept shows in the chat's sticker panel and in the sticker manager; deleted there, it leaves the panel. */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    @Test
    public void stickerDeletedInTheManagerLeavesThePanel() throws Exception {
        ShadowChoreographer.setPaused(true); // the loading dialog's spinner would keep the main thread busy
        Context context = RuntimeEnvironment.getApplication();
        // The name is the current time in milliseconds, so each run makes a new file. Because the
        // panel is compared to a one-element list, the folder must hold no other sticker.
        File sticker = new File(EmojiKit.getCollectPath(context), System.currentTimeMillis() + ".png");
        // Three arbitrary bytes are enough; the assert below shows the panel lists the file
        // whatever its content.
        Files.write(sticker.toPath(), new byte[]{1, 2, 3});
        StickerPanel panel = new StickerPanel(context);
        panel.refresh();
        assertEquals(Collections.singletonList(sticker), panel.stickers);

        BaseApplication.getInstance().openStickerManage(null);
        // The manager was started from the application, so its intent is read from the
        // application's shadow rather than an activity's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StickerManageAct manage = Robolectric.buildActivity(StickerManageAct.class, opened).setup().get();
        RecyclerView list = manage.getBinding().recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 2); // the add tile and the sticker

        manage.getBinding().tvComplete.performClick();
        // Exact 1080 by 1920 specs give the list a screen-sized area, so the holder at position 1
        // is laid out and not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 is the add tile, so position 1 is the sticker written above.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(manage.getBinding().tvDelete); // the "Delete" words
        ((AppDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A count of 1 leaves only the add tile.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        assertFalse(sticker.exists());
        // Refreshing the same panel rereads the folder, so it sees that the file is gone.
        panel.refresh();
        assertTrue(panel.stickers.isEmpty());
    }

    /** A tap on the words: as on the screen, it goes to the nearest view holding them that takes clicks. */
    private static void tap(View words) {
        // Starts at the words themselves and climbs to the first clickable view. Reaching the root
        // fails the assert, since the root's parent is not a View.
        View view = words;
        while (!view.isClickable()) {
            assertTrue("no view holding the words takes the tap", view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Polls for up to 20 s. Each round advances the paused main looper's clock by 100 ms, which
     * runs delayed tasks that fall due, then sleeps 20 ms so work on other threads can finish.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
