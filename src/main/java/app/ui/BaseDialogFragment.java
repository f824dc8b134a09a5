package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** A dialog fragment shown under its class name. */
public abstract class BaseDialogFragment extends DialogFragment {
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
