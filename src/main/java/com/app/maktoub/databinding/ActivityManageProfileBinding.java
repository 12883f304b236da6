/*
 * Wraps the view tree of the activity_manage_profile layout in typed references so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each required child, wraps the included submit-button view in its own LayoutButtonBinding,
 * and hands them all to the private constructor. The binding holds no state beyond these final
 * references. A layout lacking any listed view fails in bind with a NullPointerException naming
 * that view.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is assigned once in the constructor and is non-null once bind returns; the root
 * stays private and is reached only through getRoot.
 */
public final class ActivityManageProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtUserName;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCancelCover;

  @NonNull
  public final AppCompatImageView imgCoverPhoto;

  @NonNull
  public final AppCompatImageView imgTick;

  /**
   * Holds a nested binding rather than a plain View, so the included button layout's own children
   * are reached through it.
   */
  @NonNull
  public final LayoutButtonBinding incSubmit;

  @NonNull
  public final RecyclerView rvSetPhoto;

  /**
   * Filled from the id tl_Name in bind; the field name and the resource id differ in case and
   * underscore, so search for the id when editing the layout.
   */
  @NonNull
  public final TextInputLayout tlName;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtCoverPhoto;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final TextView txtSetPhoto;

  @NonNull
  public final TextView txtUsername;

  private ActivityManageProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtUserName, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCancelCover, @NonNull AppCompatImageView imgCoverPhoto,
      @NonNull AppCompatImageView imgTick, @NonNull LayoutButtonBinding incSubmit,
      @NonNull RecyclerView rvSetPhoto, @NonNull TextInputLayout tlName, @NonNull TextView txt,
      @NonNull TextView txtCoverPhoto, @NonNull AppCompatTextView txtHeader,
      @NonNull TextView txtSetPhoto, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.edtUserName = edtUserName;
    this.imgBack = imgBack;
    this.imgCancelCover = imgCancelCover;
    this.imgCoverPhoto = imgCoverPhoto;
    this.imgTick = imgTick;
    this.incSubmit = incSubmit;
    this.rvSetPhoto = rvSetPhoto;
    this.tlName = tlName;
    this.txt = txt;
    this.txtCoverPhoto = txtCoverPhoto;
    this.txtHeader = txtHeader;
    this.txtSetPhoto = txtSetPhoto;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added afterwards only when
    // attachToParent is true; parent must then be non-null, or addView throws
    // NullPointerException. Passing parent still lets the inflater apply its layout params to the
    // root.
    View root = inflater.inflate(R.layout.activity_manage_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block runs the lookups in a fixed order, and the first null one breaks out with
    // id still holding that view's resource id. Only the first missing view is reported: if
    // imgBack is absent, bind stops there and tl_Name is never looked up.
    missingId: {
      id = R.id.edtUserName;
      AppCompatEditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCancelCover;
      AppCompatImageView imgCancelCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelCover == null) {
        break missingId;
      }

      id = R.id.imgCoverPhoto;
      AppCompatImageView imgCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverPhoto == null) {
        break missingId;
      }

      id = R.id.imgTick;
      AppCompatImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.incSubmit;
      View incSubmit = ViewBindings.findChildViewById(rootView, id);
      if (incSubmit == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding here, before the remaining lookups run.
      LayoutButtonBinding binding_incSubmit = LayoutButtonBinding.bind(incSubmit);

      id = R.id.rvSetPhoto;
      RecyclerView rvSetPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvSetPhoto == null) {
        break missingId;
      }

      id = R.id.tl_Name;
      TextInputLayout tlName = ViewBindings.findChildViewById(rootView, id);
      if (tlName == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtCoverPhoto;
      TextView txtCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtCoverPhoto == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtSetPhoto;
      TextView txtSetPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtSetPhoto == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityManageProfileBinding((ConstraintLayout) rootView, edtUserName, imgBack,
          imgCancelCover, imgCoverPhoto, imgTick, binding_incSubmit, rvSetPhoto, tlName, txt,
          txtCoverPhoto, txtHeader, txtSetPhoto, txtUsername);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
