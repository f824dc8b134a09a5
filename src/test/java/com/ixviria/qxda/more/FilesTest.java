/*
 * Drives a chat's file list from end to end. A file written to the cache dir is sent to a new
 * contact, and FileRecordActivity for that chat is polled until its list holds one file. Clicking
 * the first row starts ReceiveFileActivity, which is built from that intent and awaited until it
 * has fetched the bytes. A tap then opens the file through a chooser, and the popup's Forward row
 * starts ForwardActivity with the listed message. The FileProvider cache is cleared during the
 * test and again after it.
 */
package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.file.FileRecordActivity;
import com.prilara.im.kit.conversation.file.receive.ReceiveFileActivity;
import com.prilara.im.kit.conversation.forward.ForwardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;

/** A chat's files: a file sent there shows in the list; a tap opens the receive-file screen under the file's name, which fetches it, opens it with an app and forwards it. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest extends ImTestBase {
    @Test
    public void sentFileOpensAndForwards() throws Exception {
        // The contents, "the plan", are what the later byte comparison reads back.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.txt");
        Files.write(file.toPath(), "the plan".getBytes("UTF-8"));
        Conversation bob = new Conversation(Conversation.ConversationType.Single, newUser("bob"));
        // send returns only after the client reports success, so the list opened below can already
        // find the message.
        send(bob, new FileMessageContent(file.getPath()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileRecordActivity.class).putExtra("conversation", bob);
        FileRecordActivity list = Robolectric.buildActivity(FileRecordActivity.class, intent).setup().get();
        // The list fills asynchronously, and await idles the main looper until exactly one file is
        // listed.
        await(() -> list.files.size() == 1);
        // The RecyclerView is the container's first child, and firstRow lays it out so its first
        // row exists as a view to read and click.
        View row = firstRow((RecyclerView) ((ViewGroup) list.findViewById(R.id.file_record_container)).getChildAt(0));
        assertEquals("plan.txt", ((TextView) row.findViewById(R.id.file_record_name)).getText().toString());
        row.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ReceiveFileActivity.class.getName(), opened.getComponent().getClassName());

        ReceiveFileActivity screen = Robolectric.buildActivity(ReceiveFileActivity.class, opened).setup().get();
        assertEquals("plan.txt", ((TextView) screen.findViewById(R.id.size_view)).getText().toString());
        // State 2 is the value awaited before the local file is read, and its bytes must equal
        // what was written.
        await(() -> screen.getViewModel().getState().get() == 2);
        assertEquals("the plan", new String(Files.readAllBytes(screen.getViewModel().getLocalFile().toPath()), "UTF-8"));
        // Runs main-thread work delayed by up to 100 ms before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Clearing here makes FileProvider read its paths again, against this test's application,
        // before the tap on time_view leads to the chooser.
        clearFileProviderCache();
        screen.findViewById(R.id.time_view).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the VIEW intent in EXTRA_INTENT, and that intent's type must be
        // text/plain for plan.txt.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());

        screen.findViewById(R.id.action_icon).performClick();
        // The action icon shows a PopupWindow, and the application's shadow returns the latest
        // one, whose list is laid out to reach its first row.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View forwardRow = firstRow(menu.getContentView().findViewById(R.id.popupList));
        assertEquals("Forward", ((TextView) forwardRow.findViewById(R.id.item_title)).getText().toString());
        forwardRow.performClick();
        Intent forward = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForwardActivity.class.getName(), forward.getComponent().getClassName());
        // The forwarded message must be the listed one, compared by messageUid.
        assertEquals(list.files.get(0).messageUid, ((Message) forward.getParcelableExtra("message")).messageUid);
    }

    /** androidx's FileProvider keeps the folders of the run's first test that used it (a static cache): read afresh. */
    @After
    public void clearFileProviderCache() throws ReflectiveOperationException {
        // sCache is private and static, so it is opened by reflection and read with get(null), and
        // a missing field fails with the reflective exception.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Exact 480x800 specs and matching bounds make the RecyclerView bind rows, and the result is
     * null when nothing is bound.
     */
    private static View firstRow(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        return rows.getChildAt(0);
    }
}
