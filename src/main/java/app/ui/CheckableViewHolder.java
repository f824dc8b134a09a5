/*
 * Row holder that adds a checkbox to the inherited chat row binding. bind shows the box unless it
 * was hidden at construction, then mirrors the item's selectable and checked state.
 */
package app.ui;

import com.prilara.im.kit.R;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;


public class CheckableViewHolder extends ChatItemViewHolder {

    public CheckBox checkBox2;
    /**
     * Set only by the four-argument constructor; when true, bind leaves the checkbox visibility
     * untouched.
     */
    public boolean checkBoxHidden2;

    public CheckableViewHolder(Fragment fragment, SelectableListAdapter adapter, View itemView) {
        super(fragment, adapter, itemView);

        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        checkBox2 = itemView.findViewById(R.id.checkbox);
    }

    @Override
    public void bind(UserItem chatItem) {
        super.bind(chatItem);
        if (!checkBoxHidden2) {
            checkBox2.setVisibility(View.VISIBLE);
        }
        // An unselectable item is shown as a disabled, ticked box whatever its checked flag says;
        // a selectable item shows isChecked.
        if (!chatItem.isSelectable()) {
            checkBox2.setEnabled(false);
            checkBox2.setChecked(true);
        } else {
            checkBox2.setEnabled(true);
            checkBox2.setChecked(chatItem.isChecked());
        }

        checkBox2.setEnabled(chatItem.isSelectable());
    }

    /**
     * Lets the adapter refresh the box right after a click without a full rebind.
     */
    public void setCheckedState(boolean checked) {
        checkBox2.setChecked(checked);
    }

    public CheckableViewHolder(Fragment fragment, SelectableListAdapter adapter, View itemView, boolean checkBoxHidden) {
        super(fragment, adapter, itemView);
        checkBoxHidden2 = checkBoxHidden;
        bindViews(itemView);
    }
}
