/*
 * Lets the user pick a target to forward to, from a conversations tab, a contacts tab, a group
 * list reached from contacts, or a keyword search. Each path builds a Conversation, a single chat
 * from a user's uid or a group chat from a group's target, and passes it to the abstract
 * onConversationSelected. Search and group picking are fragments swapped into one container and
 * pushed onto the back stack under named entries. The back-stack listener reads the top entry to
 * switch the title and buttons, and the search routine counts group entries to narrow its modules.
 * Multi-select state lives in the shared view model, whose picked list drives the forward button
 * text.
 */
package app.ui;

import androidx.annotation.NonNull;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.annotation.Nullable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupSearchResult;
import cn.wildfirechat.model.UserInfo;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilara.im.kit.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement onConversationSelected and may override isMultiSelectMode and
 * onMultiForwardConfirm to enable multi-forwarding.
 */
public abstract class ForwardPickerActivity extends BaseActivity2 {
    public static final int LIMIT = 50;

    /**
     * Created in afterInit through ViewModelProvider, so it is scoped to this activity;
     * getViewModel returns it without a null check.
     */
    public ActivityContactViewModel viewModel;
    /**
     * Set only when the search page is first added from the focus listener; performSearch skips
     * searching while it is still null.
     */
    @Nullable
    public ForwardSearchFragment searchFragment;
    @Nullable
    public List<ItemBinder<?, ?>> searchableModules;

    public FrameLayout appbar;
    public ViewGroup contentLayout;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public AppCompatTextView tvTitleCancel;
    public TextView tvCancel;
    public EditText editText;
    public TextView tvMultiForward;
    public TextView tvTitle;
    public ImageView ivBack;

    /**
     * Created lazily by GroupTagListener.onSubmit and reused on later submits, so the same
     * fragment instance goes back into the container each time.
     */
    @Nullable
    public GroupListFragment groupSelectFragment;

    /**
     * Receives every pick from all entry points; the argument is null when a search result is
     * neither a user nor a group.
     */
    public abstract void onConversationSelected(@Nullable Conversation conversation);

    /**
     * Defaults to false, which keeps the multi-forward button invisible and makes its click show
     * an unsupported-message toast.
     */
    public boolean isMultiSelectMode() {
        return false;
    }

    @Override
    public void afterInit() {
        // Relies on initData having already bound viewPager, tabLayout and tvMultiForward, since
        // this method uses them directly.
        viewModel = new ViewModelProvider(this).get(ActivityContactViewModel.class);

        final List<String> tabs = CollectionsKt.listOf(new String[]{
                getString(ResourceIds.ColorResourceIds.conversations),
                getString(ResourceIds.ColorResourceIds.contacts)
        });

        // getItemCount returns tabs.size(), which is 2, so createFragment only sees positions 0
        // and 1: position 0 becomes the conversation list and any other position the contact list
        // in pick mode.
        FragmentStateAdapter mAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    ConversationListFragment conversationListFragment = new ConversationListFragment();
                    conversationListFragment.setOnConversationSelectedListener(
                            ForwardPickerActivity.this::onConversationSelected);
                    return conversationListFragment;
                }
                ContactListFragment contactListFragment = new ContactListFragment();
                // Pick mode is set both through setPickMode and through the "pick" argument,
                // alongside "fromForward"; the contact list's picks arrive in GroupTagListener.
                contactListFragment.setPickMode(true);
                Bundle args = new Bundle();
                args.putBoolean("pick", true);
                args.putBoolean("fromForward", true);
                contactListFragment.setArguments(args);
                contactListFragment.setPickListener(new GroupTagListener(ForwardPickerActivity.this));
                return contactListFragment;
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        };
        // Every later push or pop of the search or group page refreshes the title, back arrow and
        // title-cancel button through this listener.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> onBackStackChanged(ForwardPickerActivity.this));
        viewPager.setAdapter(mAdapter);

        // attach links the tabs to the pager and labels tab n with tabs.get(n).
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabs.get(position)))
                .attach();

        // Runs on each change to the picked list: with three picks while multi-selecting, the
        // button shows the count string formatted with 3, otherwise the plain multi-select label.
        viewModel.getPickedConversations()
                .observe(this, pickedTargets -> {
                    if (viewModel.isMultiSelecting()) {
                        tvMultiForward.setText(getString(ResourceIds.ColorResourceIds.multi_forward_count, pickedTargets.size()));
                    } else {
                        tvMultiForward.setText(getString(ResourceIds.ColorResourceIds.multi_select));
                    }
                });

        initSearchableModules();
    }

    @Override
    public void initData() {
        super.initData();

        appbar = findViewById(ResourceIds.Id.appbar);
        ivBack = findViewById(ResourceIds.Id.iv_back);

        tvTitleCancel = findViewById(ResourceIds.Id.tv_title_cancel);

        viewPager = findViewById(ResourceIds.Id.view_pager);
        tabLayout = findViewById(ResourceIds.Id.tab_layout);
        editText = findViewById(ResourceIds.Id.edit_text);
        tvCancel = findViewById(ResourceIds.Id.tv_cancel);
        tvTitle = findViewById(ResourceIds.Id.tv_title);
        tvMultiForward = findViewById(ResourceIds.Id.tv_multi_forward);
        contentLayout = findViewById(ResourceIds.Id.content_layout);

        // Focus on the search box switches search mode: gaining it hides the app bar and shows
        // cancel, losing it restores both and pops the back stack.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                TransitionSet transition = new AutoTransition();
                // Ordering 0 is TransitionSet.ORDERING_TOGETHER, so fades and bounds changes run
                // at once rather than one after another.
                transition.setOrdering(0);
                TransitionManager.beginDelayedTransition(contentLayout, transition);
                appbar.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);

                // The tag check stops a second search page from being stacked when focus returns
                // while one is still attached.
                if (getSupportFragmentManager().findFragmentByTag("search") == null) {
                    searchFragment = new ForwardSearchFragment();
                    searchFragment.setItemClickListener(value -> {
                        Conversation conversation = null;
                        // Results are mapped by type: a UserInfo gives a single chat by uid, a
                        // GroupSearchResult a group chat by its target (null without groupInfo),
                        // anything else a null conversation.
                        if (value instanceof UserInfo) {
                            conversation = new Conversation(Conversation.ConversationType.Single, ((UserInfo) value).uid, 0);
                        } else if (value instanceof GroupSearchResult) {
                            GroupSearchResult result = (GroupSearchResult) value;
                            conversation = new Conversation(Conversation.ConversationType.Group,
                                    result.groupInfo != null ? result.groupInfo.target : null, 0);
                        }
                        onConversationSelected(conversation);
                        // The listener is a Kotlin function type, so it must return Unit.INSTANCE.
                        return Unit.INSTANCE;
                    });
                    // Pushed as "search-back" so that the unfocus branch's popBackStack has an
                    // entry to remove.
                    getSupportFragmentManager().beginTransaction()
                            .replace(ResourceIds.Id.fragment_container, searchFragment, "search")
                            .addToBackStack("search-back")
                            .commit();
                }
            } else {
                TransitionSet transition = new AutoTransition();
                transition.setOrdering(0);
                TransitionManager.beginDelayedTransition(contentLayout, transition);
                appbar.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                // popBackStack removes only the top entry, which after a plain search session is
                // the "search-back" entry pushed above.
                getSupportFragmentManager().popBackStack();
            }
        });

        // Every edit, including the clearing done by clearSearch and onBackPressed, reaches
        // onSearchTextChanged.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                onSearchTextChanged(s);
            }
        });

        tvCancel.setOnClickListener(v -> onCancelClick(this));

        // Visibility is set once here from isMultiSelectMode.
        updateMultiForwardVisibility();

        tvMultiForward.setOnClickListener(v -> onMultiForwardClick(this));

        tvTitleCancel.setOnClickListener(v -> onTitleCancelClick(this));

        ivBack.setOnClickListener(v -> onBackClick(this));
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.ItemResourceIds.activity_forward_picker;
    }

    public final void initSearchableModules() {
        searchableModules = new ArrayList<>();

        // The raw ItemBinder type lets the click listener take untyped data, so each listener
        // checks the type before reading uid or target and otherwise builds a conversation with a
        // null target.
        ItemBinder userSearchItemBinder = new SearchUserAdapter();
        userSearchItemBinder.setOnItemClickListener((fragment, view, childView, data) -> {
            Conversation conversation = new Conversation(Conversation.ConversationType.Single, data instanceof UserInfo ? ((UserInfo) data).uid : null, 0);
            onConversationSelected(conversation);
        });
        // searchableModules was just assigned, so these checks always pass.
        if (searchableModules != null) {
            searchableModules.add(userSearchItemBinder);
        }

        // Added second, so it sits at index 1 and survives the index-0 removal in performSearch.
        ItemBinder groupSearchItemBinder = new SearchGroupAdapter();
        groupSearchItemBinder.setOnItemClickListener((fragment, view, view2, data) -> {
            Conversation conversation = new Conversation(Conversation.ConversationType.Group, data instanceof GroupSearchResult ? ((GroupSearchResult) data).groupInfo != null ? ((GroupSearchResult) data).groupInfo.target : null : null, 0);
            onConversationSelected(conversation);
        });
        if (searchableModules != null) {
            searchableModules.add(groupSearchItemBinder);
        }
    }

    public final void onSearchTextChanged(@NonNull Editable editable) {
        String string = editable.toString();
        // Kotlin trim drops leading and trailing whitespace, so "  bob " searches for "bob".
        final String keyword = StringsKt.trim(string).toString();
        // Copies the list so that performSearch can remove entries without shrinking
        // searchableModules for later searches.
        final List<ItemBinder<?, ?>> modules = new ArrayList(searchableModules);
        // Posting defers the search to a later turn of the current thread's looper instead of
        // running it inside the text-change callback.
        new Handler().post(() -> performSearch(ForwardPickerActivity.this, (ArrayList<ItemBinder<?, ?>>) modules, keyword));
    }

    private static void performSearch(ForwardPickerActivity activity, ArrayList<ItemBinder<?, ?>> modules, String keyword) {
        int i;
        i = 0;
        // Scans all entries, not just the top: with one "select-group-back" entry anywhere on the
        // stack, [user, group] becomes [group].
        while (i < activity.getSupportFragmentManager().getBackStackEntryCount()) {
            FragmentManager.BackStackEntry backStackEntry = activity.getSupportFragmentManager().getBackStackEntryAt(i);
            // while the group list is open, only the group search module stays
            if ("select-group-back".equals(backStackEntry.getName())) {
                modules.remove(0);
            }
            i++;
        }
        if (activity.searchFragment != null) {
            activity.searchFragment.search(keyword, modules);
        }
    }

    /**
     * clearFocus triggers the focus listener's unfocus branch, which restores the app bar and pops
     * the search page; the text is emptied first.
     */
    public void clearSearch() {
        editText.setText("");
        KeyboardUtils.INSTANCE.hideKeyboard(this);
        editText.clearFocus();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout.
     */
    public void updateMultiForwardVisibility() {
        if (isMultiSelectMode()) {
            tvMultiForward.setVisibility(View.VISIBLE);
        } else {
            tvMultiForward.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reached only when multi-select is off, so the toggle turns it on; the count text starts at 0
     * before any pick arrives.
     */
    public final void resetSelection() {
        tvMultiForward.setText(getString(ResourceIds.ColorResourceIds.multi_forward_count, 0));
        getViewModel().toggleMultiSelect();
    }

    /**
     * Empty by default, so a tap during multi-select does nothing unless a subclass overrides it.
     */
    public void onMultiForwardConfirm() {
    }

    /**
     * Used from the title cancel button while multi-selecting: empties the picks, restores the
     * plain label and toggles multi-select off.
     */
    public void clearAndReset() {
        getViewModel().clearPickedConversations();
        tvMultiForward.setText(getString(ResourceIds.ColorResourceIds.multi_select));
        getViewModel().toggleMultiSelect();
    }

    @Override
    public void onBackPressed() {
        // If the search box has focus, clearing it leaves search mode (the focus listener pops the
        // search page) and emptying the text resets the results. Otherwise the back stack is handled.
        if (editText.hasFocus()) {
            editText.clearFocus();
            editText.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @NonNull
    public final ActivityContactViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Receives picks from the contacts tab: a submit opens the group list page, and a user pick
     * becomes a single conversation.
     */
    private static final class GroupTagListener implements ContactListFragment.PickListener {

        private final ForwardPickerActivity activity;

        public GroupTagListener(ForwardPickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubmit() {
            if (getGroupSelectFragment(activity) == null) {
                setGroupSelectFragment(activity, new GroupListFragment());
                GroupListFragment groupSelectFragment = getGroupSelectFragment(activity);
                if (groupSelectFragment != null) {
                    groupSelectFragment.setListener(createGroupListener());
                }
            }
            // Runs on every submit with the cached fragment; the SELECT_GROUP_BACK_TAG entry name
            // is what onBackStackChanged and performSearch look for.
            activity.getSupportFragmentManager().beginTransaction().replace(ResourceIds.Id.fragment_container, getGroupSelectFragment(activity), SELECT_GROUP_TAG).addToBackStack(SELECT_GROUP_BACK_TAG).commit();
        }

        @Override
        public boolean onUserSelected(@Nullable UserInfo userInfo) {
            Conversation conversation = new Conversation(Conversation.ConversationType.Single, userInfo != null ? userInfo.uid : null, 0);
            activity.onConversationSelected(conversation);
            return true;
        }

        private GroupClickListener createGroupListener() {
            // Group picks from the list become group conversations keyed by the group's target, or
            // a null target when groupInfo is null.
            return (groupInfo) -> {
                Conversation conversation = new Conversation(Conversation.ConversationType.Group, groupInfo != null ? groupInfo.target : null, 0);
                activity.onConversationSelected(conversation);
            };
        }
    }

    /**
     * This name is compared in onBackStackChanged and, as a literal, in performSearch, so both
     * must change together.
     */
    public static final String SELECT_GROUP_TAG = "select-group-tag";
    public static final String SELECT_GROUP_BACK_TAG = "select-group-back";

    /**
     * Routes the back arrow through onBackPressed so an active search is closed before the back
     * stack is touched.
     */
    private static void onBackClick(ForwardPickerActivity activity) {
        activity.onBackPressed();
    }

    /**
     * Without multi-select support only a toast shows; while multi-selecting the tap confirms;
     * otherwise it starts multi-select with a zero count.
     */
    private static void onMultiForwardClick(ForwardPickerActivity activity) {
        if (!activity.isMultiSelectMode()) {
            ToastUtils.INSTANCE.showToastRes(activity, ResourceIds.ColorResourceIds.multi_select_unsupported);
            return;
        }
        if (activity.getViewModel().isMultiSelecting()) {
            activity.onMultiForwardConfirm();
        } else {
            activity.resetSelection();
        }
    }

    private static void onCancelClick(ForwardPickerActivity activity) {
        activity.clearSearch();
    }

    /**
     * Leaves multi-select if it is active, otherwise closes the picker.
     */
    private static void onTitleCancelClick(ForwardPickerActivity activity) {
        if (activity.getViewModel().isMultiSelecting()) {
            activity.clearAndReset();
        } else {
            activity.finish();
        }
    }

    private static void setGroupSelectFragment(ForwardPickerActivity activity, GroupListFragment fragment) {
        activity.groupSelectFragment = fragment;
    }

    /**
     * Only the top entry decides: for SELECT_GROUP_BACK_TAG the back arrow shows (0 is
     * View.VISIBLE), title-cancel hides (8 is View.GONE) and the title reads select group; any
     * other top entry or an empty stack restores the default header.
     */
    private static void onBackStackChanged(ForwardPickerActivity activity) {
        boolean defaultTitle = true;
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry backStackEntry = activity.getSupportFragmentManager().getBackStackEntryAt(activity.getSupportFragmentManager().getBackStackEntryCount() - 1);
            if (SELECT_GROUP_BACK_TAG.equals(backStackEntry.getName())) {
                activity.ivBack.setVisibility(0);
                activity.tvTitleCancel.setVisibility(8);
                activity.tvTitle.setText(activity.getString(ResourceIds.ColorResourceIds.select_group));
                defaultTitle = false;
            }
        }
        if (defaultTitle) {
            activity.ivBack.setVisibility(8);
            activity.tvTitleCancel.setVisibility(0);
            activity.tvTitle.setText(activity.getString(ResourceIds.ColorResourceIds.pick_conversation));
        }
    }

    private static GroupListFragment getGroupSelectFragment(ForwardPickerActivity activity) {
        return activity.groupSelectFragment;
    }

    /**
     * Replaces the view model that afterInit created; the picked-list observer stays registered on
     * the earlier instance.
     */
    public final void setViewModel(@NonNull ActivityContactViewModel activityContactViewModel) {
        viewModel = activityContactViewModel;
    }
}
