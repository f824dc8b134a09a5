/*
 * Base screen for picking members of a group. initData reads the group, preset selections and a
 * limit from the launching intent and pushes them into a GroupMemberSelector view model. It then
 * places the list fragment from createFragment into the layout. Each selection change reaches
 * membersObserver, which reads the whole selection back from the view model and hands it to the
 * subclass through onMembersChanged. A subclass may also supply an extra content layout that
 * initViews inflates into a stub.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.wildfirechat.model.GroupInfo;

import com.prilara.im.kit.BaseActivity;
import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMemberSelectActivity extends BaseActivity {
    public static final String EXTRA_GROUP_INFO = "groupInfo";
    public static final String EXTRA_UNCHECKABLE_MEMBER_IDS = "unCheckableMemberIds";
    public static final String EXTRA_CHECKED_MEMBER_IDS = "checkedMemberIds";
    public static final String EXTRA_MAX_COUNT = "maxCount";
    public static final String EXTRA_IS_SHOW_SELF = "isShowSelf";
    public static final String EXTRA_IS_ADD_MANAGER = "isAddManager";

    /**
     * 群信息
     */
    public GroupInfo groupInfo;
    public GroupMemberSelector viewModel;

    /**
     * 不可勾选的成员ids
     */
    public List<String> unCheckableMemberIds;

    /**
     * 回显已勾选成员
     */
    public List<String> checkedMemberIds;
    public boolean showSelf = true;
    public boolean addManager = false;

    @Override
    public int getLayoutId() {
        return R.layout.rc_member_select_layout;
    }

    public boolean isTitleEnabled() {
        return false;
    }

    @Override
    public void initData() {
        groupInfo = getIntent().getParcelableExtra(EXTRA_GROUP_INFO);
        unCheckableMemberIds = getIntent().getStringArrayListExtra(EXTRA_UNCHECKABLE_MEMBER_IDS);
        checkedMemberIds = getIntent().getStringArrayListExtra(EXTRA_CHECKED_MEMBER_IDS);
        // Without the extra, the limit is Integer.MAX_VALUE, so the count is effectively
        // unbounded.
        int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, Integer.MAX_VALUE);

        // A missing group closes the screen before the view model is created, which is why
        // onDestroy null-checks viewModel.
        if (groupInfo == null) {
            finish();
            return;
        }

        //是否显示自身
        showSelf = getIntent().getBooleanExtra(EXTRA_IS_SHOW_SELF, true);
        addManager = getIntent().getBooleanExtra(EXTRA_IS_ADD_MANAGER, false);

        viewModel = ViewModelProviders.of(this).get(GroupMemberSelector.class);
        // observeForever is not bound to this activity's lifecycle, so membersObserver stays
        // registered until onDestroy removes it, and it keeps the activity reachable until then.
        viewModel.getChangeListener().observeForever(membersObserver);

        // 回显
        if (checkedMemberIds != null && !checkedMemberIds.isEmpty()) {
            // Preset members are marked both selected and unselectable, so they show as ticked but
            // cannot be unticked.
            viewModel.setSelectedUids(checkedMemberIds);
            viewModel.setUnselectableUids(checkedMemberIds);
        }

        // 设置不可选成员
        List<String> ids = new ArrayList<>();
        // The current user is locked only when the caller passes no locked list; a caller-supplied
        // list replaces that default rather than adding to it.
        if (unCheckableMemberIds != null && !unCheckableMemberIds.isEmpty()) {
            ids.addAll(unCheckableMemberIds);
        } else {
            // 去重自己
            ChatUserViewModel chatUserViewModel = ViewModelProviders.of(this).get(ChatUserViewModel.class);
            ids.add(chatUserViewModel.getCurrentUserId());
        }
        // Preset ids are appended so that the final locked list holds them too, e.g. locked [a]
        // with preset [b] gives [a, b].
        if (checkedMemberIds != null) {
            ids.addAll(checkedMemberIds);
        }
        viewModel.setUnselectableUids(ids);
        viewModel.setMaxCount(maxCount);

        commitFragment();
    }

    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The base version returns 0, so the stub stays uninflated unless a subclass returns a
        // real layout id.
        if (getContentLayoutId() > 0) {
            ViewStub stub = findViewById(R.id.contentStub);
            stub.setLayoutResource(getContentLayoutId());
            stub.setOnInflateListener(this::onContentInflate);
            stub.inflate();
        }
    }

    /**
     * Final bridge from the stub's inflate callback, so subclasses react through
     * onContentViewInflated instead.
     */
    public final void onContentInflate(ViewStub viewStub, View view) {
        onContentViewInflated(view);
    }

    public void onContentViewInflated(View view) {

    }

    private void commitFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, createFragment())
                .commit();
    }

    public Fragment createFragment() {
        return MemberSelectFragments.newInstance(groupInfo, showSelf, addManager);
    }

    public Observer<UserItem> membersObserver = new Observer<UserItem>() {
        @Override
        public void onChanged(@Nullable UserItem userItem) {
            // The changed item passed in is ignored; the full current selection is read from the
            // view model each time.
            List<UserItem> userItems = viewModel.getSelectedMembers();
            onMembersChanged(userItems);
        }
    };

    /**
     * 选择成员变化
     *
     * @param selectedMembers 当前已选成员
     */
    public abstract void onMembersChanged(List<UserItem> selectedMembers);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.getChangeListener().removeObserver(membersObserver);
        }
    }
}
