/*
 * Starts a stub server and submits the seeded company code. It then drives the complaint screen
 * for a group. Submitting is refused first for a missing type, then for missing images. Once a
 * picture and a description are added, the test waits until the server records the complaint and
 * checks its fields and the uploaded bytes. Frame callbacks are paused, so the main looper only
 * runs inside waitFor.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.common.FeedbackAct;
import com.ixviria.qxda.login.SelectCompanyAct;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ui.DatabaseHelper;
import stubs.server.Store;
import stubs.server.StubServer;

/** Complaint: without a reason or an image it is refused; with both, the image is uploaded and the complaint names it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void complaintWithImageReachesServer() throws Exception {
        // With the choreographer paused, the looper does not advance on its own; each waitFor pass
        // does it explicitly.
        ShadowChoreographer.setPaused(true);
        StubServer server = StubServer.start();
        DatabaseHelper.putBoolean("agree_privacy_policy_key", true);
        SelectCompanyAct select = Robolectric.buildActivity(SelectCompanyAct.class).setup().get();
        // An always-true condition still runs one 600 ms idle pass, which lets work posted during
        // startup finish.
        waitFor(() -> true);
        ((EditText) select.findViewById(R.id.companyCodeInput)).setText(Store.SEED_COMPANY_CODE);
        select.findViewById(R.id.confirmButton).performClick();
        // The company step counts as done once the screen starts its next activity, which the test
        // never builds.
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);

        Intent fromGroup = new Intent(RuntimeEnvironment.getApplication(), FeedbackAct.class)
                .putExtra("complaint_id_key", "group1").putExtra("complaint_type_key", "group");
        FeedbackAct feedback = Robolectric.buildActivity(FeedbackAct.class, fromGroup).setup().get();
        feedback.findViewById(R.id.submit_button).performClick();
        // With no type chosen, the first refusal is about the type; this toast text is a literal,
        // not a resource.
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());
        Spinner type = feedback.findViewById(R.id.type_spinner);
        // The listener is called directly with position 1, and the same index later picks the
        // expected reportType from typeOptions.
        type.getOnItemSelectedListener().onItemSelected(type, null, 1, 1);
        feedback.findViewById(R.id.submit_button).performClick();
        // With a type but no image, the refusal now comes from the images-required string.
        assertEquals(feedback.getString(R.string.complaint_images_required), ShadowToast.getTextOfLatestToast());

        // The picker's result: one picture.
        File picture = new File(feedback.getCacheDir(), "shot.png");
        // Three known bytes make the upload recognisable at the server.
        Files.write(picture.toPath(), new byte[]{7, 8, 9});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The picker is skipped: the entry goes straight into selectedMedia, and refreshMediaGrid
        // redraws from it.
        feedback.selectedMedia.add(media);
        feedback.refreshMediaGrid();
        ((EditText) feedback.findViewById(R.id.description_input)).setText("spam");
        feedback.findViewById(R.id.submit_button).performClick();
        // Submitting uploads and sends off the main call, so the looper runs until the store holds
        // a complaint.
        waitFor(() -> !server.store.feedback.isEmpty());

        Map<String, Object> complaint = server.store.feedback.get(0);
        assertEquals("group1", complaint.get("complainedId"));
        assertEquals(feedback.typeOptions.get(1), complaint.get("reportType"));
        assertEquals("spam", complaint.get("desc"));
        String url = (String) ((List<?>) complaint.get("images")).get(0);
        // Uploads are keyed by the URL's last path segment; a URL ending in "/abc.png" looks up
        // "abc.png".
        byte[] uploaded = server.store.uploads.get(url.substring(url.lastIndexOf('/') + 1));
        // ISO-8859-1 maps each byte to one char, so contains finds the raw bytes even inside a
        // larger stored body.
        assertTrue(new String(uploaded, "ISO-8859-1").contains(new String(new byte[]{7, 8, 9}, "ISO-8859-1")));
    }

    /** Runs the main thread, delayed posts included, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 20-second limit is wall-clock time, separate from the simulated time that idleFor
        // advances.
        long end = System.currentTimeMillis() + 20_000;
        do {
            // Each pass moves the looper clock 600 ms ahead, running every post due by then,
            // delayed ones included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // The deadline is checked before the condition, so a pass past 20 seconds fails with
            // "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short real sleep gives other threads time to progress between passes.
            Thread.sleep(20);
        } while (!condition.getAsBoolean());
    }
}
