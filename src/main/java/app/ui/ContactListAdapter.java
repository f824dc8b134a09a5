/*
 * Splits a RecyclerView into three bands: headers, user rows and other rows. Both the view type
 * and the bound data of a position come from the band the position falls in. Headers and other
 * rows are registered as parallel lists of holder class, layout and data, and their holders are
 * built by reflection; user rows use the inner UserHolder. The user band is rebuilt from users and
 * friends on every call. The setters for those lists, loading and online redraw the whole list. A
 * click reaches one of three listeners, chosen by band.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

/**
 * The adapter of a contact list: header rows (each its ContactEvent class, layout and HeaderData), then the
 * user rows (name or alias, online state): the favourite users under "\u2606", the friends under their letters;
 * then the other rows (each its ContactItemViewHolder class, layout and ContactListItem).
 */
public class ContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnUserClickListener {
        void onUserClick(UserItem item);
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(ContactEvent event);
    }

    /** View types: headers are 0..n-1, users USER_TYPE, other rows ITEM_TYPE + index. */
    private static final int USER_TYPE = 1 << 16;
    /**
     * The constants sit far apart, so header indices stay below USER_TYPE and every other-row type
     * is at least ITEM_TYPE.
     */
    private static final int ITEM_TYPE = 1 << 17;

    public Fragment fragment;
    public final List<Class<? extends ContactEvent>> headerClasses = new ArrayList<>();
    public final List<Integer> headerLayouts = new ArrayList<>();
    public final List<HeaderData> headerData = new ArrayList<>();
    public final List<Class<? extends ContactItemViewHolder>> itemClasses = new ArrayList<>();
    public final List<Integer> itemLayouts = new ArrayList<>();
    public final List<ContactListItem> items = new ArrayList<>();
    public List<UserItem> friends;
    public List<UserItem> users;
    public OnItemClickListener onItemClickListener;
    public OnUserClickListener onUserClickListener;
    public OnHeaderClickListener onHeaderClickListener;
    /** While loading no users are shown. */
    public boolean loading;
    /** Whether the client is connected; user rows show online states only then. */
    public boolean online = true;
    /** The group picked in a forward list, if any. */
    public GroupInfo selectedGroup;

    public ContactListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnUserClickListener(OnUserClickListener listener) {
        onUserClickListener = listener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    /**
     * Appends to all three header lists at the same index, which keeps them aligned. The order of
     * calls sets the order of the header rows.
     */
    public void addHeaderType(Class<? extends ContactEvent> holderClass, int layout, HeaderData data) {
        headerClasses.add(holderClass);
        headerLayouts.add(layout);
        headerData.add(data);
    }

    public void addItemType(Class<? extends ContactItemViewHolder> holderClass, int layout, ContactListItem item) {
        itemClasses.add(holderClass);
        itemLayouts.add(layout);
        items.add(item);
    }

    /**
     * The header index is also its adapter position, because headers always come first.
     */
    public void updateHeader(int index, HeaderData data) {
        headerData.set(index, data);
        notifyItemChanged(index);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    public void setOnline(Boolean online) {
        // Boolean.TRUE.equals treats null as offline.
        this.online = Boolean.TRUE.equals(online);
        notifyDataSetChanged();
    }

    public GroupInfo getSelectedGroup() {
        return selectedGroup;
    }

    public void setFriends(List<UserItem> friends) {
        this.friends = friends;
        // The first friend load ends the loading state. setUsers leaves loading as it is.
        loading = false;
        notifyDataSetChanged();
    }

    public void setUsers(List<UserItem> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    /** Group members as user rows, each under the name they have in the group. */
    public void setItems(List<GroupMember> members) {
        List<UserItem> items = new ArrayList<>();
        for (GroupMember member : members) {
            // The member's groupId is passed so the row can use the name the member has in that
            // group; refresh is false.
            items.add(new UserItem(ChatManager.Instance().getUserInfo(member.memberId, member.groupId, false)));
        }
        setUsers(items);
    }

    /** The friends, or null before they are loaded. */
    public List<UserItem> getData() {
        return friends;
    }

    /** The other users (a contact list's favourites), then the friends. */
    public List<UserItem> getUserItems() {
        List<UserItem> all = new ArrayList<>();
        // While loading, the user band is empty, so the other rows follow the headers directly.
        if (loading) {
            return all;
        }
        if (users != null) {
            all.addAll(users);
        }
        if (friends != null) {
            all.addAll(friends);
        }
        return all;
    }

    public int getHeaderCount() {
        return headerClasses.size();
    }

    /** The number of friends. */
    public int getCount() {
        return friends == null ? 0 : friends.size();
    }

    @Override
    public int getItemCount() {
        // Must agree with the band split in getItemViewType and onBindViewHolder, or positions
        // would be mapped to the wrong lists.
        return getHeaderCount() + getUserItems().size() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int users = getUserItems().size();
        if (position < getHeaderCount()) {
            return position;
        }
        // Example with 2 headers, 3 users and 1 other row: positions 0 and 1 get types 0 and 1,
        // positions 2 to 4 get USER_TYPE, and position 5 gets ITEM_TYPE + 5 − 2 − 3, which is
        // ITEM_TYPE + 0.
        return position < getHeaderCount() + users ? USER_TYPE : ITEM_TYPE + position - getHeaderCount() - users;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Fixes the default user-row layout. Callers that need another layout call
        // createViewHolder directly.
        return createViewHolder(parent, viewType, R.layout.fragment_container_item);
    }

    /** A holder for viewType; user rows use userLayout, headers and other rows their own layouts. */
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType, int userLayout) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == USER_TYPE) {
            RecyclerView.ViewHolder holder = new UserHolder(inflater.inflate(userLayout, parent, false));
            holder.itemView.setOnClickListener(v -> {
                // getBindingAdapterPosition is negative while the holder is not bound, so those
                // clicks are dropped. Subtracting the header count gives the index into
                // getUserItems.
                int position = holder.getBindingAdapterPosition();
                if (position >= 0 && onUserClickListener != null) {
                    onUserClickListener.onUserClick(getUserItems().get(position - getHeaderCount()));
                }
            });
            return holder;
        }
        boolean header = viewType < USER_TYPE;
        // A header's type is its index in the header lists. An other row's type minus ITEM_TYPE is
        // its index in the item lists.
        Class<? extends RecyclerView.ViewHolder> holderClass = header ? headerClasses.get(viewType) : itemClasses.get(viewType - ITEM_TYPE);
        View view = inflater.inflate(header ? headerLayouts.get(viewType) : itemLayouts.get(viewType - ITEM_TYPE), parent, false);
        RecyclerView.ViewHolder holder;
        try {
            // Holder classes need a public constructor taking (Fragment, ContactListAdapter,
            // View), because getConstructor finds only public ones. Otherwise creation fails with
            // IllegalStateException.
            holder = holderClass.getConstructor(Fragment.class, ContactListAdapter.class, View.class).newInstance(fragment, this, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + holderClass, e);
        }
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position < 0) {
                return;
            }
            // Only holders made from headerClasses reach this branch, and those classes extend
            // ContactEvent, so the cast holds.
            if (header && onHeaderClickListener != null) {
                onHeaderClickListener.onHeaderClick((ContactEvent) holder);
            } else if (!header && onItemClickListener != null) {
                // This passes the adapter position, not the index in items; a listener must
                // subtract the header and user counts itself.
                onItemClickListener.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int users = getUserItems().size();
        // Uses the same partition as getItemViewType, so each holder is cast to the type created
        // for its position.
        if (position < getHeaderCount()) {
            ((ContactEvent<HeaderData>) holder).bindItem(headerData.get(position));
        } else if (position < getHeaderCount() + users) {
            ((UserHolder) holder).bind(getUserItems().get(position - getHeaderCount()));
        } else {
            ((ContactItemViewHolder<ContactListItem>) holder).bindData(items.get(position - getHeaderCount() - users));
        }
    }

    /** The heading a user row stands under: "\u2606" for a favourite, else its index letter. */
    public static String heading(UserItem item) {
        return item.recommended ? "\u2606" : item.getCategory();
    }

    /** A user row: the index letter when it starts a letter, the name or alias, and "online". */
    public class UserHolder extends RecyclerView.ViewHolder {
        public TextView categoryView;
        public TextView nameView;
        public TextView stateView;

        public UserHolder(View itemView) {
            super(itemView);
            categoryView = itemView.findViewById(R.id.social_category);
            nameView = itemView.findViewById(R.id.social_name);
            stateView = itemView.findViewById(R.id.social_state);
        }

        public void bind(UserItem item) {
            // indexOf returns the first equal entry in the rebuilt list, and its neighbour decides
            // whether this row starts a new heading.
            int index = getUserItems().indexOf(item);
            // Example with headings ☆, ☆, A, A, B: the category is shown at indices 0, 2 and 4 and
            // hidden at 1 and 3.
            boolean first = index == 0 || !heading(getUserItems().get(index - 1)).equals(heading(item));
            categoryView.setVisibility(first ? View.VISIBLE : View.GONE);
            categoryView.setText(heading(item));
            nameView.setText(UserItem.displayName(item.getUserInfo()));
            // The text is shown only when the client is connected and the user is online;
            // otherwise it is cleared, so a recycled row never keeps stale text.
            stateView.setText(online && ChatManager.Instance().isUserOnline(item.getUserInfo().uid) ? itemView.getContext().getString(R.string.social_online) : "");
        }
    }
}
