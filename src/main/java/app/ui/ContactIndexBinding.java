/*
 * Binds the contact_index layout, which has a title text, a QuickIndexBar and a SwipeRecyclerView
 * under a RelativeLayout root. inflate builds the views and then hands the root to bind, which
 * finds each child by id and stores it in a final field. bind throws if any of the three ids is
 * missing, naming the first one it could not find.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilara.im.kit.widget.QuickIndexBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ContactIndexBinding implements ViewBinding {
  @NotNull
  public final RelativeLayout root;

  @NotNull
  public final TextView title;

  @NotNull
  public final QuickIndexBar indexBar;

  @NotNull
  public final SwipeRecyclerView recyclerView;

  private ContactIndexBinding(@NotNull RelativeLayout root, @NotNull TextView title,
      @NotNull QuickIndexBar indexBar, @NotNull SwipeRecyclerView recyclerView) {
    this.root = root;
    this.title = title;
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NotNull
  public static ContactIndexBinding inflate(@NotNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ContactIndexBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand when asked. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.contact_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ContactIndexBinding bind(@NotNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view, checked as
    // title, index bar, then recycler view.
    missingId: {
      id = R.id.index_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.quick_index_bar;
      QuickIndexBar indexBar = (QuickIndexBar) ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.swipe_recycler_view;
      SwipeRecyclerView recyclerView = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root of contact_index must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ContactIndexBinding((RelativeLayout) rootView, title, indexBar, recyclerView);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
