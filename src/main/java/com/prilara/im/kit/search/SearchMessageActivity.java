/*
 * Searches messages within one conversation: initExtras reads the "conversation" parcelable from
 * the launching intent, and addBinders hands it to the single message binder.
 */
package com.prilara.im.kit.search;

import android.os.Build;

import cn.wildfirechat.model.Conversation;

import java.util.List;

import app.ui.BaseSearchActivity;
import app.ui.ItemBinder;
import app.ui.SearchMessageAdapter;

public class SearchMessageActivity extends BaseSearchActivity {
    public Conversation conversation;

    @Override
    public void initExtras() {
        // From API 33 the typed getParcelableExtra overload is used; older versions use the
        // untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            conversation = getIntent().getParcelableExtra("conversation", Conversation.class);
        } else {
            conversation = getIntent().getParcelableExtra("conversation");
        }
    }

    @Override
    public void addBinders(List<ItemBinder> binders) {
        binders.add(new SearchMessageAdapter(conversation));
    }
}
