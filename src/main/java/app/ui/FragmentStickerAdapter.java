/*
 * A ContactListAdapter variant that inflates every view holder from fragment_container_item
 * whatever the view type, leaving all other behaviour to the parent adapter.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;

public class FragmentStickerAdapter extends ContactListAdapter {
    public FragmentStickerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType, R.layout.fragment_container_item);
    }

}
