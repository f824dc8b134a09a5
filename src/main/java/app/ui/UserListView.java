/*
 * Compound LinearLayout that inflates its own layout to show a list of users, an optional total
 * count, either a name or an image, and a text input. Every constructor inflates and binds the
 * child views, so the view fields are set before any show call. showUser wraps one display name
 * and portrait into a one-item list and passes it to showUsers.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.UserInfo;

import com.prilara.im.kit.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class UserListView extends LinearLayout {

    public RecyclerView userList;
    public TextView nameText;
    public TextView countText;
    public ImageView imageView;
    public EditText inputEdit;

    public UserListView(Context context) {
        super(context);
        initViews();
    }

    public UserListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    public UserListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }

    public UserListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();

    }

    public String getEditText(){
        // Returns the input text with leading and trailing whitespace trimmed.
        return inputEdit.getText().toString().trim();
    }

    public void showUser(String displayName, String portrait, String name, Bitmap bitmap) {
        List<UserInfo> l = new ArrayList<>();
        UserInfo userInfo = new UserInfo();
        userInfo.displayName = displayName;
        userInfo.portrait = portrait;
        l.add(userInfo);
        // One item with total 1 never shows the count, because the count needs more than three
        // items.
        showUsers(l, 1, name, bitmap);
    }

    public void showUsers(List<UserInfo> userInfos, int total, String name, Bitmap bitmap) {
        userList.setVisibility(VISIBLE);
        // Each call creates a new adapter that replaces any earlier one.
        UserInfoAdapter userListAdapter = new UserInfoAdapter();
        userListAdapter.setItems(userInfos);
        userList.setAdapter(userListAdapter);
        // The count shows only when there are more than three items, and it displays total rather
        // than the list size. With 5 items and total 20 it shows 20 formatted; with 3 items it is
        // hidden.
        if (userInfos.size() > 3) {
            countText.setText(getContext().getString(ResourceIds.ColorResourceIds.userCountFormat, total));
            countText.setVisibility(VISIBLE);
        } else {
            countText.setVisibility(GONE);
        }

        // A non-empty name takes priority over the bitmap; with neither, both views keep their
        // previous visibility and content.
        if (!TextUtils.isEmpty(name)) {
            imageView.setVisibility(GONE);
            nameText.setVisibility(VISIBLE);
            nameText.setText(DisplayTextHelper.format(name));
        } else if (bitmap != null) {
            nameText.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
            // Sizes the image view from the bitmap's width and height through ScreenMetrics.dp2px
            // before setting the bitmap.
            imageView.getLayoutParams().width = ScreenMetrics.dp2px(bitmap.getWidth());
            imageView.getLayoutParams().height = ScreenMetrics.dp2px(bitmap.getHeight());
            imageView.setImageBitmap(bitmap);
        }
        invalidate();
    }

    public final void bindViews(View view) {
        userList = view.findViewById(ResourceIds.Id.recyclerUsers);
        countText = view.findViewById(ResourceIds.Id.textCount);
        nameText = view.findViewById(ResourceIds.Id.textContent);
        imageView = view.findViewById(ResourceIds.Id.imageContent);
        inputEdit = view.findViewById(ResourceIds.Id.editInput);
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot set to true, the returned view is this layout, so bindViews searches
        // the newly added children.
        View view = inflater.inflate(ResourceIds.ItemResourceIds.userListLayout, this, true);
        bindViews(view);
    }
}
