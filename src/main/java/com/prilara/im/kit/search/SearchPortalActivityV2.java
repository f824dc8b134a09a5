/*
 * Tabbed global search: an "all" tab plus one tab each for contacts, groups, messages and files,
 * paged by a ViewPager under a MagicIndicator tab strip. setupPager builds the titles and two
 * binder lists. searchProviders all feed tab 0, each with a category header and a "more" link that
 * jumps to its own tab. fragmentProviders supply one binder per later tab. Each query change
 * reruns the search in every fragment. After setup, a "keyword" extra from the intent is posted to
 * the chat work handler and applied to the search view.
 */
package com.prilara.im.kit.search;

import androidx.annotation.Nullable;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.FileRecord;
import cn.wildfirechat.model.GroupSearchResult;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.ResourceIds;
import com.prilara.im.kit.widget.HackyViewPager;
import com.prilara.im.kit.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.ui.BaseActivity2;
import app.ui.ChatItemViewHolder;
import app.ui.ConversationViewHolder;
import app.ui.FileRecordBinder;
import app.ui.FileRecordViewHolder;
import app.ui.GroupViewHolder;
import app.ui.ItemBinder;
import app.ui.KeyboardUtils;
import app.ui.OnMoreClickListener;
import app.ui.SearchResultsFragment;
import app.ui.SearchGroupAdapter;
import app.ui.SearchMessageAdapter;
import app.ui.SearchUserAdapter;

public class SearchPortalActivityV2 extends BaseActivity2 implements ViewPager.OnPageChangeListener {
    public MagicIndicator magicIndicator;
    public SearchView searchView;
    public HackyViewPager viewPager;
    /**
     * Index 0 is the combined tab. Each index i of 1 or more is searched with
     * fragmentProviders.get(i - 1) and labelled by titles.get(i).
     */
    public List<SearchResultsFragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * The binders used together in tab 0, rebuilt by initSearchProviders.
     */
    public List<ItemBinder> searchProviders = new ArrayList<>();
    /**
     * One binder per tab after the first, in tab order.
     */
    public List<ItemBinder> fragmentProviders = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return ResourceIds.ItemResourceIds.activity_search_portal_v2;
    }

    @Override
    public void initData() {
        searchView = findViewById(ResourceIds.Id.search_view);
        viewPager = findViewById(ResourceIds.Id.view_pager);
        magicIndicator = findViewById(ResourceIds.Id.magic_indicator);
    }

    @Override
    public void initListener() {
        findViewById(ResourceIds.Id.search_back).setOnClickListener(v -> onBackClick(v));
        // With five pages in total, a limit of 5 keeps every tab's fragment alive, so hidden tabs
        // still hold their results.
        viewPager.setOffscreenPageLimit(5);
        // The three page-change callbacks below are empty.
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Subclasses can return true so that afterInit clears focus and hides the keyboard. The
     * default false shows the keyboard on the search field.
     */
    public boolean shouldClearFocus() {
        return false;
    }

    @Override
    public void afterInit() {
        // The pager must be set up before any query arrives, because onQueryChanged reads
        // fragments.get(0). The keyword is posted only after both setup steps.
        setupSearchView();
        setupPager();
        Intent intent = getIntent();
        String str = intent.getStringExtra("keyword");
        ChatManager.Instance().getWorkHandler().post(() -> this.applyKeyword(str));
        if (shouldClearFocus()) {
            searchView.clearFocus();
            hideKeyboard();
        } else {
            KeyboardUtils.INSTANCE.showKeyboard(this, searchView.getEditText());
        }
    }

    private void setupSearchView() {
        searchView.setBackground(ResourceIds.DrawableIds.search_view_background);
        searchView.setOnQueryTextListener(this::onQueryChanged);
    }

    /**
     * Each call re-searches every tab, whether it is visible or not. An empty query shows each
     * fragment's search description instead of results.
     */
    public void onQueryChanged(String str) {
        String str2 = str;
        SearchResultsFragment searchFragment = fragments.get(0);
        if (!TextUtils.isEmpty(str)) {
            searchFragment.onSearch(str, searchProviders);
        } else {
            searchFragment.showSearchDesc();
        }
        // each tab after the first searches with its own provider only
        for (int i = 1; i < fragments.size(); i++) {
            SearchResultsFragment fragment = fragments.get(i);
            List<ItemBinder> binders = new ArrayList<>();
            // A fresh single-item list per fragment pairs tab i with binder i - 1. For example, i
            // = 1 uses the user binder for the contacts tab, and i = 4 uses the file binder for
            // the files tab.
            binders.add(fragmentProviders.get(i - 1));
            if (!TextUtils.isEmpty(str2)) {
                fragment.onSearch(str2, binders);
            } else {
                fragment.showSearchDesc();
            }
        }
    }

    /**
     * Clears first, so repeated calls do not duplicate binders. Each binder's "more" target
     * matches its tab: users go to 1, groups to 2, messages to 3 and files to 4. Changing the tab
     * order in initTitlesAndSources means changing these indices too.
     */
    public final void initSearchProviders() {
        searchProviders.clear();
        ItemBinder<UserInfo, ChatItemViewHolder> userProvider = new SearchUserAdapter();
        userProvider.setShowCategory(true);
        userProvider.setShowMore(true);
        userProvider.setOnMoreClickListener(new OnMoreClickListener() {
            @Override
            public void onMoreClick() {
                viewPager.setCurrentItem(1);
            }
        });
        searchProviders.add(userProvider);
        ItemBinder<GroupSearchResult, GroupViewHolder> groupProvider = new SearchGroupAdapter();
        groupProvider.setShowCategory(true);
        groupProvider.setShowMore(true);
        groupProvider.setOnMoreClickListener(new OnMoreClickListener() {
            @Override
            public void onMoreClick() {
                viewPager.setCurrentItem(2);
            }
        });
        searchProviders.add(groupProvider);
        ItemBinder<Message, ConversationViewHolder> messageProvider = new SearchMessageAdapter(null);
        messageProvider.setShowCategory(true);
        messageProvider.setShowMore(true);
        messageProvider.setOnMoreClickListener(new OnMoreClickListener() {
            @Override
            public void onMoreClick() {
                viewPager.setCurrentItem(3);
            }
        });
        searchProviders.add(messageProvider);
        ItemBinder<FileRecord, FileRecordViewHolder> fileProvider = new FileRecordBinder();
        fileProvider.setShowCategory(true);
        fileProvider.setShowMore(true);
        fileProvider.setOnMoreClickListener(new OnMoreClickListener() {
            @Override
            public void onMoreClick() {
                viewPager.setCurrentItem(4);
            }
        });
        searchProviders.add(fileProvider);
    }

    /**
     * Titles and providers are added interleaved, starting with the "all" title. That leaves 5
     * titles and 4 providers, so titles.get(i) labels fragments.get(i). initSearchProviders is
     * called last.
     */
    public final void initTitlesAndSources() {
        titles.clear();
        fragmentProviders.clear();
        titles.add(getString(ResourceIds.StringResourceIds.search_tab_all));
        fragmentProviders.add(new SearchUserAdapter());
        titles.add(getString(ResourceIds.StringResourceIds.search_tab_contacts));
        fragmentProviders.add(new SearchGroupAdapter());
        titles.add(getString(ResourceIds.StringResourceIds.search_tab_groups));
        fragmentProviders.add(new SearchMessageAdapter(null));
        titles.add(getString(ResourceIds.StringResourceIds.search_tab_messages));
        fragmentProviders.add(new FileRecordBinder());
        titles.add(getString(ResourceIds.StringResourceIds.search_tab_files));
        initSearchProviders();
    }

    public void setupPager() {
        initTitlesAndSources();
        // The list is rebuilt with one fragment for "all" plus one per provider, 1 + 4 = 5, which
        // matches titles.size().
        fragments.clear();
        fragments.add(new SearchResultsFragment());
        for (ItemBinder binder : fragmentProviders) {
            fragments.add(new SearchResultsFragment());
        }
        // The adapter shares this same list, so later changes to fragments are visible to it.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The line is 4 dp high and 24 dp wide with a 2 dp corner radius. It accelerates
                // at the start of a move and decelerates at the end.
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0d));
                indicator.setLineWidth(UIUtil.dip2px(context, 24.0d));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0d));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getColor(ResourceIds.ColorResourceIds.indicator_line));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setText(titles.get(index));
                pagerTitleView.setPadding(0, 0, 0, 0);
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                pagerTitleView.setNormalColor(getColor(ResourceIds.ColorResourceIds.tab_title_normal));
                pagerTitleView.setSelectedColor(getColor(ResourceIds.ColorResourceIds.tab_title_selected));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title captures its own index, so tapping a title jumps straight to
                        // that page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }
        });
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow swipes and page changes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void onBackClick(View view) {
        goBack();
    }

    /**
     * Public, so subclasses can override what back does; by default it routes through
     * onBackPressed.
     */
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The status bar colour is set after the superclass onCreate has run.
        setStatusBarColor(ResourceIds.ColorResourceIds.search_status_bar);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Serves the prebuilt fragments by position through the given fragment manager.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        public List<SearchResultsFragment> fragmentList;

        public TabPagerAdapter(FragmentManager fm, List<SearchResultsFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the existing instances from the list rather than creating new ones.
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return fragmentList != null ? fragmentList.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer titles list, so titles and fragments must stay the same length.
            return titles.get(position);
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter saves no fragment state for the pager to restore.
            return null;
        }
    }

    private void applyKeyword(String str) {
        // A null or empty keyword leaves the search view untouched.
        if (!TextUtils.isEmpty(str)) {
            searchView.setQuery(str);
        }
    }
}
