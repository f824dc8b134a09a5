package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Base of the kit's plain fragments (group list, group members).
 */
public class BaseFragment extends Fragment {
}
