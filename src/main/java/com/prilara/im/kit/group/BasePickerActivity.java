/*
 * Lists the current members of a group in a ContactPickFragment and leaves the action to the
 * subclass. onCreate reads the group and wires Done. It then creates the pick view model and
 * commits the fragment synchronously before reload runs. reload builds one ContactModel per member
 * and either shows the empty state or hands the list to pickViewModel. Done passes the checked
 * contacts straight to onMembersChosen.
 */
package com.prilara.im.kit.group;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;
import com.prilara.im.kit.contact.model.ContactModel;
import com.prilara.im.kit.contact.pick.ContactPickFragment;
import com.prilara.im.kit.contact.pick.ContactPickPresenter;
import com.prilara.im.kit.contact.pick.ContactPickViewModel;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

/**
 * Picks members of the group in the "groupInfo" extra in a {@link ContactPickFragment}; Done hands the
 * checked ones to {@link #onMembersChosen}.
 */
public abstract class BasePickerActivity extends AppCompatActivity implements ContactPickPresenter {
    protected ContactPickFragment memberPicker;
    protected ContactPickViewModel pickViewModel;
    protected GroupInfo groupInfo;

    /**
     * Receives getCheckedContacts as it is. The list may be empty, because nothing filters or
     * checks it first.
     */
    protected abstract void onMembersChosen(List<ContactModel> contacts);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        setContentView(R.layout.social_pick);
        ((TextView) findViewById(R.id.social_title)).setText(getTitle());
        Button done = findViewById(R.id.social_action);
        done.setText(R.string.social_done);
        // The lambda reads pickViewModel when clicked, so assigning it on the next line is in
        // time.
        done.setOnClickListener(v -> onMembersChosen(pickViewModel.getCheckedContacts()));
        pickViewModel = new ViewModelProvider(this).get(ContactPickViewModel.class);
        memberPicker = new ContactPickFragment();
        memberPicker.setPresenter(this, true);
        // commitNow attaches memberPicker before reload, which may call memberPicker.showEmpty.
        getSupportFragmentManager().beginTransaction().replace(R.id.social_pick_list, memberPicker).commitNow();
        reload();
    }

    /** The group's members. */
    @Override
    public void reload() {
        List<ContactModel> contacts = new ArrayList<>();
        // A missing extra leaves the list empty, so the empty state shows.
        if (groupInfo != null) {
            for (GroupMember member : ChatManager.Instance().getGroupMembers(groupInfo.target, false)) {
                // Every member is listed, the owner and the current user included. Each member's
                // user info is looked up together with the group id.
                contacts.add(new ContactModel(ChatManager.Instance().getUserInfo(member.memberId, groupInfo.target, false)));
            }
        }
        if (contacts.isEmpty()) {
            memberPicker.showEmpty();
        } else {
            pickViewModel.setContacts(contacts);
        }
    }
}
