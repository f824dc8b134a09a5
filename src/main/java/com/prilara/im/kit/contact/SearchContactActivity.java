/*
 * Filters the current user's friends as the search box changes and lists their display names.
 * Tapping a row opens that friend's profile, with the UserInfo passed as the "userInfo" extra.
 * Each edit replaces users and rebuilds the adapter from it, so a row's position is always its
 * index in users.
 */
package com.prilara.im.kit.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;
import com.prilara.im.kit.user.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.UserItem;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Searches the current user's friends by name, alias or mobile as the keyword is typed; a tap opens the
 * friend's profile.
 */
public class SearchContactActivity extends AppCompatActivity {
    public EditText keywordEdit;
    public ListView listView;
    public TextView emptyView;
    /**
     * Rows are built from this list in order, so the click handler's position indexes it directly;
     * each search replaces it rather than editing it.
     */
    public List<UserInfo> users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_list);
        ((TextView) findViewById(R.id.social_title)).setText(R.string.social_search_contact);
        // The shared layout's action button is hidden; search runs on each edit instead.
        findViewById(R.id.social_action).setVisibility(View.GONE);
        emptyView = findViewById(R.id.social_empty);
        emptyView.setText(R.string.social_no_contact_found);
        listView = findViewById(R.id.social_list);
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, UserInfoActivity.class).putExtra("userInfo", users.get(position))));
        keywordEdit = findViewById(R.id.social_input);
        keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including deletions. The keyword is trimmed, so " an "
                // and "an" search the same, and all-blank input counts as empty.
                search(s.toString().trim());
            }
        });
    }

    public void search(String keyword) {
        // An empty keyword skips the friend search and clears the list.
        users = keyword.isEmpty() ? new ArrayList<>() : ChatManager.Instance().searchFriends(keyword);
        List<String> labels = new ArrayList<>();
        for (UserInfo user : users) {
            labels.add(UserItem.displayName(user));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // The not-found text shows only for a non-empty keyword with no match, so clearing the box
        // after a failed search hides it again.
        emptyView.setVisibility(!keyword.isEmpty() && users.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
