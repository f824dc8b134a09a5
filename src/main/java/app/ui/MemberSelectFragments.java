/*
 * Reads its group, showSelf and addManager from the arguments set by newInstance. It builds one
 * UserItem per kept member, with the member's group display name as the row text. It gives that
 * same list to the activity-scoped GroupMemberSelector and then draws it as CheckedTextView rows.
 * Check and enabled state come from each item, and taps ask the selector to change the selection.
 * Every onCreateView rebuilds the list and hands it to the selector again.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The members of a group as a check list for {@link BaseMemberSelectActivity}: the rows show the
 * activity's {@link GroupMemberSelector} state, and a tap on a selectable row selects or unselects it.
 * Without showSelf the current user is left out, with addManager the owner (who is no manager).
 */
public class MemberSelectFragments extends Fragment {
    public RecyclerView recyclerView;

    /**
     * The values go into the arguments Bundle so they survive the fragment being recreated;
     * onCreateView reads them back from there.
     */
    public static MemberSelectFragments newInstance(GroupInfo groupInfo, boolean showSelf, boolean addManager) {
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        args.putBoolean("showSelf", showSelf);
        args.putBoolean("addManager", addManager);
        MemberSelectFragments fragment = new MemberSelectFragments();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GroupInfo groupInfo = requireArguments().getParcelable("groupInfo");
        // Scoped to the activity, so this fragment and BaseMemberSelectActivity get the same
        // selector instance.
        GroupMemberSelector selector = new ViewModelProvider(requireActivity()).get(GroupMemberSelector.class);
        String me = ChatManager.Instance().getUserId();
        List<UserItem> items = new ArrayList<>();
        for (GroupMember member : ChatManager.Instance().getGroupMembers(groupInfo.target, false)) {
            // && binds tighter than ||: a member is skipped when it is the current user without
            // showSelf, or the owner with addManager.
            if (!requireArguments().getBoolean("showSelf") && member.memberId.equals(me)
                    || requireArguments().getBoolean("addManager") && member.type == GroupMember.GroupMemberType.Owner) {
                continue;
            }
            UserInfo userInfo = ChatManager.Instance().getUserInfo(member.memberId, groupInfo.target, false);
            UserItem item = new UserItem(userInfo);
            // desc holds the member's name in the group and is the text the row shows.
            item.desc = ChatManager.Instance().getGroupMemberDisplayName(groupInfo.target, member.memberId);
            items.add(item);
        }
        // The selector gets the same list the rows read, so selection changes it makes to the
        // items show on the next bind.
        selector.setMembers(items);

        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                UserItem item = items.get(position);
                CheckedTextView row = (CheckedTextView) holder.itemView;
                row.setText(item.desc);
                row.setChecked(item.isChecked());
                // Unselectable rows are drawn disabled, but they still get a listener, which the
                // isSelectable check below turns into a no-op.
                row.setEnabled(item.isSelectable());
                row.setOnClickListener(v -> {
                    // Asks for the opposite of the current check state. The row is redrawn only
                    // when selectMember returns true, so a refused change leaves it as it was.
                    if (item.isSelectable() && selector.selectMember(item, !item.isChecked())) {
                        // getAdapterPosition is used because the position given to this bind may
                        // be stale when the tap happens.
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return recyclerView;
    }
}
