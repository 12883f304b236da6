/*
 * Binds the adapter_reward_points_item layout to typed fields for a reward row holding two text
 * views, one for points and one for a percentage. inflate creates the view and delegates to bind,
 * which looks up both children and throws, naming the first one missing. The instance holds only
 * these two references and the root.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

/**
 * Instances exist only through bind, and all fields are fixed once construction ends.
 */
public final class AdapterRewardPointsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRewardPercentage;

  @NonNull
  public final AppCompatTextView tvRewardPoint;

  private AdapterRewardPointsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRewardPercentage, @NonNull AppCompatTextView tvRewardPoint) {
    this.rootView = rootView;
    this.tvRewardPercentage = tvRewardPercentage;
    this.tvRewardPoint = tvRewardPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRewardPointsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRewardPointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent supplies only layout params. The row is added only if
    // attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.adapter_reward_points_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRewardPointsItemBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one ends in the exception below.
    int id;
    // Each lookup first stores its ID in id, so a break from either check carries the right ID to
    // the error message.
    missingId: {
      id = R.id.tvRewardPercentage;
      AppCompatTextView tvRewardPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPercentage == null) {
        break missingId;
      }

      id = R.id.tvRewardPoint;
      AppCompatTextView tvRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoint == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new AdapterRewardPointsItemBinding((ConstraintLayout) rootView, tvRewardPercentage,
          tvRewardPoint);
    }
    // This runs only when the block was left by a break. For example, if tvRewardPoint is absent,
    // id is R.id.tvRewardPoint and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
