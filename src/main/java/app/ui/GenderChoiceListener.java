package app.ui;

import android.view.View;

/**
 * Saves the gender chosen in the profile dialog as its gender code through the fragment.
 */
public class GenderChoiceListener implements AppDialog.ItemClickListener {

    public final UserProfileFragment fragment;

    public GenderChoiceListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    // The first item stands for gender 2, the second for gender 1.
    @Override
    public void onItemClick(AppDialog dialog, View view, int index, CharSequence text) {
        fragment.updateGender(index == 0 ? 2 : 1);
    }
}
