/*
 * Exposes the views of the fragment_favorite layout as typed, non-null fields of one final object.
 * inflate builds the tree and calls bind. bind checks nine ids in a fixed order and either returns
 * a complete binding or throws with the name of the first missing id. errorView and noDataView
 * come from included layouts. They are stored as nested binding objects built by their own bind
 * methods, not as raw views.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with id errorView by ViewHolderNoInternetBinding.bind.
   */
  @NonNull
  public final ViewHolderNoInternetBinding errorView;

  /**
   * Nested binding built from the view with id noDataView by ViewHolderNoDataBinding.bind.
   */
  @NonNull
  public final ViewHolderNoDataBinding noDataView;

  /**
   * Bound to the layout id progress_bar, not an id spelled progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * rvMyFav and rvOtherFav are separate RecyclerViews under distinct ids, and each is checked on
   * its own.
   */
  @NonNull
  public final RecyclerView rvMyFav;

  @NonNull
  public final RecyclerView rvOtherFav;

  /**
   * Typed as ConstraintLayout both here and in the lookup, so changing the element type in the
   * layout needs both places changed.
   */
  @NonNull
  public final ConstraintLayout scrollViewFav;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView textBelow;

  @NonNull
  public final AppCompatTextView textHeader;

  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHolderNoInternetBinding errorView, @NonNull ViewHolderNoDataBinding noDataView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMyFav,
      @NonNull RecyclerView rvOtherFav, @NonNull ConstraintLayout scrollViewFav,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView textBelow,
      @NonNull AppCompatTextView textHeader) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.noDataView = noDataView;
    this.progressBar = progressBar;
    this.rvMyFav = rvMyFav;
    this.rvOtherFav = rvOtherFav;
    this.scrollViewFav = scrollViewFav;
    this.shimmerLayout = shimmerLayout;
    this.textBelow = textBelow;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, comes back and is passed to bind.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks here with id naming that view; the return at the end of the block is
    // reached only when all nine were found.
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind runs as soon as errorView is found, before noDataView and the rest are
      // looked up.
      ViewHolderNoInternetBinding binding_errorView = ViewHolderNoInternetBinding.bind(errorView);

      id = R.id.noDataView;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      ViewHolderNoDataBinding binding_noDataView = ViewHolderNoDataBinding.bind(noDataView);

      // The constant is R.id.progress_bar even though the field is progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMyFav;
      RecyclerView rvMyFav = ViewBindings.findChildViewById(rootView, id);
      if (rvMyFav == null) {
        break missingId;
      }

      id = R.id.rvOtherFav;
      RecyclerView rvOtherFav = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherFav == null) {
        break missingId;
      }

      id = R.id.scrollViewFav;
      // Looked up as a ConstraintLayout; the typed local relies on the layout declaring that type
      // for this id.
      ConstraintLayout scrollViewFav = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewFav == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textBelow;
      AppCompatTextView textBelow = ViewBindings.findChildViewById(rootView, id);
      if (textBelow == null) {
        break missingId;
      }

      id = R.id.textHeader;
      AppCompatTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or bind throws ClassCastException.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, binding_errorView,
          binding_noDataView, progressBar, rvMyFav, rvOtherFav, scrollViewFav, shimmerLayout,
          textBelow, textHeader);
    }
    // Example: if textBelow is missing, the eight lookups before it have passed, textHeader is
    // never checked, and the message ends with textBelow's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
