/*
 * Holds typed references to the reaction list screen's views: inflate builds the view tree and
 * hands its root to bind, which finds each required child by id, wraps the included error view in
 * its own binding, and passes all of them to the private constructor. A missing child ends binding
 * with an exception naming that id, so a returned instance has every field set. The root is
 * exposed both by getRoot and by the public rootView field, and both hold the same
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ActivityReactionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ViewHolderNoInternetBinding errorView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView_, since bind passes the one root view to both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView txtHeader;

  private ActivityReactionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHolderNoInternetBinding errorView, @NonNull AppCompatImageView imgBack,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootView2,
      @NonNull RecyclerView rvComments, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView txtHeader) {
    this.rootView_ = rootView;
    this.errorView = errorView;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.rootView = rootView2;
    this.rvComments = rvComments;
    this.toolbar = toolbar;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityReactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below because
    // inflating with attach set to true would return the parent instead of the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.activity_reaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReactionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id, and lookups stop at the
    // first missing view, so only one id is ever reported.
    missingId: {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before the
      // remaining lookups run.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new ActivityReactionListBinding((ConstraintLayout) rootView, errorView_, imgBack,
          progressBar, rootView2, rvComments, toolbar, txtHeader);
    }
    // getResourceName yields the package:type/entry form, so a missing imgBack gives a message
    // ending in id/imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
