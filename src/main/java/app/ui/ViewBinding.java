package app.ui;

import androidx.annotation.NonNull;
import android.view.View;

/**
 * Holds a view and gives access to it.
 */
public interface ViewBinding {
  /**
   * Returns the view that this {@code ViewBinding} is holding on to.
   */
  @NonNull
  public View getView();
}
