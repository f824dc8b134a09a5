/*
 * Serves fragments by position from a list the caller supplies; a null list reports zero items,
 * and saveState returns null so no state is saved.
 */
package app.ui;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentListAdapter extends androidx.fragment.app.OooOO0 {

    public List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Needs a non-null list and a position from 0 to getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
