/*
 * Shows search results for forwarding in a RecyclerView that mixes two kinds of row: a UserInfo
 * becomes a user row, and a Pair of a GroupSearchResult and its member list becomes a group row.
 * Callers fill the list with addItems and empty it with clearItems, and each call redraws the
 * whole list. getItemViewType picks the row type from the item's runtime class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the item and passes it to that holder's
 * bind. Both holder types read the shared keyword when they bind, to highlight matching text. They
 * also share one click listener, which gets the UserInfo for a user row and the GroupSearchResult
 * for a group row.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import cn.wildfirechat.model.GroupSearchResult;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.ResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ForwardSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the values getItemViewType returns, but getItemViewType and onCreateViewHolder
     * compare against the literals 1 and 2 rather than these names.
     */
    public static final int VIEW_TYPE_USER = 1;
    public static final int VIEW_TYPE_GROUP = 2;
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Holds UserInfo and Pair items in display order. An item of any other type gets view type 0
     * from the base adapter, and onCreateViewHolder throws for it.
     */
    @NotNull
    public final List<Object> items = new ArrayList<>();
    /**
     * Setting this does not refresh any rows, so only rows bound afterwards use the new keyword
     * for highlighting.
     */
    @NotNull
    public String keyword = "";
    /**
     * A null listener means taps do nothing. The listener gets null when the tapped position is no
     * longer in the list.
     */
    @Nullable
    public Function1<Object, Unit> itemClickListener = null;

    @NotNull
    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(@NotNull String value) {
        // Throws on null, so highlight and the contains check always receive a non-null keyword.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.keyword = value;
    }

    @Nullable
    public final Function1<Object, Unit> getItemClickListener() {
        return this.itemClickListener;
    }

    public final void setItemClickListener(@Nullable Function1<Object, Unit> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Appends without removing duplicates. notifyDataSetChanged rebinds every row, not just the
     * new ones.
     */
    public final void addItems(@NotNull List<Object> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public final void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a UserInfo at position 0 gives 1 and a Pair at position 1 gives 2.
        Object value = this.items.get(position);
        if (value instanceof UserInfo) {
            return 1;
        }
        if (value instanceof Pair) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both layouts must contain the view ids that the matching holder's constructor looks up.
        if (viewType == 1) {
            View itemView = inflater.inflate(ResourceIds.ItemResourceIds.forward_search_user_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
            return new UserViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = inflater.inflate(ResourceIds.ItemResourceIds.forward_search_group_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
            return new GroupViewHolder(itemView);
        } else {
            throw new IllegalArgumentException("wrong item view type");
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // If the item's class does not match the holder, bind receives null and returns without
        // changing the views.
        if (holder instanceof UserViewHolder) {
            Object value = this.items.get(position);
            ((UserViewHolder) holder).bind(value instanceof UserInfo ? (UserInfo) value : null);
        } else if (holder instanceof GroupViewHolder) {
            Object value = this.items.get(position);
            ((GroupViewHolder) holder).bind(value instanceof Pair ? (Pair) value : null);
        }
    }

    // Colors every case-insensitive occurrence of the keyword in the text
    public final Spannable highlight(String text, String keyword, int color) {
        // Pattern.quote makes regex characters in the keyword match literally. For example, text
        // "Alice and alice" with keyword "ali" gets spans at 0–3 and 10–13.
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
        Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(spannableBuilder);
        while (matcher.find()) {
            // SPAN_EXCLUSIVE_INCLUSIVE stretches a span over text inserted right after the match,
            // but not over text inserted before it.
            spannableBuilder.setSpan(
                    new ForegroundColorSpan(color),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );
        }
        return spannableBuilder;
    }

    /**
     * Has no members. The constructor taking the marker only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Is an inner class so it can read the adapter's keyword, items and click listener.
     */
    public final class UserViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageView portraitView;
        @NotNull
        public final TextView nameView;

        public UserViewHolder(@NotNull View view) {
            super(view);
            // Looks up the views once per holder and reuses them on every rebind.
            View findViewById = this.itemView.findViewById(ResourceIds.Id.portraitImageView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.portraitView = (ImageView) findViewById;
            View findViewById2 = this.itemView.findViewById(ResourceIds.Id.nameTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.nameView = (TextView) findViewById2;
            // Reads the position when the tap happens. getOrNull gives null for NO_POSITION (-1)
            // or an index past the end, so a stale tap passes null instead of throwing.
            this.itemView.setOnClickListener(v -> {
                Function1<Object, Unit> listener = ForwardSearchResultAdapter.this.getItemClickListener();
                if (listener != null) {
                    listener.invoke(CollectionsKt.getOrNull(ForwardSearchResultAdapter.this.items, getBindingAdapterPosition()));
                }
            });
        }

        public final void bind(@Nullable UserInfo user) {
            // A null argument leaves the recycled views showing their previous content.
            if (user == null) {
                return;
            }
            // Shows the default avatar while the portrait loads, cropped to a circle.
            com.bumptech.glide.Glide.with(this.portraitView)
                    .load(user.portrait)
                    .apply(new RequestOptions().circleCrop().placeholder(ResourceIds.DrawableIds.avatar_default))
                    .into(this.portraitView);
            // Takes the name from ChatManager rather than from a field of the UserInfo.
            String displayName = ChatManager.Instance().getUserDisplayName(user);
            // Uses TextHighlighter to set the text, whereas group rows use this adapter's
            // highlight method.
            TextHighlighter.Companion.highlight(
                    this.nameView,
                    displayName,
                    ForwardSearchResultAdapter.this.getKeyword(),
                    this.itemView.getContext().getColor(ResourceIds.Color2.highlight_text)
            );
        }
    }

    /**
     * Displays the group portrait, the name with its member count, and, when members matched, the
     * matching member names.
     */
    @SourceDebugExtension({"SMAP\nForwardSearchResultAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ForwardSearchResultAdapter.kt\ncom/example/im/kit/conversation/forward/ForwardSearchResultAdapter$GroupViewHolder\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,191:1\n1549#2:192\n1620#2,3:193\n766#2:196\n857#2,2:197\n*S KotlinDebug\n*F\n+ 1 ForwardSearchResultAdapter.kt\ncom/example/im/kit/conversation/forward/ForwardSearchResultAdapter$GroupViewHolder\n*L\n155#1:192\n155#1:193,3\n155#1:196\n155#1:197,2\n*E\n"})
    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageView portraitView;
        @NotNull
        public final TextView nameView;
        @NotNull
        public final TextView membersView;

        public GroupViewHolder(@NotNull View view) {
            super(view);
            View findViewById = this.itemView.findViewById(ResourceIds.Id.portraitImageView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.portraitView = (ImageView) findViewById;
            View findViewById2 = this.itemView.findViewById(ResourceIds.Id.nameTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.nameView = (TextView) findViewById2;
            View findViewById3 = this.itemView.findViewById(ResourceIds.Id.memberTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.membersView = (TextView) findViewById3;
            // Passes the GroupSearchResult from the Pair's first element, not the Pair itself.
            this.itemView.setOnClickListener(v -> {
                Function1<Object, Unit> listener = ForwardSearchResultAdapter.this.getItemClickListener();
                if (listener != null) {
                    Object value = CollectionsKt.getOrNull(ForwardSearchResultAdapter.this.items, getBindingAdapterPosition());
                    Pair pair = value instanceof Pair ? (Pair) value : null;
                    listener.invoke(pair != null ? (GroupSearchResult) pair.getFirst() : null);
                }
            });
        }

        public final void bind(@Nullable Pair<? extends GroupSearchResult, ? extends List<? extends UserInfo>> result) {
            if (result == null) {
                return;
            }
            GroupSearchResult groupSearchResult = result.getFirst();
            List<? extends UserInfo> members = result.getSecond();

            com.bumptech.glide.Glide.with(this.portraitView)
                    .load(groupSearchResult.groupInfo.portrait)
                    .apply(new RequestOptions().circleCrop().placeholder(ResourceIds.DrawableIds.group_avatar_default))
                    .into(this.portraitView);

            // Bit 0 of marchedType decides whether the name is highlighted. For example, 3 sets
            // both bits, so the name is highlighted and the member line is shown, while 2 leaves
            // the name plain but shows the members.
            boolean matchesGroupName = (groupSearchResult.marchedType & 1) > 0;
            if (matchesGroupName) {
                // The count is appended outside the highlighted part, so its digits are never
                // coloured. For example, name "Team" with 5 members shows as "Team(5)".
                this.nameView.setText(new SpannableStringBuilder()
                        .append(ForwardSearchResultAdapter.this.highlight(
                                groupSearchResult.groupInfo.name,
                                ForwardSearchResultAdapter.this.getKeyword(),
                                this.itemView.getContext().getColor(ResourceIds.Color2.highlight_text))
                        )
                        .append("(" + groupSearchResult.groupInfo.memberCount + ")"));
            } else {
                this.nameView.setText(groupSearchResult.groupInfo.name + "(" + groupSearchResult.groupInfo.memberCount + ")");
            }

            boolean matchesMembers = (groupSearchResult.marchedType & 2) > 0;
            if (matchesMembers) {
                // Sets visibility every time because a recycled holder may have been left GONE.
                this.membersView.setVisibility(View.VISIBLE);
                List<? extends UserInfo> memberList = members;
                // Collects each member's displayName in member order, without skipping nulls.
                List<String> nonNullNames = new ArrayList<>(memberList.size());
                for (UserInfo member : memberList) {
                    nonNullNames.add(member.displayName);
                }

                // Only the member names that contain the keyword are shown
                List<String> matchedNames = new ArrayList<>();
                for (String name : nonNullNames) {
                    // Throws if any member's displayName is null.
                    Intrinsics.checkNotNull(name);
                    // The third argument makes the comparison ignore case, matching the
                    // case-insensitive highlight.
                    if (StringsKt.contains(name, ForwardSearchResultAdapter.this.getKeyword(), true)) {
                        matchedNames.add(name);
                    }
                }

                // Joins the names with a full-width comma. For example, members "Alice" and
                // "Malik" with keyword "li" give "Alice，Malik". If no name matched, the result is
                // empty and only the prefix shows.
                String matchedMembers = String.join("，", matchedNames);

                // Only the joined names go through highlight, so the fixed prefix is never
                // coloured.
                this.membersView.setText(new SpannableStringBuilder()
                        .append("群成员含: ")
                        .append(ForwardSearchResultAdapter.this.highlight(
                                matchedMembers,
                                ForwardSearchResultAdapter.this.getKeyword(),
                                this.itemView.getContext().getColor(ResourceIds.Color2.highlight_text)))
                );
            } else {
                // Hides the member line so a row without a member match takes no space and shows
                // no text left over from a recycled holder.
                this.membersView.setVisibility(View.GONE);
            }
        }
    }
}
