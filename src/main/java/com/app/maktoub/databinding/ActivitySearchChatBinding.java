/*
 * Holds typed references to the chat search screen's views: inflate builds the layout and hands
 * its root to bind, which finds each required child by id, wraps the included error and no-data
 * views in their own bindings, and passes everything to the private constructor. The first missing
 * child stops binding with an exception naming its id.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ActivitySearchChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * errorView and noDataView hold bindings for included layouts rather than the views themselves.
   */
  @NonNull
  public final ViewHolderNoInternetBinding errorView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ViewHolderNoDataBinding noDataView;

  @NonNull
  public final RecyclerView rvChat;

  private ActivitySearchChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull ViewHolderNoInternetBinding errorView,
      @NonNull AppCompatImageView imgBack, @NonNull ViewHolderNoDataBinding noDataView,
      @NonNull RecyclerView rvChat) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.errorView = errorView;
    this.imgBack = imgBack;
    this.noDataView = noDataView;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root, not the parent, is returned for bind; the parent
    // only lends layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.activity_search_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the order edtSearch, errorView, imgBack, noDataView, rvChat; the first null
    // one breaks out with id set to it.
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ViewHolderNoInternetBinding errorView_ = ViewHolderNoInternetBinding.bind(errorView);

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.noDataView;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always gets a found view.
      ViewHolderNoDataBinding noDataView_ = ViewHolderNoDataBinding.bind(noDataView);

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // succeed.
      return new ActivitySearchChatBinding((ConstraintLayout) rootView, edtSearch, errorView_,
          imgBack, noDataView_, rvChat);
    }
    // For example, a missing rvChat yields a message ending in id/rvChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
