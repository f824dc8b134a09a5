/*
 * Searches users on the server by name or mobile when the search button is tapped, and lists each
 * result as its display name over its mobile number. Results arrive from ContactViewModel as
 * LiveData and go through showUsers. showUsers replaces users before rebuilding the adapter, so a
 * tapped row's position is its index in users and opens that user's profile.
 */
package com.prilara.im.kit.contact.newfriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;
import com.prilara.im.kit.user.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.ContactViewModel;
import app.ui.UserItem;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Finds users by mobile or name on the server; a found user opens its profile, from where a friend request
 * is sent. A search that finds nobody says so.
 */
public class SearchUserActivity extends AppCompatActivity {
    public ContactViewModel contactViewModel;
    public EditText keywordEdit;
    public ListView listView;
    public TextView emptyView;
    /**
     * Holds the last results in row order; the item click reads it by position.
     */
    public List<UserInfo> users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_list);
        ((TextView) findViewById(R.id.social_title)).setText(R.string.social_search_user);
        keywordEdit = findViewById(R.id.social_input);
        keywordEdit.setHint(R.string.social_search_user_hint);
        Button searchButton = findViewById(R.id.social_action);
        searchButton.setText(R.string.social_search);
        // Search runs only on this tap, not as the text changes; the keyword is trimmed first.
        searchButton.setOnClickListener(v -> search(keywordEdit.getText().toString().trim()));
        emptyView = findViewById(R.id.social_empty);
        emptyView.setText(R.string.social_no_user_found);
        listView = findViewById(R.id.social_list);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra("userInfo", users.get(position));
            startActivity(intent);
        });
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
    }

    public void search(String keyword) {
        if (keyword.isEmpty()) {
            // A blank keyword sends no request and leaves the earlier results on screen.
            return;
        }
        // Asks for the first page (0) of matches by name or mobile; the results are handed to
        // showUsers.
        contactViewModel.searchUsers(keyword, ChatManager.SearchUserType.SearchUserType_Name_Mobile, 0).observe(this, this::showUsers);
    }

    public void showUsers(List<UserInfo> found) {
        // A null result is shown as an empty list, which also brings up the not-found text.
        users = found == null ? new ArrayList<>() : found;
        List<String> labels = new ArrayList<>();
        for (UserInfo user : users) {
            // Two lines per row: the display name, a line break, then the mobile number.
            labels.add(UserItem.displayName(user) + "\n" + user.mobile);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // Unlike the friend search, the not-found text shows after any empty result, because this
        // runs only after a search was asked for.
        emptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
