package com.prilara.im.kit.contact.newfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.ContactViewModel;
import app.ui.UserItem;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The friend requests the current user received, with their reasons; tapping a waiting one accepts it.
 */
public class FriendRequestListActivity extends AppCompatActivity {
    public ContactViewModel contactViewModel;
    public ListView listView;
    public TextView emptyView;
    public List<FriendRequest> requests = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_list);
        ((TextView) findViewById(R.id.social_title)).setText(R.string.social_friend_requests);
        findViewById(R.id.social_bar).setVisibility(View.GONE);
        emptyView = findViewById(R.id.social_empty);
        emptyView.setText(R.string.social_no_requests);
        listView = findViewById(R.id.social_list);
        listView.setOnItemClickListener((parent, view, position, id) -> accept(requests.get(position)));
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // Opening the list marks the received requests as seen, which clears the badge.
        contactViewModel.resetChatState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showRequests();
    }

    public void showRequests() {
        requests = contactViewModel.getFriendRequests();
        List<String> labels = new ArrayList<>();
        for (FriendRequest request : requests) {
            UserInfo user = ChatManager.Instance().getUserInfo(request.target, false);
            String label = (user == null ? "<" + request.target + ">" : UserItem.displayName(user)) + "\n" + request.reason;
            if (request.status == 1) {
                label += "\n" + getString(R.string.social_accepted);
            } else if (request.status != 0) {
                label += "\n" + getString(R.string.social_refused);
            }
            labels.add(label);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        emptyView.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Accepts a waiting request; the two users are friends once the server answers. */
    public void accept(FriendRequest request) {
        if (request.status != 0) {
            return;
        }
        contactViewModel.acceptFriendRequest(request.target).observe(this, result -> {
            if (result != null && result.isSuccess()) {
                request.status = 1;
                // The IM client pulls the new friend before the list is drawn again.
                ChatManager.Instance().o00o00o(true, new app.ui.UserInfoCallback() {
                    @Override
                    public void onSuccess(List<UserInfo> userInfos) {
                        showRequests();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        showRequests();
                    }
                });
            } else {
                Toast.makeText(this, getString(R.string.social_failed, result == null ? "" : result.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
