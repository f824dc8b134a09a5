/*
 * Binds the grid_panel layout, whose root is a RelativeLayout, to typed fields. bind finds seven
 * required children by id and hands the header child to ItemIconBinding.bind, so the header must
 * itself contain every view that binding requires. The root is stored twice, as root and as
 * panelLayout.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.prilara.im.kit.R;

public final class GridPanelBinding implements ViewBinding {
@NonNull
public final RelativeLayout root;

/**
 * Found under the contentLayout id.
 */
@NonNull
public final FrameLayout contentFrame;


/**
 * Found under the closeView id.
 */
@NonNull
public final ImageView actionView;

@NonNull
public final LinearLayout listLayout;

@NonNull
public final TextView labelView;

/**
 * The same object as root, cast from the bound view rather than looked up.
 */
@NonNull
public final RelativeLayout panelLayout;
/**
 * Nested binding for the view with id headerLayout.
 */
@NonNull
public final ItemIconBinding headerBinding;

/**
 * Found under the badgeView id.
 */
@NonNull
public final ImageView logoView;

@NonNull
public final GridLayout gridLayout;

/**
 * The argument order differs from the field order, and bind passes the root as both root and
 * panelLayout.
 */
private GridPanelBinding(@NonNull RelativeLayout root, @NonNull ImageView logoView, @NonNull ItemIconBinding headerBinding,  @NonNull FrameLayout contentFrame,@NonNull TextView labelView, @NonNull ImageView actionView,  @NonNull RelativeLayout panelLayout, @NonNull LinearLayout listLayout,  @NonNull GridLayout gridLayout) {
this.root = root;
this.logoView = logoView;
this.headerBinding = headerBinding;
this.contentFrame = contentFrame;
this.labelView = labelView;
this.actionView = actionView;
this.panelLayout = panelLayout;
this.listLayout = listLayout;
this.gridLayout = gridLayout;
}

@NonNull
@Override
public RelativeLayout getRoot() {
return root;
}

@NonNull
public static GridPanelBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static GridPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// Inflates detached and adds the view to the parent only when attachToParent is set.
View root = inflater.inflate(R.layout.grid_panel, parent, false);
if(attachToParent){
parent.addView(root);
}
return bind(root);
}

@NonNull
public static GridPanelBinding bind(@NonNull View rootView) {
// id tracks the last lookup, so the exception below names the first missing view.
int id;
id = R.id.badgeView;
ImageView logoView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != logoView) {
id = R.id.headerLayout;
View headerView = ViewBindings.findChildViewById(rootView, id);
if(null != headerView) {
// If the header lacks one of its own children, ItemIconBinding.bind throws with that child's id
// before any later view here is checked.
ItemIconBinding headerBinding = ItemIconBinding.bind(headerView);
id = R.id.contentLayout;
FrameLayout contentFrame = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
if(null != contentFrame) {
id = R.id.labelView;
TextView labelView = (TextView)ViewBindings.findChildViewById(rootView, id);
if(null != labelView) {
id = R.id.closeView;
ImageView actionView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != actionView) {
// A root that is not a RelativeLayout throws ClassCastException here.
RelativeLayout panelLayout = (RelativeLayout)(rootView);
id = R.id.listLayout;
LinearLayout listLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
if(null != listLayout) {
id = R.id.gridLayout;
GridLayout gridLayout = (GridLayout)ViewBindings.findChildViewById(rootView, id);
if(null != gridLayout) {
return new GridPanelBinding(panelLayout, logoView, headerBinding, contentFrame, labelView, actionView, panelLayout, listLayout, gridLayout);
}
}
}
}
}
}
}
String name;
// Reached only after a failed lookup; the id is turned into its resource name for the message.
name = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(name));
}
}
