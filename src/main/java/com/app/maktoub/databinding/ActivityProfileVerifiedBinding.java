/*
 * Inflates or wraps the activity_profile_verified layout, whose root is a ConstraintLayout, and
 * keeps a non-null reference to each view it looks up there. Both inflate overloads lead to bind,
 * which finds every view by id in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProfileVerifiedBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final AppCompatEditText edtDate;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCalender;

  @NonNull
  public final AppCompatImageView imgCoverPhoto;

  @NonNull
  public final TextInputLayout tlDob;

  /**
   * This is a ConstraintLayout child found by id like any other view. It is separate from the root
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtHeader;

  @NonNull
  public final TextView txtProfile;

  @NonNull
  public final TextView txtProfileVerified;

  @NonNull
  public final TextView txtVideo;

  /**
   * The constructor is private and only copies its arguments. Several parameters share the
   * TextView and AppCompatImageView types, so the argument order in bind must match this list
   * exactly.
   */
  private ActivityProfileVerifiedBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull CardView cvImage, @NonNull AppCompatEditText edtDate,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgCalender,
      @NonNull AppCompatImageView imgCoverPhoto, @NonNull TextInputLayout tlDob,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txt,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtHeader,
      @NonNull TextView txtProfile, @NonNull TextView txtProfileVerified,
      @NonNull TextView txtVideo) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.edtDate = edtDate;
    this.imgBack = imgBack;
    this.imgCalender = imgCalender;
    this.imgCoverPhoto = imgCoverPhoto;
    this.tlDob = tlDob;
    this.toolbar = toolbar;
    this.txt = txt;
    this.txtHeader = txtHeader;
    this.txtProfile = txtProfile;
    this.txtProfileVerified = txtProfileVerified;
    this.txtVideo = txtVideo;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to supply layout params during inflation. It must be non-null when
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityProfileVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id. rootView is cast only after all lookups succeed, so a
   * root that is not a ConstraintLayout fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public static ActivityProfileVerifiedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.edtDate;
      AppCompatEditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCalender;
      AppCompatImageView imgCalender = ViewBindings.findChildViewById(rootView, id);
      if (imgCalender == null) {
        break missingId;
      }

      id = R.id.imgCoverPhoto;
      AppCompatImageView imgCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverPhoto == null) {
        break missingId;
      }

      id = R.id.tl_dob;
      TextInputLayout tlDob = ViewBindings.findChildViewById(rootView, id);
      if (tlDob == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The lookup uses the short id txt. A missing view here stops bind before txtHeader and the
      // later ids are searched.
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      androidx.appcompat.widget.AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtProfile;
      TextView txtProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtProfile == null) {
        break missingId;
      }

      id = R.id.txtProfileVerified;
      TextView txtProfileVerified = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileVerified == null) {
        break missingId;
      }

      id = R.id.txtVideo;
      TextView txtVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo == null) {
        break missingId;
      }

      return new ActivityProfileVerifiedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          cvImage, edtDate, imgBack, imgCalender, imgCoverPhoto, tlDob, toolbar, txt, txtHeader,
          txtProfile, txtProfileVerified, txtVideo);
    }
    // id still holds the id whose lookup failed; if the first search failed, that is
    // R.id.cv_image. getResourceName expands it to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
