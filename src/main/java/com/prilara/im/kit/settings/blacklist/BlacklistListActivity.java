/*
 * Lists the blacklisted user ids from ChatManager with their display names and takes a user off
 * the blacklist when tapped. The list is rebuilt on every onResume and after each unblock. Each
 * rebuild replaces userIds, so tap positions point into the same list the adapter was built from.
 */
package com.prilara.im.kit.settings.blacklist;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.ContactViewModel;
import app.ui.UserItem;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The users the current user blacklisted; a tap takes one off the blacklist.
 */
public class BlacklistListActivity extends AppCompatActivity {
    public ContactViewModel contactViewModel;
    public ListView listView;
    public TextView emptyView;
    public List<String> userIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_list);
        ((TextView) findViewById(R.id.social_title)).setText(R.string.social_blacklist);
        findViewById(R.id.social_bar).setVisibility(View.GONE);
        emptyView = findViewById(R.id.social_empty);
        emptyView.setText(R.string.social_blacklist_empty);
        listView = findViewById(R.id.social_list);
        // Positions match userIds because the labels are built from it in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> unblock(userIds.get(position)));
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showBlacklist();
    }

    public void showBlacklist() {
        userIds = ChatManager.Instance().getBlackList(false);
        List<String> labels = new ArrayList<>();
        for (String userId : userIds) {
            UserInfo user = ChatManager.Instance().getUserInfo(userId, false);
            // A user with no local info shows the raw id.
            labels.add(user == null ? userId : UserItem.displayName(user));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // The empty text shows only when the blacklist has no entries.
        emptyView.setVisibility(userIds.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void unblock(String userId) {
        // The list reloads once the change reports, whether or not it succeeded, so it shows what
        // the blacklist now holds.
        contactViewModel.setBlocked(userId, false).observe(this, result -> showBlacklist());
    }
}
