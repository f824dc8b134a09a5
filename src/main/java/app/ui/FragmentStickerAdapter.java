package app.ui;

import androidx.annotation.NonNull;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviria.qixunda.im.AppResources;

public class FragmentStickerAdapter extends ItemListeners {
    public FragmentStickerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type uses the same item layout; viewType is only passed through.
        return createViewHolder(parent, viewType, AppResources.Layout.fragment_container_item);
    }

}
