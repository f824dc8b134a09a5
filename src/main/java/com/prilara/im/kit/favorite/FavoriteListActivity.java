/*
 * Loads the favourite user ids from ChatManager once, in onCreate, and turns each into a row
 * label: the user's display name, or the raw id when no user info comes back. The id list and the
 * label list are built in the same order, so a row's position doubles as an index into userIds.
 * The click handler relies on that to open a single chat with the tapped contact.
 */
package com.prilara.im.kit.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationActivity;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/** The me tab's favourites: the contacts the user marked as favourites; a tap opens the chat with one. */
public class FavoriteListActivity extends AppCompatActivity {
    /**
     * Row order of the list. It must stay index-aligned with the adapter's labels, because a click
     * looks up userIds.get(position).
     */
    public List<String> userIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_list);
        ((TextView) findViewById(R.id.social_title)).setText(R.string.more_favorites);
        findViewById(R.id.social_bar).setVisibility(View.GONE);
        TextView emptyView = findViewById(R.id.social_empty);
        emptyView.setText(R.string.more_no_favorites);
        ListView listView = findViewById(R.id.social_list);
        ChatManager chat = ChatManager.Instance();
        // This replaces the empty initial list with the ids in the order getFavUsers returns them.
        userIds = chat.getFavUsers();
        List<String> names = new ArrayList<>();
        for (String userId : userIds) {
            UserInfo user = chat.getUserInfo(userId, false);
            // A null user info falls back to the id itself, so every id still gets a row and the
            // indexes stay aligned.
            names.add(user != null ? user.displayName : userId);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The empty text shows only when there are no favourites at all.
        emptyView.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ConversationActivity.class);
            // The position maps to an id only because labels and ids were built in one pass over
            // the same list.
            intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, userIds.get(position)));
            startActivity(intent);
        });
    }
}
