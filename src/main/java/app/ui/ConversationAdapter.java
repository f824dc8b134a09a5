/*
 * Shows a list of conversations in a RecyclerView with one row layout, binding each row through
 * ConversationListViewHolder and a checkbox. The setters only store values, so the owner must call
 * notifyDataSetChanged (or similar) after changing the list or the checkbox flag. A tap on a row
 * and a tap on its checkbox both pass that row's conversation to the single listener. Each
 * checkbox's state comes from the item's isChecked flag, and showCheckBox decides whether the
 * boxes are shown.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.ConversationInfo;

import com.prilara.im.kit.R;

import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and not copied; when it is null the adapter reports zero rows.
     */
    public List<ConversationInfo> conversations;
    public OnConversationClickListener listener;

    public Fragment fragment;
    /**
     * Unboxed in onBindViewHolder, so a change applies only to rows bound after it.
     */
    public Boolean showCheckBox = false;

    public ConversationAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setConversations(List<ConversationInfo> conversations) {
        this.conversations = conversations;
    }

    public void setListener(OnConversationClickListener listener) {
        this.listener = listener;
    }

    public void setShowCheckBox(Boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    @Override
    public int getItemCount() {
        return conversations == null ? 0 : conversations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, and onCreateViewHolder passes it
        // straight to inflate, so every row uses the same layout.
        return R.layout.conversation_item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ConversationListViewHolder) holder).bind(conversations.get(position), position);

        // Rows are recycled, so the checked state and click handler are reset on every bind; a
        // reused row never keeps the previous item's values.
        CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);
        checkBox.setChecked(conversations.get(position).isChecked);
        checkBox.setOnClickListener((View view) -> {
            onCheckClick(position, view);
        });

        if (showCheckBox) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ConversationListViewHolder conversationViewHolder = new ConversationListViewHolder(fragment, view);
        // The row click listener is attached once per holder, not on each bind, because
        // onItemClick looks up the holder's position at click time.
        bindClickListener(conversationViewHolder);
        return conversationViewHolder;
    }

    public final void bindClickListener(RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener((View v) -> {
            onItemClick(holder, v);
        });
    }

    public final void onItemClick(RecyclerView.ViewHolder holder, View view) {
        if (holder instanceof ConversationListViewHolder && listener != null) {
            int position = holder.getBindingAdapterPosition();
            // The position is NO_POSITION while an item is being removed or before the next layout
            // pass, and such a click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ConversationInfo conversation = conversations.get(position);
            listener.onConversationClick(conversation);
        }
    }

    public final void onCheckClick(int pos, View view) {
        // Uses the position captured at bind time, and sends the same callback as a row click.
        listener.onConversationClick(conversations.get(pos));
    }

    public interface OnConversationClickListener {
        void onConversationClick(ConversationInfo conversation);
    }


}
