package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;

/** A search section's row: its title, or the expand row telling how many more it holds. */
public class ModuleViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public ModuleViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.count_title);
    }

    public void bind(String title) {
        textView.setText(title);
    }

    public void bind(String title, int moreCount) {
        textView.setText(itemView.getContext().getString(R.string.more_search_more, moreCount, title));
    }
}
