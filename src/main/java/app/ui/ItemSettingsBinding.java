/*
 * Binds the thirteen views of the item_settings layout to typed fields: the root LinearLayout, an
 * inner container, seven OptionItemView rows, two SwitchMaterial toggles and two
 * LinearLayoutCompat groups. inflate and inflateWithParent inflate the layout detached, optionally
 * attach it to the given parent, then call bind. bind looks children up in a fixed order and stops
 * at the first one that is missing, throwing NullPointerException with that id's resource name. No
 * binding is created unless all twelve child lookups succeed.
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

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prilara.im.kit.R;
import com.prilara.im.kit.widget.OptionItemView;

public final class ItemSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final OptionItemView itemOne;
    @NonNull
    public final OptionItemView itemTwo;
    @NonNull
    public final OptionItemView itemThree;
    @NonNull
    public final OptionItemView itemFour;
    @NonNull
    public final OptionItemView itemFive;
    @NonNull
    public final SwitchMaterial switchOne;
    @NonNull
    public final LinearLayoutCompat compatOne;
    @NonNull
    public final OptionItemView itemSix;
    @NonNull
    public final LinearLayoutCompat compatTwo;
    @NonNull
    public final SwitchMaterial switchTwo;
    @NonNull
    public final OptionItemView itemSeven;

    /**
     * Private, so instances come only from bind, which has checked every argument for null first.
     * Parameters map to fields in their declaration order.
     */
    private ItemSettingsBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull OptionItemView optionItemView, @NonNull OptionItemView optionItemView2, @NonNull OptionItemView optionItemView3, @NonNull OptionItemView optionItemView4, @NonNull OptionItemView optionItemView5, @NonNull SwitchMaterial switchMaterial, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull OptionItemView optionItemView6, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull SwitchMaterial switchMaterial2, @NonNull OptionItemView optionItemView7) {
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.itemOne = optionItemView;
        this.itemTwo = optionItemView2;
        this.itemThree = optionItemView3;
        this.itemFour = optionItemView4;
        this.itemFive = optionItemView5;
        this.switchOne = switchMaterial;
        this.compatOne = linearLayoutCompat;
        this.itemSix = optionItemView6;
        this.compatTwo = linearLayoutCompat2;
        this.switchTwo = switchMaterial2;
        this.itemSeven = optionItemView7;
    }

    @NonNull
    public static ItemSettingsBinding bind(@NonNull View view) {
        // i tracks the id currently being searched. Each nested else branch copies the failing id
        // back into i, so the single throw at the end names the first missing view.
        int i = R.id.container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            // Lookup order is container, item_one through item_five, switch_one, compat_one,
            // item_six, compat_two, switch_two, then item_seven; the first absent id ends the
            // search.
            int i2 = R.id.item_one;
            OptionItemView optionItemView = (OptionItemView) ViewBindings.findChildViewById(view, i2);
            if (optionItemView != null) {
                int i3 = R.id.item_two;
                OptionItemView optionItemView2 = (OptionItemView) ViewBindings.findChildViewById(view, i3);
                if (optionItemView2 != null) {
                    int i4 = R.id.item_three;
                    OptionItemView optionItemView3 = (OptionItemView) ViewBindings.findChildViewById(view, i4);
                    if (optionItemView3 != null) {
                        int i5 = R.id.item_four;
                        OptionItemView optionItemView4 = (OptionItemView) ViewBindings.findChildViewById(view, i5);
                        if (optionItemView4 != null) {
                            int i6 = R.id.item_five;
                            OptionItemView optionItemView5 = (OptionItemView) ViewBindings.findChildViewById(view, i6);
                            if (optionItemView5 != null) {
                                int i7 = R.id.switch_one;
                                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, i7);
                                if (switchMaterial != null) {
                                    int i8 = R.id.compat_one;
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i8);
                                    if (linearLayoutCompat != null) {
                                        int i9 = R.id.item_six;
                                        OptionItemView optionItemView6 = (OptionItemView) ViewBindings.findChildViewById(view, i9);
                                        if (optionItemView6 != null) {
                                            int i10 = R.id.compat_two;
                                            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i10);
                                            if (linearLayoutCompat2 != null) {
                                                int i11 = R.id.switch_two;
                                                SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewBindings.findChildViewById(view, i11);
                                                if (switchMaterial2 != null) {
                                                    int i12 = R.id.item_seven;
                                                    OptionItemView optionItemView7 = (OptionItemView) ViewBindings.findChildViewById(view, i12);
                                                    if (optionItemView7 != null) {
                                                        // The root is the passed view cast to LinearLayout
                                                        // rather than a looked-up child, so bind expects the
                                                        // root view of item_settings itself.
                                                        return new ItemSettingsBinding((LinearLayout) view, linearLayout, optionItemView, optionItemView2, optionItemView3, optionItemView4, optionItemView5, switchMaterial, linearLayoutCompat, optionItemView6, linearLayoutCompat2, switchMaterial2, optionItemView7);
                                                    }
                                                    // Worked trace: if switch_two is found but
                                                    // item_seven is not, i becomes R.id.item_seven here
                                                    // and the message ends with that name.
                                                    i = i12;
                                                } else {
                                                    i = i11;
                                                }
                                            } else {
                                                i = i10;
                                            }
                                        } else {
                                            i = i9;
                                        }
                                    } else {
                                        i = i8;
                                    }
                                } else {
                                    i = i7;
                                }
                            } else {
                                i = i6;
                            }
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                // If item_one is missing, i takes i2 here. If container itself is missing, no
                // branch runs and i keeps its initial R.id.container.
                i = i2;
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message reads
        // as a layout id rather than a number.
        String resourceName = view.getResources().getResourceName(i);
        // Throwing instead of returning null keeps the @NonNull result from ever being a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the layout's root gets no layout params from a parent.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSettingsBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so bind receives the inflated view itself; attaching
        // it afterwards by hand keeps the parent's layout params. A true z requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_settings, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
