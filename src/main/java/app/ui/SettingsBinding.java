/*
 * Exposes the settings layout as sixteen typed references: a LinearLayout root plus fifteen
 * children found by id, namely four sections, seven switches, three text views and a divider. bind
 * checks the children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. inflate only inflates the layout, optionally attaches it,
 * and delegates to bind. Fields are final and set once in the private constructor.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat sectionOne;

    @NonNull
    public final LinearLayoutCompat sectionTwo;

    @NonNull
    public final View divider;

    /**
     * The seven switches are held as SwitchMaterial, so the layout must declare them with that
     * class or a subclass, or their lookups fail with ClassCastException.
     */
    @NonNull
    public final SwitchMaterial switchOne;

    @NonNull
    public final LinearLayoutCompat sectionThree;

    @NonNull
    public final SwitchMaterial switchTwo;

    @NonNull
    public final SwitchMaterial switchThree;

    @NonNull
    public final SwitchMaterial switchFour;

    @NonNull
    public final SwitchMaterial switchFive;

    @NonNull
    public final SwitchMaterial switchSix;

    @NonNull
    public final SwitchMaterial switchSeven;

    @NonNull
    public final LinearLayoutCompat sectionFour;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout root;

    /**
     * Argument order must match the call at the end of bind, where each view is passed by
     * position; swapping two views of the same type would still compile.
     */
    private SettingsBinding(@NonNull LinearLayout root, @NonNull LinearLayoutCompat sectionOne,
            @NonNull LinearLayoutCompat sectionTwo, @NonNull View divider,
            @NonNull SwitchMaterial switchOne, @NonNull LinearLayoutCompat sectionThree,
            @NonNull SwitchMaterial switchTwo, @NonNull SwitchMaterial switchThree,
            @NonNull SwitchMaterial switchFour, @NonNull SwitchMaterial switchFive,
            @NonNull SwitchMaterial switchSix, @NonNull SwitchMaterial switchSeven,
            @NonNull LinearLayoutCompat sectionFour, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.root = root;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.divider = divider;
        this.switchOne = switchOne;
        this.sectionThree = sectionThree;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.switchFive = switchFive;
        this.switchSix = switchSix;
        this.switchSeven = switchSeven;
        this.sectionFour = sectionFour;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation; attachToParent is honoured by the explicit
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the error can name the missing view.
        int id;
        // Lookups run in declaration order and id always holds the most recent one, so a break
        // reaches the throw with the id that failed. For example, if every view through
        // switch_three exists but switch_four is missing, the message names switch_four and
        // switch_five onward are never looked up.
        missingId: {
            id = R.id.section_one;
            LinearLayoutCompat sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.section_two;
            LinearLayoutCompat sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            // Looked up as a plain View, so any widget type carrying this id satisfies the check.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Typed lookups are assigned without a class check, so a view with the right id but
            // another type fails with ClassCastException at this assignment.
            id = R.id.switch_one;
            SwitchMaterial switchOne = ViewBindings.findChildViewById(rootView, id);
            if (switchOne == null) {
                break missingId;
            }

            id = R.id.section_three;
            LinearLayoutCompat sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.switch_two;
            SwitchMaterial switchTwo = ViewBindings.findChildViewById(rootView, id);
            if (switchTwo == null) {
                break missingId;
            }

            id = R.id.switch_three;
            SwitchMaterial switchThree = ViewBindings.findChildViewById(rootView, id);
            if (switchThree == null) {
                break missingId;
            }

            id = R.id.switch_four;
            SwitchMaterial switchFour = ViewBindings.findChildViewById(rootView, id);
            if (switchFour == null) {
                break missingId;
            }

            id = R.id.switch_five;
            SwitchMaterial switchFive = ViewBindings.findChildViewById(rootView, id);
            if (switchFive == null) {
                break missingId;
            }

            id = R.id.switch_six;
            SwitchMaterial switchSix = ViewBindings.findChildViewById(rootView, id);
            if (switchSix == null) {
                break missingId;
            }

            id = R.id.switch_seven;
            SwitchMaterial switchSeven = ViewBindings.findChildViewById(rootView, id);
            if (switchSeven == null) {
                break missingId;
            }

            id = R.id.section_four;
            LinearLayoutCompat sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // value_text is the final lookup; reaching the return means all fifteen children were
            // found.
            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The unchecked cast assumes the layout root is a LinearLayout; any other root type
            // throws ClassCastException here even though every child was found.
            return new SettingsBinding((LinearLayout) rootView, sectionOne, sectionTwo, divider,
                    switchOne, sectionThree, switchTwo, switchThree, switchFour, switchFive,
                    switchSix, switchSeven, sectionFour, titleText, subtitleText, valueText);
        }
        // Reached only through a break; getResourceName yields the package-qualified name, which
        // is appended to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
