/*
 * Binds the item_icon layout, a LinearLayout root with one title and five images, to typed fields.
 * GridPanelBinding also calls bind on its header view, so that view must contain all six children
 * under these ids.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilara.im.kit.R;

public final class ItemIconBinding implements ViewBinding {
@NonNull
public final LinearLayout root;
@NonNull
public final ImageView arrowView;

/**
 * Found under the itemBadgeView id, which is separate from the badgeView id used by the panel
 * bindings.
 */
@NonNull
public final ImageView badgeView;

@NonNull
public final ImageView checkView;

@NonNull
public final ImageView dotView;

@NonNull
public final ImageView iconView;

/**
 * Found under the itemTitleView id.
 */
@NonNull
public final TextView titleView;

/**
 * Arguments follow the lookup order in bind, not the field order.
 */
private ItemIconBinding(@NonNull LinearLayout root, @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull ImageView badgeView, @NonNull ImageView arrowView, @NonNull ImageView checkView, @NonNull ImageView dotView) {
this.root = root;
this.arrowView = arrowView;
this.badgeView = badgeView;
this.checkView = checkView;
this.dotView = dotView;
this.iconView = iconView;
this.titleView = titleView;
}

@NonNull
@Override
public LinearLayout getRoot() {
return root;
}

@NonNull
public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// Inflated without attaching; added to the parent only when attachToParent is set.
View root = inflater.inflate(R.layout.item_icon, parent, false);
if(attachToParent){
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemIconBinding bind(@NonNull View rootView) {
// Lookups run as title, icon, badge, arrow, check, dot; id keeps the last one, so the exception
// names the first missing view.
int id;
id = R.id.itemTitleView;
TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
if(null != titleView) {
id = R.id.iconView;
ImageView iconView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != iconView) {
id = R.id.itemBadgeView;
ImageView badgeView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != badgeView) {
id = R.id.arrowView;
ImageView arrowView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != arrowView) {
id = R.id.checkView;
ImageView checkView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != checkView) {
id = R.id.dotView;
ImageView dotView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != dotView) {
// The root must be a LinearLayout, or the cast throws ClassCastException.
return new ItemIconBinding((LinearLayout) rootView, titleView, iconView, badgeView, arrowView, checkView, dotView);
}
}
}
}
}
}
String name;
// Reached only after a failed lookup; converts the id into its resource name for the message.
name = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(name));
}
}
