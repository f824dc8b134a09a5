/*
 * Shows a group's members in a five-column grid by giving the list fragment base class a members
 * adapter, a members presenter and a grid layout. `newInstance` stores the `GroupInfo` in the
 * fragment arguments. `setupRecyclerView` works out the column gap from the screen width and hands
 * it to a private item decoration. That decoration adds the gap after each column except the last,
 * plus a fixed gap below every item.
 */
package com.prilara.im.kit.group;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.GroupInfo;

import com.prilara.im.kit.R;
import com.prilara.im.kit.contact.ContactPresenter;
import com.prilara.im.kit.contact.pick.GroupMembersPresenter;
import com.prilara.im.kit.contact.pick.PickAdapter;
import com.prilara.im.kit.contact.pick.GroupMembersAdapter;
import com.prilara.im.kit.third.utils.DisplayUtils;

public class GroupMembersGridFragment extends BaseListFragment {
    @Override
    protected void setEmptyVisible(boolean isEmpty) {
        // `GONE` rather than `INVISIBLE`, so the hidden empty view takes no layout space.
        if (isEmpty) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    private static final int COLUMN_COUNT = 5;

    public static GroupMembersGridFragment newInstance(GroupInfo groupInfo) {
        Bundle bundle = new Bundle();
        // Any code that reads the group back from the arguments must use this same `"groupInfo"`
        // key.
        bundle.putParcelable("groupInfo", groupInfo);

        GroupMembersGridFragment fragment = new GroupMembersGridFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected PickAdapter createAdapter() {
        // 初始化适配器
        return new GroupMembersAdapter(groupInfo);
    }

    @Override
    protected void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), COLUMN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        int itemWidth = DisplayUtils.dp2px(52);
        int horizontalPadding = DisplayUtils.dp2px(16);
        // The width left after five 52dp items and 16dp padding on each side is split over the
        // four gaps. For example, 1080px at density 3 gives (1080 - 780 - 96) / 4 = 51px. Integer
        // division drops any remainder, and a screen narrower than items plus padding yields a
        // negative gap.
        int spacing = (screenWidth - itemWidth * COLUMN_COUNT - horizontalPadding * 2) / (COLUMN_COUNT - 1);

        recyclerView.addItemDecoration(new GridSpacingDecoration(spacing));
    }

    @Override
    public ContactPresenter createPresenter() {
        return new GroupMembersPresenter(this);
    }

    @Override
    protected void onBeforeLoad() {
    }

    @Override
    public int getTitleResId() {
        return R.string.group_members;
    }

    private static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // With five columns, positions whose remainder is 0 to 3 get the right gap, and the
            // fifth column (remainder 4) gets none, so the row ends flush.
            if (position % COLUMN_COUNT < COLUMN_COUNT - 1) {
                outRect.right = spacing;
            } else {
                outRect.right = 0;
            }

            // This is recomputed from dp on every call, giving 10dp of vertical space between
            // rows.
            outRect.bottom = DisplayUtils.dp2px(10);
        }
    }


}
