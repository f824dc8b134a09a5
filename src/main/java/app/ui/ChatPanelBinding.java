/*
 * Holds typed references to the views of the chat_panel layout, whose root is a LinearLayout.
 * inflate builds the layout and passes it to bind, which looks up nine required children by id in
 * a fixed order and fails on the first one that is missing. Callers then use the public fields
 * instead of repeating the lookups.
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

import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;

public final class ChatPanelBinding implements ViewBinding {
@NonNull
public final LinearLayout root;
@NonNull
public final ImageView avatarView;

@NonNull
public final LinearLayout bodyLayout;

@NonNull
public final ImageView badgeView;

/**
 * Bound to the view with id iconView; there is no lookup under a statusView id.
 */
@NonNull
public final ImageView statusView;

@NonNull
public final LinearLayout footerLayout;

@NonNull
public final ImageView thumbView;

@NonNull
public final TextView titleView;

@NonNull
public final ImageView closeView;

@NonNull
public final RecyclerView listView;

/**
 * Instances come only from bind, which has already checked every argument for null.
 */
private ChatPanelBinding(@NonNull LinearLayout root, @NonNull ImageView avatarView, @NonNull LinearLayout bodyLayout, @NonNull ImageView badgeView, @NonNull ImageView statusView, @NonNull LinearLayout footerLayout, @NonNull ImageView thumbView, @NonNull TextView titleView, @NonNull ImageView closeView, @NonNull RecyclerView listView) {
this.root = root;
this.avatarView = avatarView;
this.bodyLayout = bodyLayout;
this.badgeView = badgeView;
this.statusView = statusView;
this.footerLayout = footerLayout;
this.thumbView = thumbView;
this.titleView = titleView;
this.closeView = closeView;
this.listView = listView;
}

@NonNull
@Override
public LinearLayout getRoot() {
return root;
}

@NonNull
public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater) {
// With no parent, the inflater has no container from which to build the root's layout parameters.
return inflate(inflater, null, false);
}

@NonNull
public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// Inflates with attachToRoot false, so the parent only supplies layout parameters; the view is
// added below only when attachToParent is set, and it is bound in both cases.
View root = inflater.inflate(R.layout.chat_panel, parent, false);
if(attachToParent){
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ChatPanelBinding bind(@NonNull View rootView) {
// id always holds the last id looked up, so when a lookup returns null the exception names exactly
// that view.
int id;
id = R.id.avatarView;
ImageView avatarView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != avatarView) {
id = R.id.bodyLayout;
LinearLayout bodyLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
if(null != bodyLayout) {
id = R.id.badgeView;
ImageView badgeView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != badgeView) {
id = R.id.iconView;
ImageView statusView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != statusView) {
id = R.id.footerLayout;
LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
if(null != footerLayout) {
id = R.id.thumbView;
ImageView thumbView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != thumbView) {
id = R.id.titleView;
TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
if(null != titleView) {
id = R.id.closeView;
ImageView closeView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != closeView) {
id = R.id.listView;
RecyclerView listView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
if(null != listView) {
// The root view itself must be a LinearLayout, or the cast throws ClassCastException.
return new ChatPanelBinding((LinearLayout) rootView, avatarView, bodyLayout, badgeView, statusView, footerLayout, thumbView, titleView, closeView, listView);
}
}
}
}
}
}
}
}
}
String name;
// Reached only when a lookup failed; getResourceName turns the numeric id into its resource name
// for the message.
name = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(name));
}
}
