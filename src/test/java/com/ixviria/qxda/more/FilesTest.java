package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.file.FileRecordListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.model.Conversation;

/** "My files": a file sent in a chat shows in the list, and a tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest extends ImTestBase {
    @Test
    public void sentFileShowsAndOpens() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.txt");
        Files.write(file.toPath(), "the plan".getBytes("UTF-8"));
        send(new Conversation(Conversation.ConversationType.Single, newUser("bob")), new FileMessageContent(file.getPath()));

        FileRecordListActivity activity = Robolectric.buildActivity(FileRecordListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.social_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("plan.txt", list.getAdapter().getItem(0));
        list.performItemClick(list, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.files.get(0).url, opened.getData().toString());
    }
}
