/*
 * Holds typed references to the reward points screen's views: inflate builds the layout and passes
 * its root to bind, which looks up each required child by id, wraps the included error view in a
 * ViewHolderNoInternetBinding, and passes the results with the root to the private constructor.
 * Lookups stop at the first missing child and an exception names its id, so a returned instance
 * has all eleven view fields set. The root itself is reachable only through getRoot.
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

public final class ActivityRewardPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final ConstraintLayout creditLayout;

  /**
   * Holds the binding built over the included error layout, not the layout's view itself.
   */
  @NonNull
  public final ViewHolderNoInternetBinding errorView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final RecyclerView rvRewardPoints;

  @NonNull
  public final AppCompatTextView tvCreditPoints;

  @NonNull
  public final AppCompatTextView tvRewardPoint;

  @NonNull
  public final AppCompatTextView tvTotalPoints;

  @NonNull
  public final AppCompatTextView txtHeader;

  private ActivityRewardPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarLayout, @NonNull ConstraintLayout creditLayout,
      @NonNull ViewHolderNoInternetBinding errorView, @NonNull AppCompatImageView imgBack,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rewardLayout,
      @NonNull RecyclerView rvRewardPoints, @NonNull AppCompatTextView tvCreditPoints,
      @NonNull AppCompatTextView tvRewardPoint, @NonNull AppCompatTextView tvTotalPoints,
      @NonNull AppCompatTextView txtHeader) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.creditLayout = creditLayout;
    this.errorView = errorView;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.rewardLayout = rewardLayout;
    this.rvRewardPoints = rvRewardPoints;
    this.tvCreditPoints = tvCreditPoints;
    this.tvRewardPoint = tvRewardPoint;
    this.tvTotalPoints = tvTotalPoints;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call because attaching there would return the parent; the
    // parent is still passed so its layout params apply, and addView below attaches the inflated
    // root when asked.
    View root = inflater.inflate(R.layout.activity_reward_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id naming that view, skipping every later lookup.
    missingId: {
      id = R.id.appBarLayout;
      ConstraintLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.creditLayout;
      ConstraintLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapping happens only after errorView is found, so the nested bind is never given null.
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

      // Ids such as reward_layout, tv_reward_point and tv_total_points map to the camel-case
      // fields rewardLayout, tvRewardPoint and tvTotalPoints.
      id = R.id.reward_layout;
      ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.rvRewardPoints;
      RecyclerView rvRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardPoints == null) {
        break missingId;
      }

      id = R.id.tvCreditPoints;
      AppCompatTextView tvCreditPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPoints == null) {
        break missingId;
      }

      id = R.id.tv_reward_point;
      AppCompatTextView tvRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoint == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      AppCompatTextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityRewardPointsBinding((ConstraintLayout) rootView, appBarLayout,
          creditLayout, errorView_, imgBack, progressBar, rewardLayout, rvRewardPoints,
          tvCreditPoints, tvRewardPoint, tvTotalPoints, txtHeader);
    }
    // getResourceName gives the full package:type/entry name, e.g. a missing progressBar is
    // reported with a name ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
