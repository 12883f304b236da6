/*
 * Holds typed references to the views of the activity_signup layout, so callers use fields instead
 * of repeated id lookups. Callers get an instance from inflate, which builds the layout and hands
 * its root to bind, or from bind directly on a tree inflated elsewhere. bind resolves each
 * required id in a fixed order and constructs the object only once every one is found; the first
 * absent id aborts with an exception naming it. All fields are final and set once in the private
 * constructor, so they stay tied to the view tree passed to bind.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the screen's root through getRoot; the class is
 * final and its constructor private, so bind is the only place instances come from.
 */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it is given to NestedScrollView, so the layout's
   * root element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbTermsCondition;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtReferral;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgConfirmPassword;

  @NonNull
  public final AppCompatImageView imgEditProfile;

  @NonNull
  public final AppCompatImageView imgEmail;

  @NonNull
  public final AppCompatImageView imgFacebook;

  @NonNull
  public final AppCompatImageView imgGoogle;

  @NonNull
  public final AppCompatImageView imgName;

  @NonNull
  public final AppCompatImageView imgPassword;

  @NonNull
  public final AppCompatImageView imgReferral;

  @NonNull
  public final CircleImageView imgUserProfile;

  @NonNull
  public final AppCompatButton incSignUp;

  /**
   * A ConstraintLayout Group is not drawn itself but applies visibility and elevation to the views
   * it references, so changing it affects all of them at once.
   */
  @NonNull
  public final Group socialSignUpView;

  @NonNull
  public final TextInputLayout tlCpassword;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlName;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final TextInputLayout tlReferral;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final AppCompatTextView tvUploadProfile;

  @NonNull
  public final AppCompatTextView txtConfirmPassword;

  @NonNull
  public final AppCompatTextView txtEmail;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final TextView txtLoginType;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtPassword;

  @NonNull
  public final AppCompatTextView txtReferral;

  /**
   * These two are plain View fields with no widget type, so bind accepts any view class under
   * these ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only stores references that are already resolved; it does no lookup or null check of its own
   * and relies on bind having verified every argument.
   */
  private ActivitySignupBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbTermsCondition, @NonNull TextInputEditText edtConfirmPassword,
      @NonNull AppCompatEditText edtEmail, @NonNull AppCompatEditText edtName,
      @NonNull TextInputEditText edtPassword, @NonNull AppCompatEditText edtReferral,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgConfirmPassword,
      @NonNull AppCompatImageView imgEditProfile, @NonNull AppCompatImageView imgEmail,
      @NonNull AppCompatImageView imgFacebook, @NonNull AppCompatImageView imgGoogle,
      @NonNull AppCompatImageView imgName, @NonNull AppCompatImageView imgPassword,
      @NonNull AppCompatImageView imgReferral, @NonNull CircleImageView imgUserProfile,
      @NonNull AppCompatButton incSignUp, @NonNull Group socialSignUpView,
      @NonNull TextInputLayout tlCpassword, @NonNull TextInputLayout tlEmail,
      @NonNull TextInputLayout tlName, @NonNull TextInputLayout tlPassword,
      @NonNull TextInputLayout tlReferral, @NonNull TextView tvDisclaimer,
      @NonNull AppCompatTextView tvUploadProfile, @NonNull AppCompatTextView txtConfirmPassword,
      @NonNull AppCompatTextView txtEmail, @NonNull AppCompatTextView txtHeader,
      @NonNull TextView txtLoginType, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtPassword, @NonNull AppCompatTextView txtReferral,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.cbTermsCondition = cbTermsCondition;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtReferral = edtReferral;
    this.imgBack = imgBack;
    this.imgConfirmPassword = imgConfirmPassword;
    this.imgEditProfile = imgEditProfile;
    this.imgEmail = imgEmail;
    this.imgFacebook = imgFacebook;
    this.imgGoogle = imgGoogle;
    this.imgName = imgName;
    this.imgPassword = imgPassword;
    this.imgReferral = imgReferral;
    this.imgUserProfile = imgUserProfile;
    this.incSignUp = incSignUp;
    this.socialSignUpView = socialSignUpView;
    this.tlCpassword = tlCpassword;
    this.tlEmail = tlEmail;
    this.tlName = tlName;
    this.tlPassword = tlPassword;
    this.tlReferral = tlReferral;
    this.tvDisclaimer = tvDisclaimer;
    this.tvUploadProfile = tvUploadProfile;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtEmail = txtEmail;
    this.txtHeader = txtHeader;
    this.txtLoginType = txtLoginType;
    this.txtName = txtName;
    this.txtPassword = txtPassword;
    this.txtReferral = txtReferral;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the same NestedScrollView that was given to bind, the view an activity would pass to
   * setContentView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_signup and binds it; parent may be null only when attachToParent is false,
   * because attaching calls addView on it.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the parent only supplies layout params;
    // attachment happens separately below so that root stays the layout's own root view, which
    // bind needs, rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child id under rootView in a fixed order and builds the binding only
   * if all are present; it can also bind a tree inflated elsewhere, as long as that tree carries
   * this layout's ids.
   */
  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Holds the id being resolved at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception; the method returns only when every lookup succeeds. For example, if
    // cbTermsCondition and edtConfirmPassword are found but edtEmail is not, id is R.id.edtEmail
    // at the break and the message names that resource.
    missingId: {
      id = R.id.cbTermsCondition;
      // findChildViewById returns null when the id is absent, which the checks below rely on; the
      // result is cast to the variable's declared type, so a view of a different class under this
      // id throws ClassCastException here instead of reaching the null check.
      CheckBox cbTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsCondition == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      TextInputEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtName;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtReferral;
      AppCompatEditText edtReferral = ViewBindings.findChildViewById(rootView, id);
      if (edtReferral == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgConfirmPassword;
      AppCompatImageView imgConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmPassword == null) {
        break missingId;
      }

      id = R.id.imgEditProfile;
      AppCompatImageView imgEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgEditProfile == null) {
        break missingId;
      }

      id = R.id.imgEmail;
      AppCompatImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.imgFacebook;
      AppCompatImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgGoogle;
      AppCompatImageView imgGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogle == null) {
        break missingId;
      }

      id = R.id.imgName;
      AppCompatImageView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.imgPassword;
      AppCompatImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.imgReferral;
      AppCompatImageView imgReferral = ViewBindings.findChildViewById(rootView, id);
      if (imgReferral == null) {
        break missingId;
      }

      id = R.id.imgUserProfile;
      CircleImageView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.incSignUp;
      AppCompatButton incSignUp = ViewBindings.findChildViewById(rootView, id);
      if (incSignUp == null) {
        break missingId;
      }

      id = R.id.socialSignUpView;
      Group socialSignUpView = ViewBindings.findChildViewById(rootView, id);
      if (socialSignUpView == null) {
        break missingId;
      }

      // From here several layout ids use underscores (tl_Cpassword, tl_email, tv_upload_profile)
      // while the fields use camel case, so renaming an id in the layout means editing the
      // matching R.id reference here.
      id = R.id.tl_Cpassword;
      TextInputLayout tlCpassword = ViewBindings.findChildViewById(rootView, id);
      if (tlCpassword == null) {
        break missingId;
      }

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tl_name;
      TextInputLayout tlName = ViewBindings.findChildViewById(rootView, id);
      if (tlName == null) {
        break missingId;
      }

      id = R.id.tl_password;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      id = R.id.tl_referral;
      TextInputLayout tlReferral = ViewBindings.findChildViewById(rootView, id);
      if (tlReferral == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_upload_profile;
      AppCompatTextView tvUploadProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProfile == null) {
        break missingId;
      }

      id = R.id.txtConfirmPassword;
      AppCompatTextView txtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      AppCompatTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtLoginType;
      TextView txtLoginType = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginType == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      AppCompatTextView txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtReferral;
      AppCompatTextView txtReferral = ViewBindings.findChildViewById(rootView, id);
      if (txtReferral == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivitySignupBinding((NestedScrollView) rootView, cbTermsCondition,
          edtConfirmPassword, edtEmail, edtName, edtPassword, edtReferral, imgBack,
          imgConfirmPassword, imgEditProfile, imgEmail, imgFacebook, imgGoogle, imgName,
          imgPassword, imgReferral, imgUserProfile, incSignUp, socialSignUpView, tlCpassword,
          tlEmail, tlName, tlPassword, tlReferral, tvDisclaimer, tvUploadProfile,
          txtConfirmPassword, txtEmail, txtHeader, txtLoginType, txtName, txtPassword, txtReferral,
          view1, view2);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/name
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that want to catch a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
