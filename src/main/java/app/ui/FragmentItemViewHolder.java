/*
 * A ContactEvent holder for HeaderData whose bindItem is empty; it only passes its fragment,
 * adapter and view up.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Holder of fragment container item
 */
public class FragmentItemViewHolder extends ContactEvent<HeaderData> {

  public FragmentItemViewHolder(Fragment fragment, ContactListAdapter presenter, View view) {
    super(fragment, presenter, view);
  }

  @Override
  public void bindItem(HeaderData data) {
  }
}
