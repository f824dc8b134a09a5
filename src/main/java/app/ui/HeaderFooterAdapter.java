/*
 * Presents a RecyclerView list made of fixed header rows, subclass-supplied data rows and fixed
 * footer rows, in that order. Headers and footers are registered as view holder classes paired
 * with bound data, and each class is later built by reflection from its ResourceBinding layout.
 * Adapter positions map to view types: a header uses its own index, data rows share ITEM_TYPE, and
 * a footer uses its index plus FOOTER_TYPE_OFFSET. Creation, binding and click handling all
 * reverse this same mapping. Subclasses supply the data count plus item creation and binding.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter supporting with footer and header
 */

public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared view type for every data row, kept apart from header types, which are header indexes
     * counted from zero.
     */
    public static final int ITEM_TYPE = 1024;
    /**
     * Added to a footer's index to form its view type, so footer 0 has type 2048 and footer 1 has
     * type 2049.
     */
    public static final int FOOTER_TYPE_OFFSET = 2048;

    /**
     * Bound data for each header, index-aligned with headerClasses; addHeader creates both lists
     * together, and both stay null until the first header is added.
     */
    public List<HeaderData> headerData;
    public List<FooterData> footerData;

    /**
     * Supplies the activity used to inflate header and footer layouts, and is passed into every
     * reflected view holder constructor.
     */
    public Fragment fragment;
    public FooterClickListener footerClickListener;
    public HeaderClickListener headerClickListener;
    public List<Class<? extends HeaderViewHolder>> headerClasses;
    public List<Class<? extends FooterViewHolder>> footerClasses;

    public HeaderFooterAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return getDataCount() + getHeaderCount() + getFooterCount();
    }

    public abstract int getDataCount();

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return position;
        } else if (position < getHeaderCount() + getDataCount()) {
            return ITEM_TYPE;
        } else {
            // Example: with 2 headers and 5 data rows, position 7 gives 7 - 2 - 5 + 2048 = 2048,
            // the type of footer 0.
            return position - getHeaderCount() - getDataCount() + FOOTER_TYPE_OFFSET;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Header types are the header indexes returned by getItemViewType, so viewType picks the
        // class directly.
        if (viewType < getHeaderCount()) {
            Class<? extends HeaderViewHolder> clazz = headerClasses.get(viewType);
            // The class must carry @ResourceBinding and have a public (Fragment, HeaderFooterAdapter,
            // View) constructor. A failure to build it is rethrown as a RuntimeException.
            ResourceBinding annotation = clazz.getAnnotation(ResourceBinding.class);
            View view = LayoutInflater.from(fragment.getActivity()).inflate(annotation.resId(), parent, false);
            try {
                Constructor<? extends HeaderViewHolder> constructor = clazz.getConstructor(Fragment.class,
                        HeaderFooterAdapter.class,
                        View.class);
                viewHolder = constructor.newInstance(fragment, this, view);
            } catch (Exception e) {
                e.printStackTrace();

                throw new RuntimeException("create header viewHolder failed");
            }
            // The click handler reads the holder's position at click time rather than the position
            // it was created for, because holders are recycled.
            view.setOnClickListener(v -> onHeaderClick(viewHolder, v));
        } else if (viewType == ITEM_TYPE) {
            viewHolder = createItemViewHolder(parent, viewType);
        } else {
            // Reverses the footer offset, so type 2049 selects footerClasses.get(1); footer
            // classes follow the same ResourceBinding and constructor rules as headers.
            Class<? extends FooterViewHolder> clazz = footerClasses.get(viewType - FOOTER_TYPE_OFFSET);
            ResourceBinding annotation = clazz.getAnnotation(ResourceBinding.class);
            View view = LayoutInflater.from(fragment.getActivity()).inflate(annotation.resId(), parent, false);
            try {
                Constructor<? extends FooterViewHolder> constructor = clazz.getConstructor(Fragment.class, HeaderFooterAdapter.class, View.class);
                viewHolder = constructor.newInstance(fragment, this, view);
            } catch (Exception e) {
                e.printStackTrace();

                throw new RuntimeException("create footer viewHolder failed");
            }

            view.setOnClickListener(v -> onFooterClick(viewHolder, v));

        }

        return viewHolder;
    }

    private void onHeaderClick(RecyclerView.ViewHolder holder, View view) {
        // getBindingAdapterPosition returns a negative value while the holder is not bound, so
        // such clicks are dropped. Because headers come first, the position is already the header
        // index.
        if (headerClickListener != null && holder.getBindingAdapterPosition() >= 0) {
            headerClickListener.onClick(holder.getBindingAdapterPosition());
        }
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    private void onFooterClick(RecyclerView.ViewHolder holder, View view) {
        if (footerClickListener != null && holder.getBindingAdapterPosition() >= 0) {
            // Converts the adapter position to a footer index; for example, position 8 with 2
            // headers and 5 data rows reports footer 1.
            footerClickListener.onClick(holder.getBindingAdapterPosition() - getHeaderCount() - getDataCount());
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            ((HeaderViewHolder) holder).bind(headerData.get(position));
        } else if (position < getHeaderCount() + getDataCount()) {
            // Subclasses receive a data index starting at zero, not the adapter position.
            bindItemViewHolder(holder, position - getHeaderCount());
        } else {
            // Turns the adapter position into a footer index to look up the matching footerData
            // entry.
            position -= getHeaderCount();
            position -= getDataCount();
            ((FooterViewHolder) holder).bind(footerData.get(position));
        }
    }

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public int getFooterCount() {
        // A null list means no footer has been added yet.
        return footerClasses == null ? 0 : footerClasses.size();
    }

    public int getHeaderCount() {
        return headerClasses == null ? 0 : headerClasses.size();
    }

    /**
     * Appends a header after the existing ones, and its index in headerClasses becomes its view
     * type.
     */
    public void addHeader(Class<? extends HeaderViewHolder> clazz, HeaderData boundData) {
        if (headerClasses == null) {
            headerClasses = new ArrayList<>();
            headerData = new ArrayList<>();
        }
        headerClasses.add(clazz);
        headerData.add(boundData);

    }

    public void addFooter(Class<? extends FooterViewHolder> clazz, FooterData boundData) {
        if (footerClasses == null) {
            footerClasses = new ArrayList<>();
            footerData = new ArrayList<>();
        }
        footerClasses.add(clazz);
        footerData.add(boundData);
    }

    /**
     * Replaces the footer's bound data and rebinds only that row, found at header count plus data
     * count plus index. An index with no registered footer makes List.set throw.
     */
    public void updateFooter(int index, FooterData footerData) {
        this.footerData.set(index, footerData);
        notifyItemChanged(getHeaderCount() + getDataCount() + index);
    }

    public void setFooterClickListener(FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    public void setHeaderClickListener(HeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    /**
     * A header's index equals its adapter position, so notifying index rebinds that header.
     */
    public void updateHeader(int index, HeaderData headerData) {
        this.headerData.set(index, headerData);
        notifyItemChanged(index);
    }

    /**
     * Receives a footer index counted from zero, not an adapter position.
     */
    public interface FooterClickListener {
        void onClick(int index);
    }

    /**
     * Receives the header index, which equals its adapter position.
     */
    public interface HeaderClickListener {
        void onClick(int index);
    }
}
