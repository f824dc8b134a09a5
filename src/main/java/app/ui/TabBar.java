/*
 * Horizontal breadcrumb-style tab strip whose RecyclerView shows the tabs LinkedList, a list that
 * TabBar and its TabAdapter share, so TabBar changes the list and then calls notifyDataSetChanged.
 * Adding a tab deselects the previous last tab and appends the new one as selected. Tapping an
 * unselected tab passes its position through the view tag to selectTab, which drops every tab
 * after it and makes it the selected last tab. Each add, removal and selection is reported to the
 * optional TabListener.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TabBar extends FrameLayout {

    public Context context;

    public RecyclerView recyclerView;

    public TabAdapter adapter;

    /**
     * Shared by reference with TabAdapter, so changes here appear once the adapter is notified.
     */
    public LinkedList<Tab> tabs = new LinkedList<>();

    public TabListener listener;

    public TabBar(Context context) {
        super(context);
        init(context);
    }

    public TabBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TabBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void addTab(String title, Map<String, Object> params) {
        Tab tab = new Tab();
        tab.setTitle(title);
        tab.setParams(params);
        addTab(tab);
        // Scrolls so the just-added last tab is visible.
        recyclerView.scrollToPosition(tabs.size() - 1);
    }

    public final void addTab(Tab tab) {
        if (!tabs.isEmpty()) {
            // Only the previous last tab is cleared, keeping the last tab as the selected one.
            tabs.getLast().setSelected(false);
        }
        // Read before the add, so the new tab's index equals its position: the first tab on an
        // empty bar gets 0.
        tab.setIndex(getCurrentIndex() + 1);
        tab.setSelected(true);
        tabs.add(tab);
        // The listener hears of the tab before the list is redrawn.
        if(listener != null)
            listener.onTabAdded(tab);
        adapter.notifyDataSetChanged();
    }

    public void clearTabs() {
        // No listener callbacks are made for the cleared tabs.
        tabs.clear();
        adapter.notifyDataSetChanged();
    }

    public final void init(Context context) {
        this.context = context;
        // Inflated without a parent and attached with addView, so this FrameLayout supplies the
        // layout params.
        View view = View.inflate(context, R.layout.tab_bar, null);
        recyclerView = view.findViewById(R.id.tab_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context,
                LinearLayoutManager.HORIZONTAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        // Tab clicks arrive with the tapped position in the view tag, set by TabAdapter, and go
        // through selectTab; 64f becomes the adapter's tabWidth.
        adapter = new TabAdapter(this.context, tabs, new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                selectTab(index);
            }
        }, 64f);
        recyclerView.setAdapter(adapter);
        addView(view);
    }

    public void selectTab(int index) {
        // An index past the end is ignored; a negative index reaches tabs.get, which throws
        // IndexOutOfBoundsException.
        if (tabs.isEmpty() || tabs.size() <= index)
            return;
        //选中的等于当前的
        if (tabs.get(index).isSelected())
            return;

        // Removes from the end down to index + 1, reporting each tab before it goes; with 4 tabs
        // and index 1, tabs 3 and 2 are removed and 2 remain.
        for (int i = tabs.size() - 1; i > index; i--) {
            if(listener != null)
                listener.onTabRemoved(tabs.getLast());
            tabs.removeLast();
        }
        // The tab at index is now last and becomes the selected one.
        tabs.getLast().setSelected(true);
        if(listener != null)
            listener.onTabSelected(tabs.getLast());
        adapter.notifyDataSetChanged();
    }

    public int getCurrentIndex() {
        return tabs.size() - 1;
    }

    public Tab getLastTab() {
        if(!tabs.isEmpty())
            return tabs.getLast();
        return null;
    }

    public void setOnTabListener(TabListener listener) {
        this.listener = listener;
    }

    public static class Tab {

        public Context context;

        public String title;

        /**
         * Position in the bar when added; selectTab only trims from the end, so the remaining tabs
         * keep indexes that match their positions.
         */
        public int index;

        public boolean selected = false;

        public Map<String, Object> params;

        public String getTitle() {
            return title;
        }

        public int getIndex() {
            return index;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setParams(Map<String, Object> params) {
            this.params = params;
        }
    }

    public interface TabListener {

        void onTabAdded(Tab tab);

        void onTabRemoved(Tab tab);

        void onTabSelected(Tab tab);
    }

    public static class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
        public Context context;
        public List<Tab> tabs;
        public float tabWidth;
        public OnClickListener listener;

        public TabAdapter(Context context, List<Tab> tabs, OnClickListener listener, float tabWidth) {
            this.context = context;
            this.tabs = tabs;
            this.listener = listener;
            this.tabWidth = tabWidth;
        }

        @NonNull
        @Override
        public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.tab_bar_item, parent, false);
            return new TabViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
            // The selected tab gets the highlight color, no icon and no click handler, so tapping
            // it does nothing.
            Tab tab = tabs.get(position);
            holder.titleView.setText(tab.getTitle());
            if (tab.isSelected()) {
                holder.titleView.setTextColor(Color.parseColor("#3B62E0"));
                holder.iconView.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
            } else {
                // Unselected tabs show the icon and become clickable.
                holder.titleView.setTextColor(Color.parseColor("#485666"));
                holder.iconView.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position captured at bind time is what selectTab receives; every
                            // TabBar change calls notifyDataSetChanged, which rebinds the rows.
                            v.setTag(position);
                            listener.onClick(v);
                        }
                    }
                });
            }
            if(tabWidth > 0 && tab.isSelected()) {
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as no tabs.
            return tabs == null ? 0 : tabs.size();
        }

        public static class TabViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;

            public ImageView iconView;

            public TabViewHolder(View itemView) {
                super(itemView);
                // Looks up the title and icon views once per holder.
                titleView = itemView.findViewById(R.id.tab_title);
                iconView = itemView.findViewById(R.id.tab_icon);
            }
        }
    }

}
