/*
 * Shows a paged message list: after the content view is inflated it binds the RecyclerView with an
 * adapter, a vertical linear layout and dividers, loads the first page, and loads further pages
 * when scrolling stops at the end. The loading and hasMore flags are shared by the scroll listener
 * and loadMessages, so only one page request runs at a time and none runs after the last page.
 * recallMessage removes an item once the service confirms the recall.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.ChatUIKit;
import com.prilara.im.kit.R;

import java.util.List;

public class MessageListFragment extends BaseLoadingFragment {

    public RecyclerView recyclerView;
    public MessageAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Starts true so the first load runs; afterwards it is set from each successful page's
     * hasMoreData.
     */
    public boolean hasMore = true;
    public boolean loading = false;

    @Override
    public void onContentInflated(View contentView) {
        super.onContentInflated(contentView);
        bindViews(contentView);
        initRecyclerView();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.message_list_fragment;
    }

    private void bindViews(View contentView) {
        recyclerView = contentView.findViewById(R.id.recycler_view);
    }


    private void initRecyclerView() {
        adapter = new MessageAdapter(this);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // 设置滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 检查是否滚动到底部
                    if (!recyclerView.canScrollVertically(1) && !loading && hasMore) {
                        // 检查是否接近列表底部（最后3个条目内）
                        if (layoutManager.findLastCompletelyVisibleItemPosition() >
                                adapter.getItemCount() - 3) {
                            // The last fully visible position must exceed itemCount minus 3; with
                            // 20 items that means position 18 or 19.
                            loadMessages();
                        }
                    }
                }
            }
        });
        // Loads the first page as soon as the list is set up, with no scroll needed.
        loadMessages();
    }

    public void recallMessage(MessageItem messageItem) {
        ChatUIKit.getInstance().getMessageService().recall(messageItem.getId(), new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The item is removed only after the service reports success; on failure the list
                // is left unchanged.
                adapter.removeById(messageItem.getId());
                ToastUtils.INSTANCE.showToastRes(getContext(), R.string.recall_success);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.INSTANCE.showToastRes(getContext(), R.string.recall_failed);
            }
        });
    }

    public final void loadMessages() {
        if (loading || !hasMore) return;

        List<MessageItem> currentItems = adapter.getItems();// 获取当前列表数据
        // lastId is 0 for an empty list; otherwise it is the id of the last item shown, used as
        // the cursor for the next page of 20.
        int lastId = 0;
        if (currentItems != null && currentItems.size() > 0) {
            lastId = currentItems.get(currentItems.size() - 1).getId();
        }

        // Set before the request so scroll events during it cannot start a second load.
        loading = true;
        ChatUIKit.getInstance().getMessageService().loadPage(lastId, 20, new PageCallbackHolder.MessagePageCallback() {
            @Override
            public void onSuccess(List<MessageItem> messageItems, boolean hasMoreData) {
                if (MessageListFragment.this.getActivity() != null && !MessageListFragment.this.getActivity().isFinishing()) {
                    // insertStart is read before addItems so the notified range covers just the
                    // new page; for example 20 items plus a page of 20 notifies positions 20 to
                    // 39.
                    int insertStart = adapter.getItemCount();
                    adapter.addItems(messageItems);
                    adapter.notifyItemRangeInserted(insertStart, messageItems.size());
                    hasMore = hasMoreData;
                    loading = false;

                    finishLoadMore();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (MessageListFragment.this.getActivity() == null || MessageListFragment.this.getActivity().isFinishing())
                    return;

                ToastUtils.INSTANCE.showToastRes(getContext(), R.string.load_failed);
                // hasMore is left as it was, so the next qualifying scroll retries the same page.
                loading = false;
            }


        });
    }
}
