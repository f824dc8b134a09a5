/*
 * Base for a contact-style list with a side letter index. Once the content view is inflated, the
 * views are bound and setupList builds the adapter via createAdapter, registers this fragment for
 * item, user and header clicks, runs the two setup hooks and attaches a LinearLayoutManager.
 * Letters from the index bar are shown in the hint view and scroll the list to the first matching
 * row, shifted by the adapter's header count. getLayoutId, createAdapter, the hooks and the click
 * callbacks are the override points; the callbacks do nothing here.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.QuickIndexBar;

import java.util.List;

public abstract class BaseIndexFragment extends BaseLoadingFragment implements QuickIndexBar.OnLetterUpdateListener, ContactListAdapter.OnItemClickListener, ContactListAdapter.OnUserClickListener, ContactListAdapter.OnHeaderClickListener {
    /**
     * Read by setupList. When setIndexBarVisible is called before the views are bound, it only
     * records this flag.
     */
    public boolean showIndexBar;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public QuickIndexBar indexBar;
    public TextView hintView;
    public FragmentStickerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onContentInflated(View contentView) {
        bindViews(contentView);
        setupList();
    }

    @Override
    public int getContentLayoutId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return R.layout.fragment_index_list;
    }

    private void bindViews(View contentView) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        indexBar = (QuickIndexBar) contentView.findViewById(R.id.quickIndexBar);
        hintView = (TextView) contentView.findViewById(R.id.indexLetterTextView);
    }


    public void setIndexBarVisible(boolean visible) {
        showIndexBar = visible;
        if (indexBar != null) {
            indexBar.setVisibility(visible ? View.VISIBLE : View.GONE);
            indexBar.setOnLetterUpdateListener(this);
            indexBar.invalidate();
        }
    }

    @Override
    public void onLetterUpdate(String letter) {
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(letter);
        // With no user items the hint still shows, but nothing scrolls.
        List<UserItem> list = adapter.getUserItems();
        if (list == null || list.isEmpty()) {
            return;
        }

        if ("\u2191".equalsIgnoreCase(letter)) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else if ("\u2606".equalsIgnoreCase(letter)) {
            layoutManager.scrollToPositionWithOffset(adapter.getHeaderCount(), 0);
        } else if ("#".equalsIgnoreCase(letter)) {
            // A '#' letter scrolls to the first item whose category equals "#"; if none matches,
            // the list stays where it is.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCategory().equals("#")) {
                    layoutManager.scrollToPositionWithOffset(adapter.getHeaderCount() + i, 0);
                    return;
                }
            }
        } else {
            // Any other letter scrolls to the first item whose category sorts at or after it by
            // case-sensitive compareTo, which relies on items being sorted by category. For
            // example, with 2 headers and categories A, B, D, letter C matches index 2 and scrolls
            // to position 4. If no category qualifies, nothing scrolls.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCategory().compareTo(letter) >= 0) {
                    layoutManager.scrollToPositionWithOffset(i + adapter.getHeaderCount(), 0);
                    return;
                }
            }
        }
    }

    @Override
    public void onLetterCancel() {
        hintView.setVisibility(View.GONE);
    }

    public void onBeforeSetupList() {

    }

    public void onAfterSetupList() {

    }

    /**
     * Needs adapter, which only setupList assigns, so calling this before inflation throws
     * NullPointerException; inside onBeforeSetupList the adapter already exists.
     */
    public void bindItemType(Class<? extends ContactItemViewHolder> viewHolderClass,
                             int viewType,
                             ContactListItem baseItem) {
        adapter.addItemType(viewHolderClass, viewType, baseItem);
    }

    public void bindHeaderType(Class<? extends ContactEvent> viewHolderClass,
                               int viewType, HeaderData headerData) {
        adapter.addHeaderType(viewHolderClass, viewType, headerData);
    }

    /**
     * Listeners are set before the hooks run, and both hooks run before the adapter is attached to
     * the RecyclerView. The layout must contain the index bar, because it is dereferenced without
     * a null check.
     */
    private void setupList() {
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnUserClickListener(this);
        adapter.setOnHeaderClickListener(this);
        onBeforeSetupList();
        onAfterSetupList();
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        if (showIndexBar) {
            indexBar.setVisibility(View.VISIBLE);
            indexBar.setOnLetterUpdateListener(this);
        } else {
            indexBar.setVisibility(View.GONE);
        }
    }

    /**
     * Stores and returns the adapter. setupList assigns the return value again, so an override
     * only has to return one.
     */
    public FragmentStickerAdapter createAdapter() {
        adapter = new FragmentStickerAdapter(this);
        return adapter;
    }

    @Override
    public void onItemClick(int pos) {
    }

    @Override
    public void onUserClick(UserItem item) {
    }

    @Override
    public void onHeaderClick(ContactEvent event) {
    }
}
