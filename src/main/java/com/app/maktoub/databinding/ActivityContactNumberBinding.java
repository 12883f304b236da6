/*
 * Gives typed access to the views of the contact number layout, including a country code picker, a
 * phone number field and an included continue button. inflate builds the layout and passes its
 * root to bind, and bind can also be called on an existing root. bind resolves each child by id in
 * declaration order and wraps the included button in its own binding. It constructs the binding
 * only when every view is found, and otherwise throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.hbb20.CountryCodePicker;

public final class ActivityContactNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Nested binding for the included button layout; it exposes that layout's own views, resolved
   * when bind wraps the included root.
   */
  @NonNull
  public final LayoutButtonBinding incContinue;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final AppCompatTextView txtContactNumber;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewNo;

  /**
   * Reachable only through bind, which has already confirmed that none of these views is null.
   */
  private ActivityContactNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryCodePicker countryCodePicker, @NonNull AppCompatEditText etPhoneNumber,
      @NonNull AppCompatImageView imgBack, @NonNull LayoutButtonBinding incContinue,
      @NonNull TextView txt, @NonNull TextView txtContact,
      @NonNull AppCompatTextView txtContactNumber, @NonNull View view1, @NonNull View viewNo) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.etPhoneNumber = etPhoneNumber;
    this.imgBack = imgBack;
    this.incContinue = incContinue;
    this.txt = txt;
    this.txtContact = txtContact;
    this.txtContactNumber = txtContactNumber;
    this.view1 = view1;
    this.viewNo = viewNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it; attaching happens only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_contact_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.incContinue;
      View incContinue = ViewBindings.findChildViewById(rootView, id);
      if (incContinue == null) {
        break missingId;
      }
      // Any view missing inside the included layout makes this nested bind throw before txt and
      // the rest are looked up.
      LayoutButtonBinding binding_incContinue = LayoutButtonBinding.bind(incContinue);

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtContactNumber;
      AppCompatTextView txtContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtContactNumber == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewNo;
      View viewNo = ViewBindings.findChildViewById(rootView, id);
      if (viewNo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout or the cast
      // throws.
      return new ActivityContactNumberBinding((ConstraintLayout) rootView, countryCodePicker,
          etPhoneNumber, imgBack, binding_incContinue, txt, txtContact, txtContactNumber, view1,
          viewNo);
    }
    // id still holds the id whose lookup returned null; for example, if etPhoneNumber were absent
    // the message names that id, while countryCodePicker, checked earlier, was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
