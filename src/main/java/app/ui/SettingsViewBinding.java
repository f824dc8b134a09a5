/*
 * Holds typed references to the views of the settingsLayout layout, whose root is a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind looks up sixteen required children
 * by ID, throws a NullPointerException naming the first one missing, and then calls the
 * constructor. Callers use getRoot as the content view and the public fields to reach each child
 * without further lookups.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.widget.OptionItemView;
import com.ixviria.qixunda.im.R;

/**
 * Every field is final and set once in the constructor. bind checks each view for null beforehand,
 * which keeps the NonNull annotations true for bindings built through it.
 */
public final class SettingsViewBinding implements ViewBinding {
    @NonNull public final TextView countText;
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final TextView hintText;
    @NonNull public final OptionItemView optionEight;
    @NonNull public final OptionItemView optionFive;
    @NonNull public final OptionItemView optionFour;
    @NonNull public final OptionItemView optionOne;
    @NonNull public final OptionItemView optionSeven;
    @NonNull public final OptionItemView optionSix;
    @NonNull public final OptionItemView optionThree;
    @NonNull public final OptionItemView optionTwo;
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView nameText;
    @NonNull public final TextView titleText;
    @NonNull public final LinearLayout layoutOne;
    @NonNull public final LinearLayout layoutTwo;

    /**
     * The parameter order differs from the field order; it follows the order in which bind finds
     * the views. A new view must be added at the same position here and in bind's constructor
     * call.
     */
    public SettingsViewBinding(@NonNull LinearLayout rootView, @NonNull OptionItemView optionOne, @NonNull TextView titleText, @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutOne, @NonNull TextView subtitleText, @NonNull OptionItemView optionTwo, @NonNull ShapeableImageView avatarImage, @NonNull OptionItemView optionThree, @NonNull OptionItemView optionFour, @NonNull OptionItemView optionFive, @NonNull OptionItemView optionSix, @NonNull TextView nameText, @NonNull TextView hintText, @NonNull TextView countText, @NonNull OptionItemView optionSeven, @NonNull OptionItemView optionEight) {
        // The root parameter is stored as rootLayout, which getRoot returns.
        this.rootLayout = rootView;
        this.optionOne = optionOne;
        this.titleText = titleText;
        this.layoutTwo = layoutTwo;
        this.layoutOne = layoutOne;
        this.subtitleText = subtitleText;
        this.optionTwo = optionTwo;
        this.avatarImage = avatarImage;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.nameText = nameText;
        this.hintText = hintText;
        this.countText = countText;
        this.optionSeven = optionSeven;
        this.optionEight = optionEight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the layout root itself rather than a child, so it can serve directly as an
        // activity or fragment content view.
        return this.rootLayout;
    }

    @NonNull
    public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the XML root are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that the inflater returns the layout's own root rather than the
        // parent; attaching is done by hand below with addView.
        View root = inflater.inflate(R.layout.settingsLayout, parent, false);
        // When attachToParent is true, a parent must be supplied to receive the root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required children in a fixed order and stops at the first one missing. The
     * exception message ends with the full resource name from getResourceName, which identifies
     * the missing ID.
     */
    @NonNull
    public static SettingsViewBinding bind(@NonNull View rootView) {
        int id = R.id.optionOne;
        // findChildViewById searches the views under rootView. The cast assumes the layout
        // declares this ID on an OptionItemView; any other view type ends in a ClassCastException
        // rather than the NullPointerException below.
        OptionItemView optionOne = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
        if (optionOne == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        int id2 = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id2);
        if (titleText == null) {
            String resourceName2 = rootView.getResources().getResourceName(id2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        // layoutTwo and layoutOne are LinearLayout containers inside the root, separate from
        // rootLayout itself.
        int id3 = R.id.layoutTwo;
        LinearLayout layoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id3);
        if (layoutTwo == null) {
            String resourceName3 = rootView.getResources().getResourceName(id3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
        int id4 = R.id.layoutOne;
        LinearLayout layoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id4);
        if (layoutOne == null) {
            String resourceName4 = rootView.getResources().getResourceName(id4);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
        }
        int id5 = R.id.subtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id5);
        if (subtitleText == null) {
            String resourceName5 = rootView.getResources().getResourceName(id5);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
        }
        int id6 = R.id.optionTwo;
        OptionItemView optionTwo = (OptionItemView) ViewBindings.findChildViewById(rootView, id6);
        if (optionTwo == null) {
            String resourceName6 = rootView.getResources().getResourceName(id6);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
        }
        // The same find, check and throw pattern repeats for every ID; only the cast type changes,
        // here to ShapeableImageView.
        int id7 = R.id.avatarImage;
        ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id7);
        if (avatarImage == null) {
            String resourceName7 = rootView.getResources().getResourceName(id7);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
        }
        int id8 = R.id.optionThree;
        OptionItemView optionThree = (OptionItemView) ViewBindings.findChildViewById(rootView, id8);
        if (optionThree == null) {
            String resourceName8 = rootView.getResources().getResourceName(id8);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
        }
        int id9 = R.id.optionFour;
        OptionItemView optionFour = (OptionItemView) ViewBindings.findChildViewById(rootView, id9);
        if (optionFour == null) {
            String resourceName9 = rootView.getResources().getResourceName(id9);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
        }
        int id10 = R.id.optionFive;
        OptionItemView optionFive = (OptionItemView) ViewBindings.findChildViewById(rootView, id10);
        if (optionFive == null) {
            String resourceName10 = rootView.getResources().getResourceName(id10);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName10));
        }
        int id11 = R.id.optionSix;
        OptionItemView optionSix = (OptionItemView) ViewBindings.findChildViewById(rootView, id11);
        if (optionSix == null) {
            String resourceName11 = rootView.getResources().getResourceName(id11);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName11));
        }
        // nameText, hintText and countText are required as well, so a layout without any one of
        // them fails at its check.
        int id12 = R.id.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id12);
        if (nameText == null) {
            String resourceName12 = rootView.getResources().getResourceName(id12);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName12));
        }
        int id13 = R.id.hintText;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id13);
        if (hintText == null) {
            String resourceName13 = rootView.getResources().getResourceName(id13);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName13));
        }
        int id14 = R.id.countText;
        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id14);
        if (countText == null) {
            String resourceName14 = rootView.getResources().getResourceName(id14);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName14));
        }
        int id15 = R.id.optionSeven;
        OptionItemView optionSeven = (OptionItemView) ViewBindings.findChildViewById(rootView, id15);
        if (optionSeven == null) {
            String resourceName15 = rootView.getResources().getResourceName(id15);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName15));
        }
        // optionEight is the last lookup, so the binding is built only after all sixteen checks
        // pass.
        int id16 = R.id.optionEight;
        OptionItemView optionEight = (OptionItemView) ViewBindings.findChildViewById(rootView, id16);
        if (optionEight == null) {
            String resourceName16 = rootView.getResources().getResourceName(id16);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName16));
        }
        // Casts rootView to LinearLayout, so a root of any other type fails here. The arguments
        // follow the constructor's parameter order.
        return new SettingsViewBinding((LinearLayout) rootView, optionOne, titleText, layoutTwo, layoutOne, subtitleText, optionTwo, avatarImage, optionThree, optionFour, optionFive, optionSix, nameText, hintText, countText, optionSeven, optionEight);
    }
}
