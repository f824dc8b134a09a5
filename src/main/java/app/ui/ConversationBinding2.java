package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for a layout with a {@link FrameLayout} root that holds a {@link RecyclerView}.
 */ public final class ConversationBinding2 implements ViewBinding{@NonNull public final FrameLayout rootLayout;@NonNull public final RecyclerView recyclerView;private ConversationBinding2(@NonNull FrameLayout rootLayout,@NonNull RecyclerView recyclerView){this.rootLayout=rootLayout;this.recyclerView=recyclerView;}@NonNull public static ConversationBinding2 bind(@NonNull View rootView){int id;
// bind fails fast with the resource name if the RecyclerView id is absent, and it throws
// ClassCastException if the root is not a FrameLayout.
id=com.prilara.im.kit.R.id.recyclerView;RecyclerView recyclerView=(RecyclerView)ViewBindings.findChildViewById(rootView,id);if(recyclerView == null){throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));}return new ConversationBinding2((FrameLayout)rootView,recyclerView);}@SuppressWarnings("unused")@NonNull public static ConversationBinding2 inflate(@NonNull LayoutInflater layoutInflater){return inflate(layoutInflater,null,false);}/**
     * Inflates by the specified {@link LayoutInflater layout inflater}, with the specified parent and whether the resolved view being attach to the parent.
     * @param layoutInflater the instance of {@link LayoutInflater layout inflater} used to inflate the layout.
     * @param parent the {@link ViewGroup view group} for the resolved view to be placed.
     * @param attachToParent indicates whether if the resolved view should be attached to the specified parent.
     * @return the instance of the resolved {@link ConversationBinding2 bindings} to operate on.
     * @throws NullPointerException if the inflater is {@code null}, or the parent is {@code null} while attaching to it.
     */
    @NonNull public static ConversationBinding2 inflate(@NonNull LayoutInflater layoutInflater,@Nullable ViewGroup parent,boolean attachToParent){View rootView=layoutInflater.inflate(com.prilara.im.kit.R.layout.conversation,parent,false);if(attachToParent){parent.addView(rootView);}return bind(rootView);}@Override@NonNull public FrameLayout getRoot(){return this.rootLayout;}}
