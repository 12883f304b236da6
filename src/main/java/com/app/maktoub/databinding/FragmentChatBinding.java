/*
 * Binds the fragment_chat layout to typed, non-null fields, built only through inflate or bind.
 * bind checks seven ids in order and throws on the first one it cannot find. Two of them,
 * errorView and noDataView, are not kept as raw views. Each found view is passed to the matching
 * ViewHolder binding's bind, and that nested binding object is stored. Callers reach the included
 * views' children through those nested bindings.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Holds the result of ViewHolderNoInternetBinding.bind applied to the view with id errorView,
   * not that view itself.
   */
  @NonNull
  public final ViewHolderNoInternetBinding errorView;

  /**
   * Likewise a nested binding, made by ViewHolderNoDataBinding.bind from the view with id
   * noDataView.
   */
  @NonNull
  public final ViewHolderNoDataBinding noDataView;

  /**
   * Filled from the id progress_bar, so the field name and the layout id differ.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSearch, @NonNull ConstraintLayout clHeader,
      @NonNull ViewHolderNoInternetBinding errorView,
      @NonNull ViewHolderNoDataBinding noDataView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvChat, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clHeader = clHeader;
    this.errorView = errorView;
    this.noDataView = noDataView;
    this.progressBar = progressBar;
    this.rvChat = rvChat;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method returns the inflated root. parent, if given, only shapes
    // its layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every break leaves id at the lookup that failed, for the message after the block.
    missingId: {
      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View, since only its presence is checked here; its contents are read
      // by the nested bind that follows.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind runs right away, before the later ids are checked.
      ViewHolderNoInternetBinding binding_errorView = ViewHolderNoInternetBinding.bind(errorView);

      id = R.id.noDataView;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      ViewHolderNoDataBinding binding_noDataView = ViewHolderNoDataBinding.bind(noDataView);

      // The id constant is progress_bar; renaming the id in the layout means changing this line
      // and not the field.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new FragmentChatBinding((ConstraintLayout) rootView, btnSearch, clHeader,
          binding_errorView, binding_noDataView, progressBar, rvChat, shimmerLayout);
    }
    // For example, if rvChat is missing, the first five lookups have passed and the message names
    // the rvChat id in full resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
