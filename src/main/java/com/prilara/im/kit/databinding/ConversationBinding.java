/*
 * Binds the conversation layout to typed fields for its panel, lists, input panel, toolbar and
 * refresh view. The root view must be an InputAwareLayout, which is returned by getRoot and also
 * stored as inputAwareLayout. bind walks eleven ID lookups in a fixed order and stops at the first
 * view it cannot find. In that case it throws a NullPointerException naming that ID. The inflate
 * overloads build the view tree from the layout and then hand its root to bind.
 */
package com.prilara.im.kit.databinding;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationInputPanel;
import com.prilara.im.kit.widget.InputAwareLayout;

public final class ConversationBinding implements ViewBinding {
   @NonNull
   private final InputAwareLayout rootView;

   @NonNull
   public final ConstraintLayout panelLayout;

   @NonNull
   public final ImageView logoView;

   @NonNull
   public final ScrollView scrollView;

   @NonNull
   public final RecyclerView messageList;

   @NonNull
   public final ConversationInputPanel inputPanel;

   @NonNull
   public final RelativeLayout toolbarLayout;

   @NonNull
   public final LinearLayout bottomLayout;

   @NonNull
   public final RecyclerView sideList;

   @NonNull
   public final LinearLayout footerLayout;

   @NonNull
   public final RecyclerView extraList;

   /**
    * Holds the same object as rootView, because bind takes it from the root by casting rather than
    * by looking up a child ID.
    */
   @NonNull
   public final InputAwareLayout inputAwareLayout;

   @NonNull
   public final SwipeRefreshLayout refreshLayout;

   /**
    * Private, so every instance passes through bind's null checks first; each argument is non-null
    * by the time it arrives.
    */
   private ConversationBinding(@NonNull InputAwareLayout rootView, @NonNull ConstraintLayout panelLayout, @NonNull ImageView logoView, @NonNull ScrollView scrollView, @NonNull RecyclerView messageList, @NonNull ConversationInputPanel inputPanel, @NonNull RelativeLayout toolbarLayout, @NonNull LinearLayout bottomLayout, @NonNull RecyclerView sideList, @NonNull LinearLayout footerLayout, @NonNull RecyclerView extraList, @NonNull InputAwareLayout inputAwareLayout, @NonNull SwipeRefreshLayout refreshLayout) {
      this.rootView = rootView;
      this.panelLayout = panelLayout;
      this.logoView = logoView;
      this.scrollView = scrollView;
      this.messageList = messageList;
      this.inputPanel = inputPanel;
      this.toolbarLayout = toolbarLayout;
      this.bottomLayout = bottomLayout;
      this.sideList = sideList;
      this.footerLayout = footerLayout;
      this.extraList = extraList;
      this.inputAwareLayout = inputAwareLayout;
      this.refreshLayout = refreshLayout;
   }

   @NonNull
   public static ConversationBinding bind(@NonNull View rootView) {
      // Lookups run in declaration order, and id always holds the ID being tried. If, say,
      // message_list is absent, the chain stops after scroll_view succeeds and the thrown message
      // names message_list, not any later view that may also be missing.
      int id = R.id.panel_layout;
      ConstraintLayout panelLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (panelLayout != null) {
         id = R.id.logo_view;
         ImageView logoView = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (logoView != null) {
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null) {
               id = R.id.message_list;
               RecyclerView messageList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
               if (messageList != null) {
                  id = R.id.input_panel;
                  // Besides a null check, each lookup casts to the declared type. A view with this
                  // ID that is not a ConversationInputPanel raises ClassCastException instead of
                  // the missing-view exception.
                  ConversationInputPanel inputPanel = (ConversationInputPanel)ViewBindings.findChildViewById(rootView, id);
                  if (inputPanel != null) {
                     id = R.id.toolbar_layout;
                     RelativeLayout toolbarLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                     if (toolbarLayout != null) {
                        id = R.id.bottom_layout;
                        LinearLayout bottomLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (bottomLayout != null) {
                           id = R.id.side_list;
                           RecyclerView sideList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                           if (sideList != null) {
                              id = R.id.footer_layout;
                              LinearLayout footerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                              if (footerLayout != null) {
                                 id = R.id.extra_list;
                                 RecyclerView extraList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                 if (extraList != null) {
                                    // The root cast sits between two lookups but needs no null
                                    // check: rootView is non-null by contract and is not searched
                                    // for by ID. A root of another type throws ClassCastException
                                    // here.
                                    InputAwareLayout inputAwareLayout = (InputAwareLayout)rootView;
                                    id = R.id.refresh_layout;
                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (refreshLayout != null) {
                                       // refresh_layout is the last ID tried, so a tree missing
                                       // only that view still fails every earlier check
                                       // successfully before reaching the throw below.
                                       return new ConversationBinding((InputAwareLayout)rootView, panelLayout, logoView, scrollView, messageList, inputPanel, toolbarLayout, bottomLayout, sideList, footerLayout, extraList, inputAwareLayout, refreshLayout);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the resource name makes the failure readable,
      // where the bare int ID would not be.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated detached so that attaching stays under the caller's flag. Passing
      // parent still gives the root layout params; attachToParent true with a null parent fails at
      // addView.
      View root = inflater.inflate(R.layout.conversation, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public InputAwareLayout getRoot() {
      return this.rootView;
   }
}
