/*
 * Binds a settings layout whose root is a LinearLayout holding three OptionItemView rows, a title
 * TextView, a SwitchMaterial inside a LinearLayout container and a RelativeLayout footer. inflate
 * inflates the layout and hands its root to bind. bind resolves all seven children by id and
 * either builds the binding or throws with the name of the missing id. rootView is not looked up;
 * it is the view passed to bind.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import com.ixviria.qixunda.im.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prilara.im.kit.widget.OptionItemView;
public final class OptionSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OptionItemView firstOption;

  @NonNull
  public final OptionItemView secondOption;

  @NonNull
  public final OptionItemView thirdOption;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchMaterial switchToggle;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * This constructor is public and does no checks: it stores the given views as they are, so
   * nothing verifies that they come from one layout.
   */
  public OptionSettingsBinding(@NonNull LinearLayout rootView, @NonNull OptionItemView firstOption,
      @NonNull OptionItemView secondOption, @NonNull OptionItemView thirdOption,
      @NonNull TextView titleText, @NonNull SwitchMaterial switchToggle,
      @NonNull LinearLayout switchContainer, @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.titleText = titleText;
    this.switchToggle = switchToggle;
    this.switchContainer = switchContainer;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.optionSettingsLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionSettingsBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in a fixed order, from the first option to the footer, and stop at the first
    // miss; if both the title and the switch are absent, only the title id is reported.
    int firstOption = R.id.firstOptionId;
    OptionItemView firstOptionView = ViewBindings.findChildViewById(rootView, firstOption);
    if (firstOptionView != null) {
      int secondOption = R.id.secondOptionId;
      OptionItemView secondOptionView = ViewBindings.findChildViewById(rootView, secondOption);
      if (secondOptionView != null) {
        int thirdOption = R.id.thirdOptionId;
        OptionItemView thirdOptionView = ViewBindings.findChildViewById(rootView, thirdOption);
        if (thirdOptionView != null) {
          int titleText = R.id.titleTextId;
          TextView titleTextView = ViewBindings.findChildViewById(rootView, titleText);
          if (titleTextView != null) {
            int switchToggle = R.id.switchToggleId;
            SwitchMaterial switchToggleView = ViewBindings.findChildViewById(rootView, switchToggle);
            if (switchToggleView != null) {
              int switchContainer = R.id.switchContainerId;
              LinearLayout switchContainerView = ViewBindings.findChildViewById(rootView, switchContainer);
              if (switchContainerView != null) {
                int footerLayout = R.id.footerLayoutId;
                RelativeLayout footerLayoutView = ViewBindings.findChildViewById(rootView, footerLayout);
                if (footerLayoutView != null) {
                  // All seven children were found; the root is cast to LinearLayout, which throws
                  // if the layout root has another type.
                  return new OptionSettingsBinding((LinearLayout) rootView, firstOptionView,
                      secondOptionView, thirdOptionView, titleTextView, switchToggleView,
                      switchContainerView, footerLayoutView);
                }
                // Each else branch records the id of the lookup that failed at its level of
                // nesting.
                missingId = rootView.getResources().getResourceName(footerLayout);
              } else {
                missingId = rootView.getResources().getResourceName(switchContainer);
              }
            } else {
              missingId = rootView.getResources().getResourceName(switchToggle);
            }
          } else {
            missingId = rootView.getResources().getResourceName(titleText);
          }
        } else {
          missingId = rootView.getResources().getResourceName(thirdOption);
        }
      } else {
        missingId = rootView.getResources().getResourceName(secondOption);
      }
    } else {
      missingId = rootView.getResources().getResourceName(firstOption);
    }
    // A single throw point shared by every missing-view branch keeps the message the same for all
    // seven ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
