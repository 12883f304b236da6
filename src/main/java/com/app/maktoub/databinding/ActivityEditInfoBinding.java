/*
 * Gives code typed, ready-made handles to the views of the activity_edit_info layout, so callers
 * need no findViewById calls or casts of their own. Control runs one way: either inflate overload
 * creates the view tree and hands its root to bind. bind looks up each expected ID under that root
 * and then passes the results to the private constructor, which only stores them. Because the
 * constructor is private and bind returns only after every lookup has succeeded, any instance a
 * caller holds has every field set to a real view. The object keeps no other state and never
 * changes after construction.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot without knowing the
 * concrete layout type.
 */
public final class ActivityEditInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; bind casts the root to this type, so the layout's top-level element has to
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView despite the btn prefix. This class attaches no listeners to it or
   * to any other view, so clicks here, on imgBack, on txtSave and on the edit icons must be wired
   * up by the caller.
   */
  @NonNull
  public final AppCompatImageView btnDeleteCover;

  @NonNull
  public final AppCompatImageView btnDeleteProfile;

  @NonNull
  public final ConstraintLayout clPhoto;

  /**
   * Typed as CountryCodePicker, so that widget's own methods can be called on this field without a
   * cast.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final AppCompatEditText edtBio;

  @NonNull
  public final AppCompatEditText edtDOB;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatEditText edtNick;

  @NonNull
  public final TextView email;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final CircleImageView iVUserProfile;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCalender;

  @NonNull
  public final AppCompatImageView imgCoverPhoto;

  @NonNull
  public final AppCompatImageView imgEditCoverPhoto;

  @NonNull
  public final AppCompatImageView imgEditProfile;

  /**
   * Holds a nested binding rather than a view. bind finds the included layout's root under
   * R.id.lButton and wraps it with LayoutButtonBinding.bind, so the included layout's views are
   * reached through this object.
   */
  @NonNull
  public final LayoutButtonBinding lButton;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RadioGroup rgGenderType;

  /**
   * This class sets no adapter on either RecyclerView, so no rows appear in rvInterested or
   * rvSetPhoto until a caller attaches one.
   */
  @NonNull
  public final RecyclerView rvInterested;

  @NonNull
  public final RecyclerView rvSetPhoto;

  /**
   * Typed as AppCompatEditText despite its name, so only text-field methods are available on it
   * and Spinner methods such as getSelectedItem are not. spinnerOccupation is the same, while
   * spinnerLookingFor and spinnerRelationship are real Spinner instances.
   */
  @NonNull
  public final AppCompatEditText spinnerHeight;

  @NonNull
  public final Spinner spinnerLookingFor;

  @NonNull
  public final AppCompatEditText spinnerOccupation;

  @NonNull
  public final Spinner spinnerRelationship;

  @NonNull
  public final TextInputLayout tlBio;

  @NonNull
  public final TextInputLayout tlDob;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlHeight;

  @NonNull
  public final TextInputLayout tlName;

  @NonNull
  public final TextInputLayout tlNick;

  @NonNull
  public final TextInputLayout tlOccupation;

  @NonNull
  public final TextInputLayout tlRelationshipStatus;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvLookingFor;

  @NonNull
  public final TextView txtAddNew;

  @NonNull
  public final AppCompatTextView txtBio;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final AppCompatTextView txtCoverPhoto;

  @NonNull
  public final AppCompatTextView txtDOB;

  @NonNull
  public final AppCompatTextView txtFullName;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtInterested;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtNickName;

  @NonNull
  public final TextView txtOccupation;

  @NonNull
  public final TextView txtRelationshipStatus;

  @NonNull
  public final AppCompatTextView txtSave;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final TextView txtSetPhoto;

  /**
   * view1, view11, viewLine, viewLine2 and viewNo are bound as plain View, so only methods of View
   * itself can be called on them without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewNo;

  /**
   * Private, so bind is the only way to create an instance. The parameter order must line up one
   * to one with the argument list in bind's final return statement. Many neighbouring parameters
   * share a type, so a swapped pair would still compile but would put the wrong view in a field.
   */
  private ActivityEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDeleteCover, @NonNull AppCompatImageView btnDeleteProfile,
      @NonNull ConstraintLayout clPhoto, @NonNull CountryCodePicker countryCodePicker,
      @NonNull AppCompatEditText edtBio, @NonNull AppCompatEditText edtDOB,
      @NonNull AppCompatEditText edtEmail, @NonNull AppCompatEditText edtName,
      @NonNull AppCompatEditText edtNick, @NonNull TextView email,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull RadioButton female,
      @NonNull CircleImageView iVUserProfile, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCalender, @NonNull AppCompatImageView imgCoverPhoto,
      @NonNull AppCompatImageView imgEditCoverPhoto, @NonNull AppCompatImageView imgEditProfile,
      @NonNull LayoutButtonBinding lButton, @NonNull RadioButton male,
      @NonNull NestedScrollView nsView, @NonNull RadioGroup rgGenderType,
      @NonNull RecyclerView rvInterested, @NonNull RecyclerView rvSetPhoto,
      @NonNull AppCompatEditText spinnerHeight, @NonNull Spinner spinnerLookingFor,
      @NonNull AppCompatEditText spinnerOccupation, @NonNull Spinner spinnerRelationship,
      @NonNull TextInputLayout tlBio, @NonNull TextInputLayout tlDob,
      @NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlHeight,
      @NonNull TextInputLayout tlName, @NonNull TextInputLayout tlNick,
      @NonNull TextInputLayout tlOccupation, @NonNull TextInputLayout tlRelationshipStatus,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvLookingFor,
      @NonNull TextView txtAddNew, @NonNull AppCompatTextView txtBio, @NonNull TextView txtContact,
      @NonNull AppCompatTextView txtCoverPhoto, @NonNull AppCompatTextView txtDOB,
      @NonNull AppCompatTextView txtFullName, @NonNull TextView txtGender,
      @NonNull AppCompatTextView txtHeader, @NonNull TextView txtHeight,
      @NonNull TextView txtInterested, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtNickName, @NonNull TextView txtOccupation,
      @NonNull TextView txtRelationshipStatus, @NonNull AppCompatTextView txtSave,
      @NonNull TextView txtSelect, @NonNull TextView txtSetPhoto, @NonNull View view1,
      @NonNull View view11, @NonNull View viewLine, @NonNull View viewLine2, @NonNull View viewNo) {
    // Plain assignments with no checks, because bind has already rejected every null before
    // calling the constructor.
    this.rootView = rootView;
    this.btnDeleteCover = btnDeleteCover;
    this.btnDeleteProfile = btnDeleteProfile;
    this.clPhoto = clPhoto;
    this.countryCodePicker = countryCodePicker;
    this.edtBio = edtBio;
    this.edtDOB = edtDOB;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtNick = edtNick;
    this.email = email;
    this.etPhoneNumber = etPhoneNumber;
    this.female = female;
    this.iVUserProfile = iVUserProfile;
    this.imgBack = imgBack;
    this.imgCalender = imgCalender;
    this.imgCoverPhoto = imgCoverPhoto;
    this.imgEditCoverPhoto = imgEditCoverPhoto;
    this.imgEditProfile = imgEditProfile;
    this.lButton = lButton;
    this.male = male;
    this.nsView = nsView;
    this.rgGenderType = rgGenderType;
    this.rvInterested = rvInterested;
    this.rvSetPhoto = rvSetPhoto;
    this.spinnerHeight = spinnerHeight;
    this.spinnerLookingFor = spinnerLookingFor;
    this.spinnerOccupation = spinnerOccupation;
    this.spinnerRelationship = spinnerRelationship;
    this.tlBio = tlBio;
    this.tlDob = tlDob;
    this.tlEmail = tlEmail;
    this.tlHeight = tlHeight;
    this.tlName = tlName;
    this.tlNick = tlNick;
    this.tlOccupation = tlOccupation;
    this.tlRelationshipStatus = tlRelationshipStatus;
    this.toolbar = toolbar;
    this.tvLookingFor = tvLookingFor;
    this.txtAddNew = txtAddNew;
    this.txtBio = txtBio;
    this.txtContact = txtContact;
    this.txtCoverPhoto = txtCoverPhoto;
    this.txtDOB = txtDOB;
    this.txtFullName = txtFullName;
    this.txtGender = txtGender;
    this.txtHeader = txtHeader;
    this.txtHeight = txtHeight;
    this.txtInterested = txtInterested;
    this.txtName = txtName;
    this.txtNickName = txtNickName;
    this.txtOccupation = txtOccupation;
    this.txtRelationshipStatus = txtRelationshipStatus;
    this.txtSave = txtSave;
    this.txtSelect = txtSelect;
    this.txtSetPhoto = txtSetPhoto;
    this.view1 = view1;
    this.view11 = view11;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewNo = viewNo;
  }

  /**
   * Returns the same root object that was given to bind, not a copy; for inflate callers this is
   * the freshly inflated top-level ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With no parent,
   * LayoutInflater does not turn layout_ attributes on the layout's root element into layout
   * params until the view is later added to some container.
   */
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so the inflater uses
    // parent only to build matching layout params. When it attaches, LayoutInflater.inflate
    // returns the parent instead of the inflated view, and bind could not use that as this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    // With attachToParent true, parent must be non-null, because addView is then called on it. The
    // view is added before bind runs, so if bind throws, the inflated tree stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the result of bind unchanged; if a required view is missing, bind's exception
    // propagates out of both inflate overloads.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only those made by inflate. rootView must be this
   * layout's root, because it is cast to ConstraintLayout when the instance is built.
   */
  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each step sets id before its lookup, so at a break the variable still names the view that
    // was not found. Views are checked in the order written here, so if several are absent only
    // the first in this sequence is reported.
    missingId: {
      id = R.id.btnDeleteCover;
      // ViewBindings.findChildViewById searches the views under rootView for this ID and returns
      // null when none matches. Its generic return type lets the result be assigned without a
      // written cast. If a view of another class carries this ID, a ClassCastException is thrown
      // at this assignment, before the null check.
      AppCompatImageView btnDeleteCover = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCover == null) {
        break missingId;
      }

      id = R.id.btnDeleteProfile;
      AppCompatImageView btnDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProfile == null) {
        break missingId;
      }

      id = R.id.clPhoto;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.edtBio;
      AppCompatEditText edtBio = ViewBindings.findChildViewById(rootView, id);
      if (edtBio == null) {
        break missingId;
      }

      id = R.id.edtDOB;
      AppCompatEditText edtDOB = ViewBindings.findChildViewById(rootView, id);
      if (edtDOB == null) {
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

      // The resource ID is edt_nick while the field is edtNick, so renaming either one means
      // updating this line. The same split between field and ID spelling holds for tl_Bio, tl_dob,
      // tl_email, tl_Height, tl_Name, tl_nick, tl_Occupation, tl_RelationshipStatus and
      // txtNick_Name below.
      id = R.id.edt_nick;
      AppCompatEditText edtNick = ViewBindings.findChildViewById(rootView, id);
      if (edtNick == null) {
        break missingId;
      }

      // The field named email is a TextView, not an edit field like edtEmail above, yet it is just
      // as required: without it the whole bind fails.
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.iVUserProfile;
      CircleImageView iVUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (iVUserProfile == null) {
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

      id = R.id.imgEditCoverPhoto;
      AppCompatImageView imgEditCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgEditCoverPhoto == null) {
        break missingId;
      }

      id = R.id.imgEditProfile;
      AppCompatImageView imgEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgEditProfile == null) {
        break missingId;
      }

      id = R.id.lButton;
      // Looked up as a plain View because the nested binding, not this class, knows the included
      // layout's own types.
      View lButton = ViewBindings.findChildViewById(rootView, id);
      if (lButton == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LayoutButtonBinding.bind always receives a non-null
      // view. Anything it throws propagates from here, and the lookups that follow do not run.
      LayoutButtonBinding binding_lButton = LayoutButtonBinding.bind(lButton);

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rgGenderType;
      RadioGroup rgGenderType = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderType == null) {
        break missingId;
      }

      id = R.id.rvInterested;
      RecyclerView rvInterested = ViewBindings.findChildViewById(rootView, id);
      if (rvInterested == null) {
        break missingId;
      }

      id = R.id.rvSetPhoto;
      RecyclerView rvSetPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvSetPhoto == null) {
        break missingId;
      }

      id = R.id.spinnerHeight;
      AppCompatEditText spinnerHeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeight == null) {
        break missingId;
      }

      id = R.id.spinnerLookingFor;
      // The declared type in each lookup must match the class the layout uses for that ID. This
      // one expects a Spinner, while spinnerHeight just above and spinnerOccupation just below
      // expect edit texts.
      Spinner spinnerLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLookingFor == null) {
        break missingId;
      }

      id = R.id.spinnerOccupation;
      AppCompatEditText spinnerOccupation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOccupation == null) {
        break missingId;
      }

      id = R.id.spinnerRelationship;
      Spinner spinnerRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRelationship == null) {
        break missingId;
      }

      // R field names are case-sensitive, so the mixed spelling in these tl_ IDs must match the
      // layout exactly for this line to compile.
      id = R.id.tl_Bio;
      TextInputLayout tlBio = ViewBindings.findChildViewById(rootView, id);
      if (tlBio == null) {
        break missingId;
      }

      id = R.id.tl_dob;
      TextInputLayout tlDob = ViewBindings.findChildViewById(rootView, id);
      if (tlDob == null) {
        break missingId;
      }

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tl_Height;
      TextInputLayout tlHeight = ViewBindings.findChildViewById(rootView, id);
      if (tlHeight == null) {
        break missingId;
      }

      id = R.id.tl_Name;
      TextInputLayout tlName = ViewBindings.findChildViewById(rootView, id);
      if (tlName == null) {
        break missingId;
      }

      id = R.id.tl_nick;
      TextInputLayout tlNick = ViewBindings.findChildViewById(rootView, id);
      if (tlNick == null) {
        break missingId;
      }

      id = R.id.tl_Occupation;
      TextInputLayout tlOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tlOccupation == null) {
        break missingId;
      }

      id = R.id.tl_RelationshipStatus;
      TextInputLayout tlRelationshipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tlRelationshipStatus == null) {
        break missingId;
      }

      // toolbar is bound as a ConstraintLayout, so only ConstraintLayout and View methods are
      // available on it, not those of a Toolbar widget.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLookingFor;
      TextView tvLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvLookingFor == null) {
        break missingId;
      }

      id = R.id.txtAddNew;
      TextView txtAddNew = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNew == null) {
        break missingId;
      }

      id = R.id.txtBio;
      AppCompatTextView txtBio = ViewBindings.findChildViewById(rootView, id);
      if (txtBio == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtCoverPhoto;
      AppCompatTextView txtCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtCoverPhoto == null) {
        break missingId;
      }

      id = R.id.txtDOB;
      AppCompatTextView txtDOB = ViewBindings.findChildViewById(rootView, id);
      if (txtDOB == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      AppCompatTextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txtGender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtHeight;
      TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txtInterested;
      TextView txtInterested = ViewBindings.findChildViewById(rootView, id);
      if (txtInterested == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNick_Name;
      AppCompatTextView txtNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNickName == null) {
        break missingId;
      }

      id = R.id.txtOccupation;
      TextView txtOccupation = ViewBindings.findChildViewById(rootView, id);
      if (txtOccupation == null) {
        break missingId;
      }

      id = R.id.txtRelationshipStatus;
      TextView txtRelationshipStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtRelationshipStatus == null) {
        break missingId;
      }

      id = R.id.txtSave;
      AppCompatTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txtSetPhoto;
      TextView txtSetPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtSetPhoto == null) {
        break missingId;
      }

      // Plain View lookups accept a view of any class in the layout, so for these last five only
      // their presence is checked.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Passing this final check means all of the lookups succeeded, so every reference handed to
      // the constructor below is non-null.
      id = R.id.viewNo;
      View viewNo = ViewBindings.findChildViewById(rootView, id);
      if (viewNo == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A root of another class can pass every
      // lookup and still fail at this point with ClassCastException. The lButton slot receives
      // binding_lButton, the nested binding, not the raw view that was found.
      return new ActivityEditInfoBinding((ConstraintLayout) rootView, btnDeleteCover,
          btnDeleteProfile, clPhoto, countryCodePicker, edtBio, edtDOB, edtEmail, edtName,
          edtNick, email, etPhoneNumber, female, iVUserProfile, imgBack, imgCalender,
          imgCoverPhoto, imgEditCoverPhoto, imgEditProfile, binding_lButton, male, nsView,
          rgGenderType, rvInterested, rvSetPhoto, spinnerHeight, spinnerLookingFor,
          spinnerOccupation, spinnerRelationship, tlBio, tlDob, tlEmail, tlHeight, tlName, tlNick,
          tlOccupation, tlRelationshipStatus, toolbar, tvLookingFor, txtAddNew, txtBio, txtContact,
          txtCoverPhoto, txtDOB, txtFullName, txtGender, txtHeader, txtHeight, txtInterested,
          txtName, txtNickName, txtOccupation, txtRelationshipStatus, txtSave, txtSelect,
          txtSetPhoto, view1, view11, viewLine, viewLine2, viewNo);
    }
    // Reached only through a break out of the labelled block. getResourceName turns the numeric ID
    // into its full name of the form package:type/entry, so a missing nickname field gives a
    // message ending in id/edt_nick after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and of both inflate overloads never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
