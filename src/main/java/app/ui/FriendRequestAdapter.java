/*
 * Feeds a RecyclerView from a list of friend requests. Each row is inflated from
 * friend_request_item and bound by a FriendRequestViewHolder, which also receives the host
 * fragment and this adapter. setRequests replaces the list as a whole. refreshUserInfo redraws
 * only the rows whose target matches an updated user.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.UserInfo;

import com.prilara.im.kit.R;

import java.util.List;

public class FriendRequestAdapter extends RecyclerView.Adapter<FriendRequestViewHolder> {
    public List<FriendRequest> requests;

    public HostFragment callback;

    public FriendRequestAdapter(HostFragment callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public FriendRequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.friend_request_item, parent, false);
        return new FriendRequestViewHolder(callback, this, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendRequestViewHolder holder, int position) {
        FriendRequest request = requests.get(position);
        holder.bind(request);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setRequests, counts as empty, so the view shows no rows
        // instead of failing.
        return requests == null ? 0 : requests.size();
    }

    /**
     * Stores the list by reference and sends no notification, so callers must trigger a refresh
     * themselves before the change shows.
     */
    public void setRequests(List<FriendRequest> requests) {
        this.requests = requests;
    }

    public void refreshUserInfo(List<UserInfo> infos) {
        if (requests != null && !requests.isEmpty()) {
            for (UserInfo info : infos) {
                // Every request is scanned for each info, so a user who is the target of several
                // requests refreshes all of those rows. The cost is infos times requests.
                for (int i = 0; i < requests.size(); i++) {
                    if (requests.get(i).target.equals(info.uid)) {
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }
}
