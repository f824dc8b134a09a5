package com.ixviria.qxda.more;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.search.SearchMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;

/** Searching a chat's messages: a keyword finds the message, one that matches nothing shows the empty result. */
@RunWith(RobolectricTestRunner.class)
public class SearchMessagesTest extends ImTestBase {
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 4000);
    }

    @Test
    public void keywordFindsMessageNoMatchShowsEmpty() {
        Conversation withBob = new Conversation(Conversation.ConversationType.Single, newUser("bob"));
        send(withBob, new TextMessageContent("meeting at noon"));
        send(withBob, new TextMessageContent("see you"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMessageActivity.class).putExtra("conversation", withBob);
        SearchMessageActivity activity = Robolectric.buildActivity(SearchMessageActivity.class, intent).setup().get();
        RecyclerView results = activity.findViewById(R.id.recyclerView);
        View empty = activity.findViewById(R.id.emptyView);

        activity.searchEditText.setText("meeting");
        await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        layout(results);
        TextView content = results.getChildAt(1).findViewById(R.id.content_text_view);
        assertEquals("meeting at noon", content.getText().toString());

        // Five hits: three rows and the expand row, which then shows all five.
        for (int i = 0; i < 5; i++) {
            send(withBob, new TextMessageContent("lunch " + i));
        }
        activity.searchEditText.setText("lunch");
        await(() -> results.getAdapter().getItemCount() == 5);
        layout(results);
        results.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(6, results.getAdapter().getItemCount());

        activity.searchEditText.setText("nothing like it");
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
    }
}
