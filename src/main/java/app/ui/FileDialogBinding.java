/*
 * Wraps the inflated file_dialog view and looks up the recyclerView and cancelView children once,
 * in the constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilara.im.kit.R;

/** The views of file_dialog: the list of apps and the cancel row. */
public final class FileDialogBinding implements ViewBinding {
    private final View root;
    public final RecyclerView recyclerView;
    public final TextView cancelView;

    private FileDialogBinding(View root) {
        this.root = root;
        // findViewById returns null when the id is absent, and the field then stays null.
        recyclerView = root.findViewById(R.id.recyclerView);
        cancelView = root.findViewById(R.id.cancelView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FileDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent instead of the layout root, so root
        // and the lookups start from parent.
        return new FileDialogBinding(inflater.inflate(R.layout.file_dialog, parent, attachToParent));
    }
}
