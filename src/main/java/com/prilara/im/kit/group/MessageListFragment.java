/*
 * Shows the messages of one group conversation, queried through ChatManager with a group id and a
 * member id that arrive as arguments. onCreateView builds the list and starts a first load of up
 * to 20 messages. When scrolling stops at the bottom near the last rows, loadMoreMessages fetches
 * up to 20 more, anchored at the last message shown. The loading flag is shared by both loads and
 * the scroll listener, so no new page is requested while one is in flight.
 */
package com.prilara.im.kit.group;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GetMessageCallback;

import com.prilara.im.kit.R;

import java.util.Collections;
import java.util.List;

public class MessageListFragment extends Fragment {
  private String groupId;
  private String groupMemberId;
    RecyclerView recyclerView;

  private MessageAdapter adapter;
  private LinearLayoutManager layoutManager;
  /**
   * Set before each request and cleared in both success and failure callbacks. The scroll listener
   * will not page while it is true.
   */
  private boolean loading;

  public static MessageListFragment newInstance(String groupId,
                                                String groupMemberId) {
    Bundle bundle = new Bundle();
    bundle.putString("groupId", groupId);
    bundle.putString("groupMemberId", groupMemberId);
    MessageListFragment fragment = new MessageListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private void loadInitialMessages() {
    loading = true;
    Conversation conversation =
        new Conversation(Conversation.ConversationType.Group, groupId, 0);
    // The third argument is the message id to page from: 0 on the first load and the last shown
    // message's id afterwards. Each request asks for at most 20 messages.
    ChatManager.getInstance()
        .getMessages(
            groupMemberId,
            conversation,
            0,
            true,
            20,
            new GetMessageCallback() {
              @Override
              public void onSuccess(List<Message> messages, boolean hasMore) {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                  // 由于是异步请求，当请求回来的时候，可能Fragment已经detach了activity。
                  return;
                }
                loading = false;
                // Each page is reversed before use, which puts the first returned message at the
                // end, where loadMoreMessages later takes its anchor.
                Collections.reverse(messages);
                // The first page replaces the adapter's list outright.
                adapter.setMessages(messages);
              }

              @Override
              public void onFailure(int errorCode) {
                loading = false;
              }
            });
  }

  private void loadMoreMessages() {
    loading = true;
    List<Message> currentMessages = adapter.getMessages();
    if (currentMessages == null || currentMessages.size() == 0) {
      return;
    }
    // The last entry of the shown list is the anchor for the next page.
    Message lastMessage =
        currentMessages.get(currentMessages.size() - 1);
    Conversation conversation =
        new Conversation(Conversation.ConversationType.Group, groupId, 0);
    ChatManager.getInstance()
        .getMessages(
            groupMemberId,
            conversation,
            lastMessage.messageId,
            true,
            20,
            new GetMessageCallback() {
              @Override
              public void onSuccess(List<Message> messages, boolean hasMore) {
                Activity activity = getActivity();
                if (activity == null || activity.isFinishing()) {
                  // 由于是异步请求，当请求回来的时候，可能Fragment已经detach了activity。
                  return;
                }
                loading = false;
                Collections.reverse(messages);
                // Later pages are appended after the rows already shown.
                adapter.addMessages(messages);
              }

              @Override
              public void onFailure(int errorCode) {
                loading = false;
              }
            });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are expected from newInstance. Both ids are read once here and used by every load.
    Bundle args = getArguments();
    groupId = args.getString("groupId");
    groupMemberId = args.getString("groupMemberId");
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View rootView =
        inflater.inflate(R.layout.fragment_message_list, container, false);
    recyclerView = rootView.findViewById(R.id.message_list);
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
              // Paging is checked only once scrolling has come to rest.
              if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                  return;
              }
              // 判断是否滚动到底部
              if (!recyclerView.canScrollVertically(1) && !loading) {
                  // 获取最后一个完全显示的itemPosition
                  int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                  // A page is requested when the last fully visible row is among the last two.
                  // With 20 rows, for example, lastItemPosition must be 18 or 19.
                  int itemCount = adapter.getItemCount();

                  // 判断是否滑动到了倒数N个item
                  if (lastItemPosition > itemCount - 3) {
                      loadMoreMessages();
                  }
              }
          }
      });
    // The scroll listener reads adapter and layoutManager only when a scroll settles, and by then
    // these lines have set both.
    adapter = new MessageAdapter();
    recyclerView.setAdapter(adapter);
      layoutManager = new LinearLayoutManager(getActivity());
      recyclerView.setLayoutManager(layoutManager);
      // The first page is requested as soon as the view exists, and its result arrives later
      // through the callback.
      loadInitialMessages();
    return rootView;
  }
}
