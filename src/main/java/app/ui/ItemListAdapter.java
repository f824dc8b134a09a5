/*
 * Shows a list of TextRange items in a RecyclerView, one inflated row per item, each with a title,
 * an optional icon and a divider. A row's text, text colour and icon all come from fields of its
 * TextRange. A tap is passed to an optional listener as the row's position. The list is kept by
 * reference, so its size is read afresh on each getItemCount and each bind.
 */
package app.ui;

import com.prilara.im.kit.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    @NotNull
    public final List<TextRange> items;

    @NotNull
    public final Context context;

    @Nullable
    public OnItemClickListener itemClickListener;

    /**
     * Null arguments fail at once through Kotlin's Intrinsics checks, rather than later during
     * binding.
     */
    public ItemListAdapter(@NotNull List<TextRange> dataList, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = dataList;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final void setItemClickListener(@NotNull OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        itemClickListener = listener;
    }

    @NotNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself;
        // parent only supplies the layout parameters.
        View itemView = LayoutInflater.from(context).inflate(com.prilara.im.kit.ResourceIds.ItemResourceIds.list_item, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NotNull ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // startIndex is passed as an image resource id and also decides the icon: 0 or less hides
        // it. endIndex is the title's text colour.
        TextRange item = items.get(position);
        TextView title = holder.getTitle();
        title.setText(item.getRawValue());
        holder.getTitle().setTextColor(context.getColor(item.getEndIndex()));
        holder.getIcon().setVisibility(item.getStartIndex() > 0 ? View.VISIBLE : View.GONE);
        holder.getIcon().setImageResource(item.getStartIndex());
        // The lambda captures position as it was at bind time and reads itemClickListener only
        // when tapped. A listener set after binding therefore still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
        // Only the row at the last index hides its divider. For example, with 4 items, position 3
        // is GONE and positions 0 to 2 stay VISIBLE.
        holder.getDivider().setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final TextView title;

        @NotNull
        public final ImageView icon;

        @NotNull
        public final View divider;

        /**
         * Looks up the three child views once per holder. If the inflated layout lacks one of
         * these ids, the not-null check throws here.
         */
        public ItemViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.item_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.title = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.item_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.icon = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.item_divider);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.divider = findViewById3;
        }

        @NotNull
        public final ImageView getIcon() {
            return this.icon;
        }

        @NotNull
        public final TextView getTitle() {
            return this.title;
        }

        @NotNull
        public final View getDivider() {
            return this.divider;
        }
    }
}
