/*
 * Shows a list of strings in a RecyclerView using the string_list_item layout and reports taps to
 * an optional listener. Each holder gets its click handler once, at creation, and looks up the
 * tapped string from the holder's current position.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public List<String> items;
  public OnItemClickListener listener;

  public interface OnItemClickListener {
    void onItemClick(String item, View view);
  }

  public List<String> getItems() {
    return items;
  }

  public void setItems(List<String> items) {
    this.items = items;
  }

  public void setOnItemClickListener (OnItemClickListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.string_list_item, parent, false);
    RecyclerView.ViewHolder holder = new UserViewHolder(view);
    // Reading the position at click time rather than capturing it here keeps the reported item
    // correct after items move.
    view.setOnClickListener(v -> onItemClick(holder, v));
    return holder;
  }

  private void onItemClick(RecyclerView.ViewHolder holder, View view) {
    if (listener == null) {
      return;
    }

    // NO_POSITION means the holder is not bound to an adapter position, so the tap is ignored.
    final int position = holder.getBindingAdapterPosition();
    if (position == RecyclerView.NO_POSITION) {
      return;
    }

    listener.onItemClick(items.get(position), view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    UserViewHolder userViewHolder = (UserViewHolder) holder;
    userViewHolder.bindUser(items.get(position));
  }

  @Override
  public int getItemViewType(int position) {
    return R.layout.string_list_item;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the adapter can be attached before setItems is called.
    return items == null ? 0 : items.size();
  }
}
