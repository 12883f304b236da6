/*
 * Binds the blocked-user layout to typed fields: an image view, a list, and two text views. The
 * inflate overloads inflate the layout without attaching it, attach it only on request, and then
 * pass the root to bind. bind finds each required view by id and throws as soon as one is absent.
 * A built instance therefore holds all four views plus the ConstraintLayout root.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ActivityBlockedUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rvBlockedUser;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView txtHeader;

  /**
   * Private; bind calls it only after all four lookups have succeeded.
   */
  private ActivityBlockedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rvBlockedUser,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView txtHeader) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rvBlockedUser = rvBlockedUser;
    this.tvNoData = tvNoData;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Has the same effect as inflate(inflater, null, false): the root is neither attached to a
    // parent nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching waits for the explicit addView. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedUserBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Lookups run in the order imgBack, rv_blockedUser, tv_no_data, txtHeader, and only the first
    // gap is reported. If both tv_no_data and txtHeader are absent, the exception names tv_no_data
    // alone.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_blockedUser;
      RecyclerView rvBlockedUser = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockedUser == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // instance exists.
      return new ActivityBlockedUserBinding((ConstraintLayout) rootView, imgBack, rvBlockedUser,
          tvNoData, txtHeader);
    }
    // getResourceName turns the raw int id back into its readable resource name, so the message
    // says which view is absent instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
