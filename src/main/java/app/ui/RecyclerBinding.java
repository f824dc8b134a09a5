package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for a layout whose root view is a {@link RecyclerView}.
 */
public final class RecyclerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * root and recyclerView always hold the same view, because the layout root is the RecyclerView
   * itself.
   */
  private RecyclerBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  /**
   * Creates a binding for the given root view.
   */
  @NonNull
  public static RecyclerBinding bind(@NonNull View view) {
    // Checked explicitly, because the annotation alone does not stop a null argument at runtime.
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the view is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) view;

    return new RecyclerBinding((RecyclerView) view, recyclerView);
  }

  /**
   * Inflates a new view hierarchy from the specified {@code inflater}.
   */
  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified {@code inflater} and attaches it to the
   * specified {@code parent} when {@code attachToParent} is true.
   */
  @NonNull
  public static RecyclerBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root rather than the parent. The
    // parent still supplies layout parameters.
    View view = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return RecyclerBinding.bind(view);
  }
}
