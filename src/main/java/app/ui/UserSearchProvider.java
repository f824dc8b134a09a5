/*
 * Search provider for user results. searchUsers posts the keyword to the server's user search
 * endpoint and waits on a latch until either callback fires. It then returns the users parsed from
 * the JSON reply. The binder methods inflate a holder for each result, bind it through a UserItem
 * and open a user info screen when a row is clicked.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.wildfirechat.model.UserInfo;

import com.prilara.im.base.bean.CommonRsp;
import com.prilara.im.kit.R;
import com.prilara.im.kit.contact.model.CSSearchReq;
import com.prilara.im.kit.contact.model.CSSearchRsp;
import com.prilara.im.kit.user.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class UserSearchProvider extends ItemBinder<UserInfo, ChatItemViewHolder> {
    public Context context;
    public String serverUrl;
    public UserSearchProvider(Context context, String serverUrl) {
        this.context = context;
        this.serverUrl = serverUrl;
    }

    @Override
    public String getSectionTitle() {
        return null;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public int getSearchLimit() {
        return 100;
    }

    // Blocks until the server search request has answered
    @Override
    public List<UserInfo> searchUsers(String keyword) {
        // The single count is released by onSuccess or by onFailure, so await returns once the
        // request finishes either way.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        List<UserInfo> userInfos = new ArrayList<>();
        CSSearchReq searchReq = new CSSearchReq();
        searchReq.keyword = keyword;
        // Only the first page of up to 200 results is requested.
        searchReq.page = 1;
        searchReq.pageSize = 200;
        HttpClient.post(serverUrl + "/user/search",  searchReq, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CommonRsp<CSSearchRsp> searchRsp = (CommonRsp<CSSearchRsp>) JsonUtils.fromJsonType(s, new TypeToken<CommonRsp<CSSearchRsp>>() {
                }.getType());
                // A missing reply, model or data list, or an empty list, leaves userInfos empty.
                // The latch is still counted down afterwards.
                if (searchRsp != null && searchRsp.model != null && searchRsp.model.data != null && searchRsp.model.data.size() > 0) {
                    userInfos.addAll(searchRsp.model.data);
                }
                countDownLatch.countDown();
            }

            @Override
            public void onFailure(int i, String s) {
                // A failure returns an empty list; the error code and message are dropped.
                countDownLatch.countDown();
            }
        });
        try {
            // On interruption the stack trace is printed and userInfos is returned with whatever
            // it holds at that point.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return userInfos;
    }

    @Override
    public int getItemViewType(UserInfo userInfo) {
        return R.layout.userItemType;
    }

    @Override
    public void onItemClick(Fragment fragment, ChatItemViewHolder holder, View itemView, UserInfo model) {
        Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
        // The clicked user is passed to UserInfoActivity under the key userInfo.
        intent.putExtra("userInfo", model);
        fragment.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(Fragment fragment, ChatItemViewHolder holder, UserInfo model) {
        // Each result is wrapped in a UserItem before the holder binds it.
        holder.bind(new UserItem(model));
    }

    @Override
    public ChatItemViewHolder onCreateViewHolder(Fragment fragment, @NonNull ViewGroup parent, int viewType) {
        ChatItemViewHolder holder = null;
        // Passing the parent with false supplies layout parameters without adding the view, since
        // the list adds the view itself.
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.userItemLayout, parent, false);
        holder = new ChatItemViewHolder(fragment, null, view);
        return holder;
    }
}
