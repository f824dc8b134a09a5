/*
 * Binds a TextItem into a list row. It shows the item's text in the title view and routes title
 * clicks to onItemClick. When the fragment has a context, it also colours the text by the chat
 * connection state.
 */
package app.ui;

import com.prilara.im.kit.R;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import cn.wildfirechat.remote.ChatManager;

@ItemType(TextItem.class)
public class TextItemHolder extends ViewBase {
    TextView titleView;

    public TextItemHolder(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void bindView(View itemView, ListItem item) {
        // The cast throws ClassCastException if the item is not a TextItem.
        String title = ((TextItem)item).getText();
        // The view is looked up again on every bind, so the field always refers to the most
        // recently bound row.
        titleView = itemView.findViewById(R.id.title_text);
        titleView.setText(title);
        titleView.setOnClickListener(this::onItemClick);
        // A Fragment has no context once it is detached. In that case the text keeps its current
        // colour.
        if (fragment.getContext() != null) {
            // Picks between the two colors by the result of ChatManager.Instance().isConnected().
            if (ChatManager.Instance().isConnected()) {
                titleView.setTextColor(fragment.getContext().getColor(R.color.title_color_active));
            } else {
                titleView.setTextColor(fragment.getContext().getColor(R.color.title_color_default));
            }
        }
    }

    /**
     * Public and non-final, so a subclass can override it to react to the clicks that bindView
     * routes here.
     */
    public void onItemClick(View view) {
        // do nothing
    }
}
