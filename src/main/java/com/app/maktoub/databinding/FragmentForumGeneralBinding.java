/*
 * Binds the fragment_forum_general layout to typed, non-null fields, reached only through inflate
 * or bind. bind checks seven ids in a set order and builds the object only after all are found;
 * otherwise it throws naming the first missing id. errorView and noDataView are stored as nested
 * bindings produced by their own bind methods from the included views. Two separate progress bars
 * are kept, each tied to a different id.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentForumGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewHolderNoInternetBinding errorView;

  @NonNull
  public final ViewHolderNoDataBinding noDataView;

  /**
   * Bound to the layout id progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound to the different layout id progress_bar. The two fields refer to two distinct views, so
   * renaming either id affects only its own field.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView rvGeneralForum;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Found by id like the other fields; bind adds no refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentForumGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHolderNoInternetBinding errorView, @NonNull ViewHolderNoDataBinding noDataView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar1,
      @NonNull RecyclerView rvGeneralForum, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.noDataView = noDataView;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.rvGeneralForum = rvGeneralForum;
    this.shimmerLayout = shimmerLayout;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's root is returned. parent, if given, only supplies layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.fragment_forum_general, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumGeneralBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id set to the view that was not found; the return inside the block runs
    // only after all seven succeed.
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wraps the found errorView at once, before the remaining ids are checked.
      ViewHolderNoInternetBinding binding_errorView = ViewHolderNoInternetBinding.bind(errorView);

      id = R.id.noDataView;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // Stores the nested binding, not the raw noDataView, in the object.
      ViewHolderNoDataBinding binding_noDataView = ViewHolderNoDataBinding.bind(noDataView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Same ProgressBar type as the lookup above but a different id; swapping the two constants
      // would swap which view each field holds.
      id = R.id.progress_bar;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rvGeneralForum;
      RecyclerView rvGeneralForum = ViewBindings.findChildViewById(rootView, id);
      if (rvGeneralForum == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new FragmentForumGeneralBinding((ConstraintLayout) rootView, binding_errorView,
          binding_noDataView, progressBar, progressBar1, rvGeneralForum, shimmerLayout,
          swipeToRefresh);
    }
    // Example: if swipeToRefresh is missing, the six earlier lookups have passed, and the message
    // ends with swipeToRefresh's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
