/*
 * Holds typed references to the views of the fragment_near_by layout, so callers can reach them
 * without repeated id lookups. Callers either call inflate, which builds the view tree from the
 * layout and then delegates to bind, or call bind on a tree they already have. bind searches the
 * root for each required child id and wraps the two included sub-layouts in their own binding
 * classes. It then passes everything to the private constructor, so an instance exists only once
 * every field has been found.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentNearByBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * This field holds a binding, not a raw view: the child with id error_view is wrapped by
   * ViewHolderNoInternetBinding.bind, so its own children are reached through this object;
   * noDataView is wrapped the same way.
   */
  @NonNull
  public final ViewHolderNoInternetBinding errorView;

  @NonNull
  public final ConstraintLayout headerTitle;

  @NonNull
  public final AppCompatImageView movingIcon;

  @NonNull
  public final ViewHolderNoDataBinding noDataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNearBy;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwitchCompat toggleButton;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtVisible;

  /**
   * The root of the inflated tree, kept private and exposed through getRoot as ViewBinding
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentNearByBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ViewHolderNoInternetBinding errorView,
      @NonNull ConstraintLayout headerTitle, @NonNull AppCompatImageView movingIcon,
      @NonNull ViewHolderNoDataBinding noDataView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvNearBy, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwitchCompat toggleButton, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtVisible) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.errorView = errorView;
    this.headerTitle = headerTitle;
    this.movingIcon = movingIcon;
    this.noDataView = noDataView;
    this.progressBar = progressBar;
    this.rvNearBy = rvNearBy;
    this.shimmerLayout = shimmerLayout;
    this.toggleButton = toggleButton;
    this.txtDescription = txtDescription;
    this.txtVisible = txtVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearByBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attachment is
    // left false and done by hand below, so the result is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_near_by, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearByBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The view found under error_view is handed to ViewHolderNoInternetBinding.bind, and only
      // that wrapper is kept for the constructor.
      ViewHolderNoInternetBinding binding_errorView = ViewHolderNoInternetBinding.bind(errorView);

      id = R.id.header_title;
      ConstraintLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.movingIcon;
      AppCompatImageView movingIcon = ViewBindings.findChildViewById(rootView, id);
      if (movingIcon == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      ViewHolderNoDataBinding binding_noDataView = ViewHolderNoDataBinding.bind(noDataView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvNearBy;
      RecyclerView rvNearBy = ViewBindings.findChildViewById(rootView, id);
      if (rvNearBy == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      SwitchCompat toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtVisible;
      AppCompatTextView txtVisible = ViewBindings.findChildViewById(rootView, id);
      if (txtVisible == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed; the cast assumes the layout's root
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentNearByBinding((ConstraintLayout) rootView, clHeader, binding_errorView,
          headerTitle, movingIcon, binding_noDataView, progressBar, rvNearBy, shimmerLayout,
          toggleButton, txtDescription, txtVisible);
    }
    // This is reached only through a break, when id still holds the lookup that failed; for
    // example, a missing rvNearBy yields a name of the form package:id/rvNearBy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
