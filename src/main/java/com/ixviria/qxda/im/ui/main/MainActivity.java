package com.ixviria.qxda.im.ui.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.ixviria.qixunda.R;
import com.prilara.im.kit.conversation.ConversationActivity;
import com.prilara.im.kit.search.SearchPortalActivity;

import app.ui.ActivityContactViewModel;
import app.ui.ContactFragment;
import app.ui.ConversationListFragment;
import app.ui.SettingsFragment;
import cn.wildfirechat.model.Conversation;

/**
 * The main screen: the search box over the tabs for conversations, contacts and the user's own page. A
 * conversation picked in the list opens its chat.
 */
public class MainActivity extends AppCompatActivity implements ConversationListFragment.OnConversationSelectedListener {
    public TabLayout tabLayout;
    public Fragment[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (handedOnWithoutSession()) {
            return;
        }
        setContentView(R.layout.main_activity);
        com.ixviria.qxda.my.utils.ClearHistoryHelper.INSTANCE.scheduleTimingClear(this);
        ConversationListFragment conversations = new ConversationListFragment();
        conversations.setOnConversationSelectedListener(this);
        tabs = new Fragment[]{conversations, new ContactFragment(), new SettingsFragment()};
        int[] titles = {R.string.main_tab_conversations, R.string.main_tab_contacts, R.string.main_tab_me};
        findViewById(R.id.main_search).setOnClickListener(v -> startActivity(new Intent(this, SearchPortalActivity.class)));
        tabLayout = findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]), i == 0);
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, tabs[i]).hide(tabs[i]).commitNow();
        }
        showTab(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The one main screen (singleTask) comes forward for a later start, e.g. after a group is dismissed or left or
     * an account deleted, the screens above it closed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handedOnWithoutSession();
    }

    /** No session (logged out, account deleted): the launcher takes the user on, kicked off or not. */
    private boolean handedOnWithoutSession() {
        SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
        if (TextUtils.isEmpty(config.getString("id", null)) || TextUtils.isEmpty(config.getString("token", null))) {
            startActivity(new Intent(this, SplashActivity.class).putExtra("isKickedOff", getIntent().getBooleanExtra("isKickedOff", false)));
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a chat, the list shows the messages sent and read there.
        new ViewModelProvider(this).get(ActivityContactViewModel.class).notifyConversationsChanged();
    }

    /** Shows the fragment of the tab at position and hides the others. */
    public void showTab(int position) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == position) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commitNow();
    }

    @Override
    public void onConversationSelected(Conversation conversation) {
        Intent intent = new Intent(this, ConversationActivity.class);
        intent.putExtra("conversation", conversation);
        startActivity(intent);
    }
}
