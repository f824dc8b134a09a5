/*
 * Binds a settings screen layout to typed fields. inflate creates the view tree from the layout
 * resource, optionally attaches it to a parent, and passes the root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is missing, throwing with
 * that id's resource name. The private constructor runs only when every lookup succeeds, storing
 * the root (cast to ScrollView) and all children at once, so the fields are set together and none
 * of them holds null.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.OptionItemView;

public final class SettingsPageBinding implements ViewBinding {
  /**
   * This is the same object given to bind, now typed as ScrollView; getRoot returns it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final OptionItemView optionItem1;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OptionItemView optionItem2;

  @NonNull
  public final OptionItemView optionItem3;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout layoutExtra;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final OptionItemView optionItem4;

  @NonNull
  public final OptionItemView optionItem5;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final OptionItemView optionItem6;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final LinearLayout layoutSection;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final OptionItemView optionItem7;

  @NonNull
  public final LinearLayoutCompat switchRow;

  @NonNull
  public final SwitchMaterial switchToggle;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final OptionItemView optionItem8;

  @NonNull
  public final ShapeableImageView profileAvatar;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final OptionItemView optionItem9;

  @NonNull
  public final ShapeableImageView badgeImage;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Only stores references, because all checks happen in bind before this runs; the argument order
   * must match the order of the call in bind.
   */
  private SettingsPageBinding(@NonNull ScrollView rootView,
      @NonNull OptionItemView optionItem1, @NonNull TextView titleText,
      @NonNull LinearLayout container, @NonNull OptionItemView optionItem2,
      @NonNull OptionItemView optionItem3, @NonNull ImageView avatarImage,
      @NonNull LinearLayout layoutExtra, @NonNull LinearLayout layoutMore,
      @NonNull OptionItemView optionItem4, @NonNull OptionItemView optionItem5,
      @NonNull TextView textValue, @NonNull TextView textSubtitle, @NonNull ImageView iconImage,
      @NonNull OptionItemView optionItem6, @NonNull TextView textHint, @NonNull Button actionButton,
      @NonNull View dividerFirst, @NonNull LinearLayout layoutSection,
      @NonNull LinearLayout layoutFooter, @NonNull View dividerSecond,
      @NonNull OptionItemView optionItem7, @NonNull LinearLayoutCompat switchRow,
      @NonNull SwitchMaterial switchToggle, @NonNull TextView textLabel,
      @NonNull OptionItemView optionItem8, @NonNull ShapeableImageView profileAvatar,
      @NonNull View dividerThird, @NonNull OptionItemView optionItem9,
      @NonNull ShapeableImageView badgeImage, @NonNull TextView textName,
      @NonNull TextView textDescription, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.optionItem1 = optionItem1;
    this.titleText = titleText;
    this.container = container;
    this.optionItem2 = optionItem2;
    this.optionItem3 = optionItem3;
    this.avatarImage = avatarImage;
    this.layoutExtra = layoutExtra;
    this.layoutMore = layoutMore;
    this.optionItem4 = optionItem4;
    this.optionItem5 = optionItem5;
    this.textValue = textValue;
    this.textSubtitle = textSubtitle;
    this.iconImage = iconImage;
    this.optionItem6 = optionItem6;
    this.textHint = textHint;
    this.actionButton = actionButton;
    this.dividerFirst = dividerFirst;
    this.layoutSection = layoutSection;
    this.layoutFooter = layoutFooter;
    this.dividerSecond = dividerSecond;
    this.optionItem7 = optionItem7;
    this.switchRow = switchRow;
    this.switchToggle = switchToggle;
    this.textLabel = textLabel;
    this.optionItem8 = optionItem8;
    this.profileAvatar = profileAvatar;
    this.dividerThird = dividerThird;
    this.optionItem9 = optionItem9;
    this.badgeImage = badgeImage;
    this.textName = textName;
    this.textDescription = textDescription;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows the ViewBinding return type to ScrollView, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from XML are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the inflated root itself rather than the
    // parent; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.settings_page, parent, false);
    // Passing true for attachToParent with a null parent throws NullPointerException at the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the failure happens only
    // after the root has already joined the parent.
    return bind(root);
  }

  @NonNull
  public static SettingsPageBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives one exit for every failure: a break skips the constructor call and
    // falls through to the error, while success returns from inside the block.
    missingId: {
      id = R.id.option_item_1;
      // Lookups search the views under rootView. The generic result is cast to the variable's
      // type, so a view with a matching id but a different class raises ClassCastException instead
      // of the missing-view error.
      OptionItemView optionItem1 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem1 == null) {
        break missingId;
      }

      // id is assigned before each lookup so it still holds the failed id after a break. For
      // example, if title_text is absent: optionItem1 is found, id becomes R.id.title_text, the
      // lookup yields null, and the thrown message names title_text.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.option_item_2;
      OptionItemView optionItem2 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem2 == null) {
        break missingId;
      }

      id = R.id.option_item_3;
      OptionItemView optionItem3 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem3 == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.layout_extra;
      LinearLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.option_item_4;
      OptionItemView optionItem4 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem4 == null) {
        break missingId;
      }

      id = R.id.option_item_5;
      OptionItemView optionItem5 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem5 == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.option_item_6;
      OptionItemView optionItem6 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem6 == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // Checks run in declaration order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Dividers are typed as plain View, so any view class with this id passes the check.
      id = R.id.divider_first;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.layout_section;
      LinearLayout layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.divider_second;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.option_item_7;
      OptionItemView optionItem7 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem7 == null) {
        break missingId;
      }

      id = R.id.switch_row;
      LinearLayoutCompat switchRow = ViewBindings.findChildViewById(rootView, id);
      if (switchRow == null) {
        break missingId;
      }

      // switchRow and switchToggle are checked independently, so a row that is present without its
      // toggle still fails here.
      id = R.id.switch_toggle;
      SwitchMaterial switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.option_item_8;
      OptionItemView optionItem8 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem8 == null) {
        break missingId;
      }

      // The layout must use ShapeableImageView or a subclass of it for this id; a plain ImageView
      // hits the cast rule described above.
      id = R.id.profile_avatar;
      ShapeableImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.divider_third;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = R.id.option_item_9;
      OptionItemView optionItem9 = ViewBindings.findChildViewById(rootView, id);
      if (optionItem9 == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ShapeableImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // This is the last required view; passing this check means all thirty-two children exist.
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only here, after all children are found, so a root of
      // another type throws ClassCastException even when every child is present.
      return new SettingsPageBinding((ScrollView) rootView, optionItem1, titleText, container,
          optionItem2, optionItem3, avatarImage, layoutExtra, layoutMore, optionItem4, optionItem5,
          textValue, textSubtitle, iconImage, optionItem6, textHint, actionButton, dividerFirst,
          layoutSection, layoutFooter, dividerSecond, optionItem7, switchRow, switchToggle,
          textLabel, optionItem8, profileAvatar, dividerThird, optionItem9, badgeImage, textName,
          textDescription, frameContainer);
    }
    // Reached only through a break. getResourceName turns the failed id into its package:type/name
    // form; an id the resources do not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name rather than the numeric id, so the failing view can
    // be read straight from the error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
