/*
 * Binds the item_header layout, a LinearLayout root holding one TextView and one ImageView, to
 * typed fields; bind checks the text view first, then the image view, and throws naming the first
 * one missing.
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

public final class ItemHeaderBinding implements ViewBinding {
@NonNull
public final LinearLayout root;

@NonNull
public final ImageView imageView;
@NonNull
public final TextView textView;
/**
 * Takes the text view before the image view, the reverse of the field order.
 */
private ItemHeaderBinding(@NonNull LinearLayout root, @NonNull TextView textView, @NonNull ImageView imageView) {
this.root = root;
this.imageView = imageView;
this.textView = textView;
}

@NonNull
@Override
public LinearLayout getRoot() {
return root;
}

@NonNull
public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

@NonNull
public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// Inflated without attaching, and added to the parent only when attachToParent is set.
View root = inflater.inflate(R.layout.item_header, parent, false);
if(attachToParent){
parent.addView(root);
}
return bind(root);
}

@NonNull
public static ItemHeaderBinding bind(@NonNull View rootView) {
// id keeps the last id looked up, so the message names whichever of the two views was missing.
int id;
id = R.id.textView;
TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
if(null != textView) {
id = R.id.imageView;
ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
if(null != imageView) {
// The root must be a LinearLayout, or the cast throws ClassCastException.
return new ItemHeaderBinding((LinearLayout) rootView, textView, imageView);
}
}
String name;
name = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(name));
}
}
