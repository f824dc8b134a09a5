package com.prilara.im.kit.group;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.GroupViewModel;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

/**
 * Picks members of the group in the "groupInfo" extra (never the owner, the current user or those in
 * "unCheckableMemberIds") for the subclass's change: remove, mute, make manager.
 */
public abstract class MemberPickActivity extends AppCompatActivity {
    public GroupViewModel groupViewModel;
    public GroupInfo groupInfo;
    public ListView listView;
    public List<GroupMember> candidates = new ArrayList<>();

    public abstract int titleRes();

    /** Whether the member is shown checked at the start. */
    public boolean initiallyPicked(GroupMember member) {
        return false;
    }

    /** Applies the change; picked and unpicked are member ids. */
    public abstract LiveData<Boolean> apply(List<String> picked, List<String> unpicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        if (groupInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.social_list);
        ((TextView) findViewById(R.id.social_title)).setText(titleRes());
        findViewById(R.id.social_input).setVisibility(View.GONE);
        Button done = findViewById(R.id.social_action);
        done.setText(R.string.social_done);
        done.setOnClickListener(v -> submit());
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        String me = ChatManager.Instance().getUserId();
        List<String> unCheckable = getIntent().getStringArrayListExtra("unCheckableMemberIds");
        for (GroupMember member : groupViewModel.getGroupMembers(groupInfo.target, false)) {
            if (!member.memberId.equals(me) && member.type != GroupMember.GroupMemberType.Owner
                    && (unCheckable == null || !unCheckable.contains(member.memberId))) {
                candidates.add(member);
            }
        }
        listView = findViewById(R.id.social_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice,
                GroupMemberListActivity.labels(this, groupInfo.target, candidates)));
        for (int i = 0; i < candidates.size(); i++) {
            listView.setItemChecked(i, initiallyPicked(candidates.get(i)));
        }
    }

    public void submit() {
        List<String> picked = new ArrayList<>();
        List<String> unpicked = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < candidates.size(); i++) {
            (checked.get(i) ? picked : unpicked).add(candidates.get(i).memberId);
        }
        apply(picked, unpicked).observe(this, success -> {
            if (success) {
                finish();
            } else {
                Toast.makeText(this, getString(R.string.social_failed, ""), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
