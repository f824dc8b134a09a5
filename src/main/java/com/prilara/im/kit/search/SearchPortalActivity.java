/*
 * Configures the shared search screen with four result binders: users, groups, portal search and
 * file records, added in that order.
 */
package com.prilara.im.kit.search;

import java.util.List;

import app.ui.BaseSearchActivity;
import app.ui.FileRecordBinder;
import app.ui.ItemBinder;
import app.ui.PortalSearchAdapter;
import app.ui.SearchGroupAdapter;
import app.ui.SearchUserAdapter;

public class SearchPortalActivity extends BaseSearchActivity {

    @Override
    public void addBinders(List<ItemBinder> binders) {
        binders.add(new SearchUserAdapter());
        binders.add(new SearchGroupAdapter());
        binders.add(new PortalSearchAdapter());
        binders.add(new FileRecordBinder());
    }
}
