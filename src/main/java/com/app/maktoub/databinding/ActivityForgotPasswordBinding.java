/*
 * Binds the activity_forgot_password layout to typed fields: a back image, title texts, an email
 * edit text inside a TextInputLayout and a submit button. Callers go through inflate or bind. bind
 * checks seven ids in order and either returns a binding with all seven set or throws a
 * NullPointerException naming the first missing one.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Held apart from its wrapper tlEmail, so typed text is read from this field, while the wrapper
   * is the view that carries TextInputLayout features such as error text.
   */
  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Bound from the id tl_email, so a search in layouts must use that snake-case name rather than
   * this field's name.
   */
  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextView txt;

  @NonNull
  public final AppCompatTextView txtForgotPassword;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Private, so a binding exists only after bind has found all seven views.
   */
  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText edtEmail,
      @NonNull AppCompatImageView imgBack, @NonNull TextInputLayout tlEmail, @NonNull TextView txt,
      @NonNull AppCompatTextView txtForgotPassword, @NonNull AppCompatTextView txtName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtEmail = edtEmail;
    this.imgBack = imgBack;
    this.tlEmail = tlEmail;
    this.txt = txt;
    this.txtForgotPassword = txtForgotPassword;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true, the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order, btnSubmit first and txtName last; the first null skips all
    // the rest.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Because the id differs from the field name, a failure here reports tl_email, not tlEmail,
      // in the message.
      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtForgotPassword;
      AppCompatTextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout,
      // even though all seven children were found.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btnSubmit, edtEmail,
          imgBack, tlEmail, txt, txtForgotPassword, txtName);
    }
    // For example, if edtEmail is absent, btnSubmit passes, the loop breaks with id set to
    // edtEmail, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
