/*
 * Binds the change-password layout. It covers three text inputs, each exposed both as its
 * TextInputEditText and as the enclosing TextInputLayout, three label text views, a header text
 * view, an image view, and a nested binding for an included submit layout. The inflate overloads
 * feed bind, which checks twelve ids in a fixed order and throws on the first one that is absent.
 * The included layout is bound as soon as it is found, while the remaining ids are still
 * unchecked. The private constructor runs only after every lookup has succeeded.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text and its wrapping layout are separate fields, reached through different ids, so a
   * caller picks the one whose methods it needs.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etCurrentPassword;

  @NonNull
  public final TextInputLayout etLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout etLayoutCurrentPassword;

  @NonNull
  public final TextInputLayout etLayoutNewPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * A binding object rather than a view: the views inside the included layout are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutButtonBinding incSubmit;

  @NonNull
  public final AppCompatTextView txtConfirmPassword;

  @NonNull
  public final AppCompatTextView txtCurrentPassword;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final AppCompatTextView txtNewPassword;

  /**
   * Arguments are positional and several share a type. Swapping etConfirmPassword and
   * etCurrentPassword here or in bind would still compile but would point the fields at the wrong
   * views, so keep this order aligned with the call in bind.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etCurrentPassword,
      @NonNull TextInputLayout etLayoutConfirmPassword,
      @NonNull TextInputLayout etLayoutCurrentPassword,
      @NonNull TextInputLayout etLayoutNewPassword, @NonNull TextInputEditText etNewPassword,
      @NonNull AppCompatImageView imgBack, @NonNull LayoutButtonBinding incSubmit,
      @NonNull AppCompatTextView txtConfirmPassword, @NonNull AppCompatTextView txtCurrentPassword,
      @NonNull AppCompatTextView txtHeader, @NonNull AppCompatTextView txtNewPassword) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etLayoutConfirmPassword = etLayoutConfirmPassword;
    this.etLayoutCurrentPassword = etLayoutCurrentPassword;
    this.etLayoutNewPassword = etLayoutNewPassword;
    this.etNewPassword = etNewPassword;
    this.imgBack = imgBack;
    this.incSubmit = incSubmit;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtCurrentPassword = txtCurrentPassword;
    this.txtHeader = txtHeader;
    this.txtNewPassword = txtNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and the root is attached only by the explicit addView below.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Each break leaves id on the lookup that failed. The order runs from et_ConfirmPassword
    // through txtNewPassword, so if several views are absent, only the earliest in this order is
    // named.
    missingId: {
      id = R.id.et_ConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_currentPassword;
      TextInputEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_layout_ConfirmPassword;
      TextInputLayout etLayoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_layout_currentPassword;
      TextInputLayout etLayoutCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_layout_NewPassword;
      TextInputLayout etLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.et_NewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Found as a plain View because its concrete type belongs to the included layout;
      // LayoutButtonBinding.bind then resolves the views inside it.
      id = R.id.inc_submit;
      View incSubmit = ViewBindings.findChildViewById(rootView, id);
      if (incSubmit == null) {
        break missingId;
      }
      // Made right away, before the later ids are checked. If a later view is absent, this nested
      // binding is discarded along with the throw.
      LayoutButtonBinding binding_incSubmit = LayoutButtonBinding.bind(incSubmit);

      id = R.id.txtConfirmPassword;
      AppCompatTextView txtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txtCurrentPassword;
      AppCompatTextView txtCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPassword == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtNewPassword;
      AppCompatTextView txtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPassword == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all twelve lookups have succeeded.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, etConfirmPassword,
          etCurrentPassword, etLayoutConfirmPassword, etLayoutCurrentPassword, etLayoutNewPassword,
          etNewPassword, imgBack, binding_incSubmit, txtConfirmPassword, txtCurrentPassword,
          txtHeader, txtNewPassword);
    }
    // If txtHeader is absent, id still equals R.id.txtHeader, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
