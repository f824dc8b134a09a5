/*
 * Shows a RecyclerView list built from sections. Each section is a title row followed by that
 * section's items, and sections are ordered by the priority of their ItemBinder. Each Section
 * stores the adapter positions of its first and last rows, and addSection and refreshModule keep
 * those ranges contiguous by shifting every later section. A collapsible section with more than
 * three items shows only its title row, three items and an expand row until refreshModule expands
 * it. Item view types and item holders come from the section's ItemBinder, which
 * onCreateViewHolder finds again through viewTypeModules.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.annotation.NonNull;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_HEADER = 1;

    /**
     * Kept in descending priority order, and each section's startPosition is the previous
     * section's endPosition plus one.
     */
    public List<Section> sections = new ArrayList<>();
    /**
     * Filled by getItemViewType with each binder-defined view type and the binder that returned
     * it.
     */
    public SparseArray<ItemBinder> viewTypeModules = new SparseArray<>();
    public Fragment fragment;

    public static class Section {
        public ItemBinder module;
        /**
         * startPosition is the title row and endPosition is the last visible row; updated becomes
         * true once the section has been expanded.
         */
        public int startPosition;
        public int endPosition;
        public boolean updated = false;
        public List<Object> items;

        public Section(SearchResult result) {
            module = result.module;
            items = result.items;
        }
    }

    public MultiTypeAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Walks the sections in order and returns the first one whose visible range reaches position,
     * or null past the end. For a collapsed section that range runs from start to start+4.
     */
    public final Section findSectionAt(int position) {
        for (Section section : sections) {
            if (position == section.startPosition) {
                return section;
            }
            if (section.module.isCollapsible() && !section.updated && section.items.size() > 3) {
                if (position <= section.startPosition + 4) {
                    return section;
                }
            } else if (position <= section.endPosition) {
                return section;
            }
        }
        return null;
    }

    public final int findInsertIndex(Section section) {
        int index = 0;
        if (sections != null && !sections.isEmpty()) {
            for (; index < sections.size(); index++) {
                // Skips every section whose priority is at least the new one, so equal priorities
                // keep their insertion order. With priorities 5 and 3, a new 3 lands at index 2
                // and a new 4 lands at index 1.
                if (section.module.getPriority() <= sections.get(index).module.getPriority()) {
                    continue;
                }
                break;
            }
        }
        return index;
    }

    public final Object getItemAt(int position) {
        Section section = findSectionAt(position);
        // Subtracts one for the title row: with startPosition 5, position 7 reads items[1].
        return section.items.get(position - section.startPosition - 1);
    }

    public void clearSections() {
        sections.clear();
        viewTypeModules.clear();
        notifyDataSetChanged();
    }

    private void dispatchItemClick(RecyclerView.ViewHolder holder, View itemView) {
        int position = holder.getBindingAdapterPosition();
        // A holder that is no longer bound reports a negative position, so the click is ignored.
        if (position < 0) {
            return;
        }
        Section section = findSectionAt(position);
        // A ModuleViewHolder gets a listener only as an expand row, so onContentClick receives
        // items[3]. Holders created by the binder go to onHeaderClick with their own item.
        if (holder instanceof ModuleViewHolder) {
            section.module.onContentClick(fragment, holder, itemView, getItemAt(position));
        } else {
            section.module.onHeaderClick(fragment, holder, itemView, getItemAt(position));
        }
    }

    public final void attachClickListener(RecyclerView.ViewHolder holder, View itemView) {
        itemView.setOnClickListener(v -> dispatchItemClick(holder, v));
    }

    public void addSection(SearchResult result) {
        if (result.items == null || result.items.isEmpty()) {
            return;
        }
        Section section = new Section(result);
        int index = findInsertIndex(section);
        if (index < sections.size()) {
            sections.add(index, section);
        } else {
            sections.add(section);
        }

        if (index > 0) {
            section.startPosition = sections.get(index - 1).endPosition + 1;
        } else {
            section.startPosition = 0;
        }

        if (section.module.isCollapsible() && section.items.size() > 3) {
            // header, first 3 items and the expand entry
            section.endPosition = section.startPosition + 4;
        } else {
            // For example, 2 items starting at 6 end at 8: the title row plus two item rows.
            section.endPosition = section.startPosition + section.items.size();
        }

        // This is 5 rows for a collapsed section and items+1 otherwise. Every later section moves
        // down by this count before the insertion is announced.
        int count = section.endPosition - section.startPosition + 1;
        index++;
        for (; index < sections.size(); index++) {
            Section nextSection = sections.get(index);
            nextSection.startPosition += count;
            nextSection.endPosition += count;
        }

        notifyItemRangeInserted(section.startPosition, count);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (sections != null && !sections.isEmpty()) {
            for (Section section : sections) {
                if (section.module.isCollapsible() && section.items.size() > 3 && !section.updated) {
                    // header + first 3 items + expanded action
                    count += 5;
                } else {
                // header + items
                count += section.items.size() + 1;
                }
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        ItemBinder module = null;
        for (Section section : sections) {
            // The first row of a section reports TYPE_CONTENT, whose holder onCreateViewHolder
            // builds from the title layout without a click listener.
            if (position == section.startPosition) {
                viewType = TYPE_CONTENT;
                break;
            }

            if (section.module.isCollapsible() && !section.updated && section.items.size() > 3) {
                if (position <= section.startPosition + 3) {
                    viewType = section.module.getItemViewType(section.items.get(position - section.startPosition - 1));
                    module = section.module;
                    break;
                } else if (position == section.startPosition + 4) {
                    // Row start+4 of a collapsed section is the expand row, and it is typed
                    // TYPE_HEADER.
                    viewType = TYPE_HEADER;
                    module = section.module;
                    break;
                }
            } else if (position <= section.endPosition) {
                viewType = section.module.getItemViewType(section.items.get(position - section.startPosition - 1));
                module = section.module;
                break;
            }
        }
        // Binder types other than 0, 1 and -1 are recorded so that onCreateViewHolder can find the
        // binder. If two binders return the same type, this throws.
        if (viewType != TYPE_CONTENT && viewType != TYPE_HEADER && viewType != -1) {
            ItemBinder existed = viewTypeModules.get(viewType);
            if (existed != null && existed != module) {
                throw new RuntimeException("duplicate search module view type");
            }
            viewTypeModules.put(viewType, module);
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        Section section = findSectionAt(position);
        switch (viewType) {
            case TYPE_CONTENT:
                ((ModuleViewHolder) holder).bind(section.module.getTitle());
                break;
            case TYPE_HEADER:
                ((ModuleViewHolder) holder).bind(section.module.getTitle(), section.items.size() - 3);
                break;
            default :
            section.module.bindItem(fragment, holder, getItemAt(position));
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(com.prilara.im.kit.ResourceIds.ItemResourceIds.headerLayout, parent, false);
            return new ModuleViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.moduleLayout, parent, false);
            ModuleViewHolder vh = new ModuleViewHolder(view);
            attachClickListener(vh, view);
            return vh;
        } else {
            ItemBinder module = viewTypeModules.get(viewType);
            RecyclerView.ViewHolder vh = module.createViewHolder(fragment, parent, viewType);
            attachClickListener(vh, vh.itemView);
            return vh;
        }
    }

    public void refreshModule(ItemBinder module) {
        int position = 0;
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            if (section.module == module) {
                int endPosition = section.endPosition;
                // Expands the section to all its items. For example, a section starting at 0 with
                // 10 items goes from end 4 to end 10: row 4 (the old expand row) changes, and rows
                // 5 to 10 are inserted.
                section.endPosition = section.startPosition + section.items.size();
                section.updated = true;
                position = i;
                notifyItemChanged(endPosition);
                if (section.endPosition - endPosition > 0) {
                    notifyItemRangeInserted(endPosition + 1, section.endPosition - endPosition);
                }
                break;
            }
        }
        for (int i = position + 1; i < sections.size(); i++) {
            Section section = sections.get(i);
            // The shift of items.size() - 4 is the expanded row count (items+1) minus the
            // collapsed five, so 10 items move later sections down by 6.
            section.startPosition += sections.get(position).items.size() - 4;
            section.endPosition += sections.get(position).items.size() - 4;
        }
    }
}
