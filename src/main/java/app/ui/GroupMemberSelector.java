/*
 * Keeps member-picker state as a ViewModel: a member list whose items carry checked and selectable
 * flags, lists of pre-selected and locked uids, and a cap on picks. Setting the members or either
 * uid list reapplies both uid lists to the items through refreshSelection, so the setters may be
 * called in any order. selectMember enforces the cap and publishes each change on a lazily created
 * LiveData. search returns the matching items with the first one highlighted.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSelector extends ViewModel {
    public List<UserItem> members;
    public List<String> selectedUids;
    public List<String> unselectableUids;
    public MutableLiveData<UserItem> changeListener;

    /**
     * Defaults to no practical limit; selectMember compares it with the count of checked,
     * selectable members.
     */
    public int maxCount = Integer.MAX_VALUE;

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void addUnselectableUids(List<String> uids) {
        if (uids == null || uids.isEmpty()) {
            return;
        }
        if (unselectableUids == null) {
            unselectableUids = new ArrayList<>();
        }
        unselectableUids.addAll(uids);
    }

    public List<String> getSelectedUids() {
        return selectedUids;
    }

    public boolean selectMember(UserItem item, boolean selected) {
        // Only checking is capped; unchecking always succeeds. Example: maxCount 3 with three
        // checked selectable items refuses a fourth, while locked items do not count toward the
        // three.
        if (selected && (getSelectedMembers() != null && getSelectedMembers().size() >= maxCount)) {
            return false;
        }

        item.setChecked(selected);
        if (changeListener != null) {
            // setValue must run on the main thread. Nothing is published until getChangeListener
            // has created the LiveData.
            changeListener.setValue(item);
        }
        return true;
    }

    public @NonNull
    List<UserItem> getSelectedMembers() {
        List<UserItem> selectedMembers = new ArrayList<>();
        if (members == null) {
            return selectedMembers;
        }

        for (UserItem item : members) {
            // Checked items that are marked unselectable are excluded, which keeps locked
            // pre-selections out of the maxCount total.
            if (item.isChecked() && item.isSelectable()) {
                selectedMembers.add(item);
            }
        }

        return selectedMembers;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<UserItem> search(String keyword) {
        if (members == null || members.isEmpty()) {
            // Returns null rather than an empty list, both here and when nothing matches, so
            // callers must check for null.
            return null;
        }

        List<UserItem> filteredMembers = new ArrayList<>();
        for (UserItem item : members) {
            UserInfo userInfo = item.getUserInfo();
            // Each member matches on its display name from ChatManager or on the pinyin form of
            // that name.
            String groupNickName = ChatManager.Instance().getUserDisplayName(userInfo);
            String userNamePinyin = PinyinUtils.toPinyin(groupNickName);
            // Only the pinyin comparison upper-cases the keyword; the comparison against the
            // getUserDisplayName result is case-sensitive.
            if (groupNickName.contains(keyword) || userNamePinyin.contains(keyword.toUpperCase())) {
                filteredMembers.add(item);
                // Applies the same flags as refreshSelection, but only to matching items; flags
                // are only raised here, never cleared.
                if (unselectableUids != null && unselectableUids.contains(userInfo.uid)) {
                    item.setSelectable(false);
                }
                if (selectedUids != null && selectedUids.contains(userInfo.uid)) {
                    item.setChecked(true);
                }
            }
        }

        if (filteredMembers.isEmpty()) {
            return null;
        }

        // Earlier highlights on other items are not cleared by this method.
        filteredMembers.get(0).setHighlighted(true);
        return filteredMembers;
    }

    public void setSelectedUids(List<String> selectedUids) {
        this.selectedUids = selectedUids;
        refreshSelection();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setUnselectableUids(List<String> unselectableUids) {
        this.unselectableUids = unselectableUids;
        refreshSelection();
    }

    public void setMembers(List<UserItem> members) {
        this.members = members;
        refreshSelection();
    }

    /**
     * Only ever sets checked to true and selectable to false, never the reverse, so removing a uid
     * from either list leaves its earlier flag in place on existing items.
     */
    public final void refreshSelection() {
        if (members == null || members.isEmpty()) {
            return;
        }

        for (UserItem item : members) {
            if (selectedUids != null && !selectedUids.isEmpty()) {
                if (selectedUids.contains(item.getUserInfo().uid)) {
                    item.setChecked(true);
                }
            }
            if (unselectableUids != null && !unselectableUids.isEmpty()) {
                if (unselectableUids.contains(item.getUserInfo().uid)) {
                    item.setSelectable(false);
                }
            }
        }
    }

    public MutableLiveData<UserItem> getChangeListener() {
        // Created on first request; until then selectMember sends no notifications.
        if (this.changeListener == null) {
            this.changeListener = new MutableLiveData<>();
        }
        return changeListener;
    }
}
