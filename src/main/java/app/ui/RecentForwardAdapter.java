/*
 * Shows recent conversations as rows with a name and a portrait, and reports which row was tapped
 * to a caller-supplied listener. The caller sets the conversation list and the click listener.
 * Each ViewHolder then reads both fields from the adapter when it binds or handles a click.
 * One-to-one rows resolve the user through ChatUserViewModel, and group rows resolve the group
 * through GroupViewModel. Both view models are fetched once in the constructor, scoped to the host
 * activity. A null list counts as zero rows and delivers null to the listener.
 */
package app.ui;

import com.prilara.im.kit.R;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;


import java.util.List;

public final class RecentForwardAdapter extends RecyclerView.Adapter<RecentForwardAdapter.ViewHolder> {
    @NotNull
    public final FragmentActivity activity;

    /**
     * Nullable, and read at bind time and click time, so replacing it changes what later binds and
     * clicks resolve to.
     */
    @Nullable
    public List<? extends Conversation> conversations;

    @NotNull
    public final GroupViewModel groupViewModel;

    /**
     * Receives the tapped Conversation, or null when no list is set; this adapter ignores its Unit
     * result.
     */
    @Nullable
    public Transformer<? super Conversation, Unit> onItemClickListener;

    @NotNull
    public final ChatUserViewModel userViewModel;

    public RecentForwardAdapter(@NotNull FragmentActivity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // A ViewModelProvider keyed on the activity returns the activity-scoped instance, so rows
        // share view models with other users of the same activity.
        ViewModelProvider provider = new ViewModelProvider(activity);
        this.userViewModel = provider.get(ChatUserViewModel.class);
        this.groupViewModel = new ViewModelProvider(activity).get(GroupViewModel.class);
    }

    /**
     * Stores the reference as given; this method issues no change notification.
     */
    public final void setConversations(@Nullable List<? extends Conversation> list) {
        this.conversations = list;
    }

    @Override
    public int getItemCount() {
        // Reads the field once into a local so the null check and size() use the same list.
        List<? extends Conversation> list = this.conversations;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public final void setOnItemClickListener(@Nullable Transformer<? super Conversation, Unit> pv) {
        this.onItemClickListener = pv;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<? extends Conversation> list = this.conversations;
        if (list != null) {
            // A null result skips binding for this position.
            Conversation t = CollectionsKt.o00O0Ooo(list, position);
            if (t != null) {
                holder.bind(t);
            }
        }
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with attachToParent false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_forward, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new ViewHolder(inflate);
    }

    @SourceDebugExtension("SMAP\nRecentForwardAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RecentForwardAdapter.kt\ncom/qxda/im/kit/conversation/pick/RecentForwardAdapter$ViewHolder\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,87:1\n1#2:88\n*E\n")
    public final class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once per holder from the inflated row, so bind() does no view lookups.
         */
        public final ImageView imageView = (ImageView) itemView.findViewById(R.id.portrait_image_view);

        public final TextView nameView = (TextView) itemView.findViewById(R.id.name_text_view);

        public ViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            ViewHolder viewHolder = this;
            // The listener is set on the whole row, so a tap anywhere in it reaches
            // handleItemClick.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RecentForwardAdapter.ViewHolder.handleItemClick(RecentForwardAdapter.this, viewHolder, view);
                }
            });
        }

        /**
         * Looks up the conversation at the holder's current adapter position at tap time, not at
         * bind time. The lookup therefore reflects the list as it is when tapped. Nothing is
         * invoked when no listener is set.
         */
        public static final void handleItemClick(RecentForwardAdapter adapter, ViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            Transformer pv = adapter.onItemClickListener;
            if (pv != null) {
                List list = adapter.conversations;
                pv.invoke(list != null ? (Conversation) CollectionsKt.o00O0Ooo(list, holder.getBindingAdapterPosition()) : null);
            }
        }

        /**
         * Only Single and Group conversations update the views; any other type leaves the name and
         * image unchanged.
         */
        public final void bind(@NotNull Conversation item) {
            Intrinsics.checkNotNullParameter(item, "item");
            Conversation.ConversationType type = item.type;
            if (type == Conversation.ConversationType.Single) {
                // Passes false as the second argument to getUserInfo; the returned userInfo is
                // dereferenced below without a null check.
                UserInfo userInfo = RecentForwardAdapter.this.userViewModel.getUserInfo(item.target, false);
                this.nameView.setText(ChatManager.Instance().getUserDisplayName(userInfo));
                Context context = this.itemView.getContext();
                String str = userInfo.portrait;
                ImageView imageView = this.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                // A 17 dp value is converted to pixels for the image call, with the default user
                // portrait drawable as the last argument.
                ImageLoader.loadImage(context, str, imageView, DensityUtils.DensityConverter.dpToPx((float) 17), R.drawable.default_user_portrait);
            } else if (type == Conversation.ConversationType.Group) {
                // groupInfo may be null, and each use below checks for that.
                GroupInfo groupInfo = RecentForwardAdapter.this.groupViewModel.getGroupInfo(item.target, false);
                // Prefer a non-empty remark, then a non-empty group name
                this.nameView.setText((groupInfo != null && groupInfo.remark != null && groupInfo.remark.length() > 0) ? groupInfo.remark : (groupInfo != null && groupInfo.name != null && groupInfo.name.length() > 0) ? groupInfo.name : "");
                // For example, remark "" with name "Team" shows "Team"; a null groupInfo, or both
                // fields empty, shows "".
                Context context2 = this.itemView.getContext();
                // A missing group passes a null portrait along with the default group portrait
                // drawable.
                String str2 = groupInfo != null ? groupInfo.portrait : null;
                ImageView imageView2 = this.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView2, "imageView");
                ImageLoader.loadImage(context2, str2, imageView2, DensityUtils.DensityConverter.dpToPx((float) 17), R.drawable.default_group_portrait);
            }
        }
    }

    /**
     * Static accessors that give direct access to the adapter's fields.
     */
    public static final List getConversations(RecentForwardAdapter adapter) {
        return adapter.conversations;
    }

    public static final GroupViewModel getGroupViewModel(RecentForwardAdapter adapter) {
        return adapter.groupViewModel;
    }

    public static final ChatUserViewModel getUserViewModel(RecentForwardAdapter adapter) {
        return adapter.userViewModel;
    }

    public static final Transformer getOnItemClickListener(RecentForwardAdapter adapter) {
        return adapter.onItemClickListener;
    }

    @NotNull
    public final FragmentActivity getActivity() {
        return this.activity;
    }
}
