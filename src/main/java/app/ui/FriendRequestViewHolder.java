/*
 * Renders one friend-request row and lets the user accept it. The constructor caches the row's
 * views, wires the accept button, and takes fragment-scoped view models. bind fills the name,
 * reason, status and portrait from a FriendRequest. A click runs acceptRequest, whose result goes
 * to handleAcceptResult, which updates the stored request and button or shows a toast. bind must
 * run before any click, because acceptRequest and handleAcceptResult read the request field that
 * bind sets.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.UserInfo;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;
import com.prilara.im.kit.net.base.StatusResult;

public class FriendRequestViewHolder extends RecyclerView.ViewHolder {
    public ChatUserViewModel userViewModel;
    public ContactViewModel friendViewModel;
    public FriendRequest request;
    public ImageView portraitView;
    public TextView nameView;
    public TextView reasonView;
    public TextView statusView;
    public TextView acceptButton;
    public HostFragment hostFragment;
    public FriendRequestAdapter itemClickListener;

    public FriendRequestViewHolder(HostFragment fragment, FriendRequestAdapter listener, View itemView) {
        super(itemView);
        this.hostFragment = fragment;
        itemClickListener = listener;
        this.bindViews(itemView);
        this.setClickListeners(itemView);
        // ViewModelProviders.of(fragment) scopes both view models to the host fragment, so all
        // rows built for that fragment share the same instances.
        this.userViewModel = ViewModelProviders.of(fragment).get(ChatUserViewModel.class);
        friendViewModel = ViewModelProviders.of(fragment).get(ContactViewModel.class);
    }

    private void bindViews(View itemView) {
        portraitView = itemView.findViewById(R.id.portrait_image_view);
        nameView = itemView.findViewById(R.id.name_text_view);
        reasonView = itemView.findViewById(R.id.reason_text_view);
        acceptButton = itemView.findViewById(R.id.accept_button);
        statusView = itemView.findViewById(R.id.status_text_view);
    }

    public void bind(FriendRequest request) {
        this.request = request;
        // When the lookup is null or has an empty display name, the row shows the target id in
        // angle brackets; for target u42 it reads <u42>.
        UserInfo requesterInfo = userViewModel.getUserInfo(request.target, false);
        if (requesterInfo != null && !TextUtils.isEmpty(requesterInfo.displayName)) {
            nameView.setText(requesterInfo.displayName);
        } else {
            nameView.setText("<" + request.target + ">");
        }
        // Reason is written only when non-empty; otherwise the view is cleared.
        if (!TextUtils.isEmpty(request.reason)) {
            reasonView.setText(request.reason);
        } else {
            reasonView.setText("");
        }
        // Status 1 shows the accepted text, 0 shows only the accept button, and any other value
        // shows the rejected text. Each branch sets both views because a recycled row keeps the
        // previous row's visibility.
        switch (request.status) {
            case 1:
                acceptButton.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(R.string.friend_request_accepted);
                break;
            case 0:
                acceptButton.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                break;
            default:
                acceptButton.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(R.string.friend_request_rejected);
                break;
        }
        // Without user info the portrait is null, so the row shows the default avatar.
        Glide.with(hostFragment).load(requesterInfo != null ? requesterInfo.portrait : null).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.avatar_default).centerCrop()).into(portraitView);
    }

    public void acceptRequest() {
        // The LiveData is observed with the fragment as lifecycle owner, so results arrive only
        // while the fragment is active and stop after it is destroyed.
        friendViewModel.acceptFriendRequest(request.target).observe(hostFragment, result -> handleAcceptResult(result));
    }

    public final void setClickListeners(final View itemView) {
        itemView.findViewById(R.id.accept_button).setOnClickListener(view -> onAcceptClicked(view));
    }

    public final void handleAcceptResult(StatusResult result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            // Writing status 1 into the request object makes a later bind of that object show the
            // accepted state.
            request.status = 1;
            acceptButton.setVisibility(View.GONE);
        } else if (result.getCode() == 43) {
            ToastUtils.INSTANCE.showToast(hostFragment.getActivity(), result.getMessage());
        } else if (FlagNameUtil.isNotEmpty(result.getMessage())) {
            ToastUtils.INSTANCE.showToast(hostFragment.getActivity(), result.getMessage());
        } else {
            ToastUtils.INSTANCE.showToastRes(hostFragment.getActivity(), R.string.friend_request_accept_failed);
        }
    }

    public final void onAcceptClicked(View view) {
        acceptRequest();
    }
}
