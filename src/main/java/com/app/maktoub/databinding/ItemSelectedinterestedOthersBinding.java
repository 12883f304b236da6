/*
 * Holds one inflated item_selectedinterested_others row, exposing the same two children as the
 * plain interest row: imgCancel and txtSkill under a ConstraintLayout root. The single-argument
 * inflate passes a null parent to the three-argument one, which inflates and then hands the root
 * to bind. bind resolves the children in a fixed order and either returns a complete holder or
 * throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ItemSelectedinterestedOthersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatTextView txtSkill;

  private ItemSelectedinterestedOthersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCancel, @NonNull AppCompatTextView txtSkill) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.txtSkill = txtSkill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedinterestedOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedinterestedOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added by hand below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_selectedinterested_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedinterestedOthersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // imgCancel is looked up first. If both children are absent, the exception names imgCancel,
      // because the block is left on the first null.
      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.txtSkill;
      AppCompatTextView txtSkill = ViewBindings.findChildViewById(rootView, id);
      if (txtSkill == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned views; the root cast still fails with
      // ClassCastException on a non-ConstraintLayout root.
      return new ItemSelectedinterestedOthersBinding((ConstraintLayout) rootView, imgCancel,
          txtSkill);
    }
    // The label is left with id still set to the lookup that failed, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
