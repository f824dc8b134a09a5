package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilara.im.kit.ResourceIds;
import com.prilara.im.kit.widget.QuickIndexBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * View binding for the contact_index layout. Every field is required and non-null once bind
 * succeeds.
 */
public final class ContactIndexBinding implements ViewProvider2 {
  @NotNullable
  public final RelativeLayout root;

  @NotNullable
  public final TextView title;

  @NotNullable
  public final QuickIndexBar indexBar;

  @NotNullable
  public final SwipeRecyclerView recyclerView;

  private ContactIndexBinding(@NotNullable RelativeLayout root, @NotNullable TextView title,
      @NotNullable QuickIndexBar indexBar, @NotNullable SwipeRecyclerView recyclerView) {
    this.root = root;
    this.title = title;
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NotNullable
  public RelativeLayout getView() {
    return root;
  }

  @NotNullable
  public static ContactIndexBinding inflate(@NotNullable LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNullable
  public static ContactIndexBinding inflate(@NotNullable LayoutInflater inflater,
      @Nullable3 ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the parent's layout params still apply.
    // Attaching happens separately below.
    View root = inflater.inflate(ResourceIds.ItemResourceIds.contact_index, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNullable
  public static ContactIndexBinding bind(@NotNullable View rootView) {
    int id;
    // Each lookup stores its id first, so a failed lookup leaves the block with that id and the
    // exception names the missing view.
    missingId: {
      id = ResourceIds.Id.index_title;
      TextView title = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.Id.quick_index_bar;
      QuickIndexBar indexBar = (QuickIndexBar) ViewLookup.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = ResourceIds.Id.swipe_recycler_view;
      SwipeRecyclerView recyclerView = (SwipeRecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws.
      return new ContactIndexBinding((RelativeLayout) rootView, title, indexBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
