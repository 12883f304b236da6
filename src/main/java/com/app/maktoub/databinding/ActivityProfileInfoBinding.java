/*
 * Inflates or wraps the activity_profile_info layout and keeps a typed, non-null reference to each
 * view it finds there by id. Both inflate overloads end in bind, and bind is the only place where
 * views are located, checked and passed to the private constructor. The lookups run in a fixed
 * order and stop at the first absent id, which is then named in a NullPointerException, so a
 * returned binding always has every field set. The incSubmit field holds a nested
 * LayoutButtonBinding built from an included view, so this bind succeeds only if that nested bind
 * also succeeds.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and assigned once in the private constructor, so a binding can only be
 * obtained through bind, either directly or through inflate. The binding only holds references;
 * the views still belong to the inflated hierarchy.
 */
public final class ActivityProfileInfoBinding implements ViewBinding {
  /**
   * This is the root that bind received and cast. getRoot returns this same object, so callers
   * show this view rather than inflating the layout again.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final CheckBox cbFemale;

  @NonNull
  public final CheckBox cbMale;

  @NonNull
  public final EditText edtBio;

  @NonNull
  public final EditText edtCurrentAddress;

  @NonNull
  public final AppCompatEditText edtDOB;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCalender;

  /**
   * Holds the nested binding for the included layout rather than the included View itself, so the
   * included layout's views are reached through this object.
   */
  @NonNull
  public final LayoutButtonBinding incSubmit;

  @NonNull
  public final ConstraintLayout llLookingFor;

  @NonNull
  public final View lookingDivider;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioGroup rgGenderType;

  @NonNull
  public final RecyclerView rvInterested;

  /**
   * Declared as an EditText, so its value is read as text, not as a Spinner selection.
   * spinnerOccupation is typed the same way, while spinnerLookingFor and spinnerRelationshipStatus
   * are Spinner widgets.
   */
  @NonNull
  public final EditText spinnerHeight;

  @NonNull
  public final Spinner spinnerLookingFor;

  @NonNull
  public final EditText spinnerOccupation;

  @NonNull
  public final Spinner spinnerRelationshipStatus;

  @NonNull
  public final SwitchCompat switchLocation;

  @NonNull
  public final TextInputLayout tlCurrentLocation;

  @NonNull
  public final TextInputLayout tlDob;

  @NonNull
  public final TextView tvLookingFor;

  @NonNull
  public final TextView txtBio;

  @NonNull
  public final TextView txtCurrentLocation;

  @NonNull
  public final TextView txtDOB;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtHeader;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtInterested;

  @NonNull
  public final TextView txtOccupation;

  @NonNull
  public final TextView txtRelationshipStatus;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineRelationshipStatus;

  /**
   * The constructor is private, so no binding can be built outside bind. It only copies its
   * arguments into fields. Its argument order must match the call in bind exactly, because many
   * neighbouring parameters share a type (TextView, View) and a swapped pair would still compile.
   */
  private ActivityProfileInfoBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull CheckBox cbFemale, @NonNull CheckBox cbMale, @NonNull EditText edtBio,
      @NonNull EditText edtCurrentAddress, @NonNull AppCompatEditText edtDOB,
      @NonNull RadioButton female, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCalender, @NonNull LayoutButtonBinding incSubmit,
      @NonNull ConstraintLayout llLookingFor, @NonNull View lookingDivider,
      @NonNull RadioButton male, @NonNull RadioGroup rgGenderType, @NonNull RecyclerView rvInterested,
      @NonNull EditText spinnerHeight, @NonNull Spinner spinnerLookingFor,
      @NonNull EditText spinnerOccupation, @NonNull Spinner spinnerRelationshipStatus,
      @NonNull SwitchCompat switchLocation, @NonNull TextInputLayout tlCurrentLocation,
      @NonNull TextInputLayout tlDob, @NonNull TextView tvLookingFor, @NonNull TextView txtBio,
      @NonNull TextView txtCurrentLocation, @NonNull TextView txtDOB, @NonNull TextView txtGender,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtHeader, @NonNull TextView txtHeight,
      @NonNull TextView txtInterested, @NonNull TextView txtOccupation,
      @NonNull TextView txtRelationshipStatus, @NonNull TextView txtSelect, @NonNull View view,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull View viewLineRelationshipStatus) {
    this.rootView = rootView;
    this.cbFemale = cbFemale;
    this.cbMale = cbMale;
    this.edtBio = edtBio;
    this.edtCurrentAddress = edtCurrentAddress;
    this.edtDOB = edtDOB;
    this.female = female;
    this.imgBack = imgBack;
    this.imgCalender = imgCalender;
    this.incSubmit = incSubmit;
    this.llLookingFor = llLookingFor;
    this.lookingDivider = lookingDivider;
    this.male = male;
    this.rgGenderType = rgGenderType;
    this.rvInterested = rvInterested;
    this.spinnerHeight = spinnerHeight;
    this.spinnerLookingFor = spinnerLookingFor;
    this.spinnerOccupation = spinnerOccupation;
    this.spinnerRelationshipStatus = spinnerRelationshipStatus;
    this.switchLocation = switchLocation;
    this.tlCurrentLocation = tlCurrentLocation;
    this.tlDob = tlDob;
    this.tvLookingFor = tvLookingFor;
    this.txtBio = txtBio;
    this.txtCurrentLocation = txtCurrentLocation;
    this.txtDOB = txtDOB;
    this.txtGender = txtGender;
    this.txtHeader = txtHeader;
    this.txtHeight = txtHeight;
    this.txtInterested = txtInterested;
    this.txtOccupation = txtOccupation;
    this.txtRelationshipStatus = txtRelationshipStatus;
    this.txtSelect = txtSelect;
    this.view = view;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLineRelationshipStatus = viewLineRelationshipStatus;
  }

  /**
   * Returns the NestedScrollView the binding was created from. Its return type is narrower than
   * the View declared by the ViewBinding interface, and every call returns the same instance.
   */
  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent, so the layout root gets no layout parameters
   * from a container when it is inflated.
   */
  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true,
   * parent.addView is called on it directly, so a null parent throws before bind runs.
   */
  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that LayoutInflater can build the root's layout params from it, but
    // attachToRoot is always false. With true, inflate would return the parent instead of the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView and returns a fully populated binding.
   * ViewBindings.findChildViewById searches rootView's children and skips rootView itself.
   * rootView must be this layout's NestedScrollView root, because the cast at the end throws
   * ClassCastException for any other type even when every id is found.
   */
  @NonNull
  public static ActivityProfileInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block replaces a chain of nested ifs. A failed lookup breaks out to the code
    // after the block, while the success path returns from inside it, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.cb_female;
      // A null result means no view with this id exists under rootView. The break leaves id at
      // R.id.cb_female, so that is the id reported. Every block below follows the same set-id,
      // find, check pattern.
      CheckBox cbFemale = ViewBindings.findChildViewById(rootView, id);
      if (cbFemale == null) {
        break missingId;
      }

      id = R.id.cb_male;
      CheckBox cbMale = ViewBindings.findChildViewById(rootView, id);
      if (cbMale == null) {
        break missingId;
      }

      id = R.id.edtBio;
      EditText edtBio = ViewBindings.findChildViewById(rootView, id);
      if (edtBio == null) {
        break missingId;
      }

      id = R.id.edtCurrentAddress;
      EditText edtCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrentAddress == null) {
        break missingId;
      }

      id = R.id.edtDOB;
      AppCompatEditText edtDOB = ViewBindings.findChildViewById(rootView, id);
      if (edtDOB == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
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

      id = R.id.incSubmit;
      // Found as a plain View because it is the root of an included layout. This null check covers
      // only the include itself; its inner views are checked in the next step.
      View incSubmit = ViewBindings.findChildViewById(rootView, id);
      if (incSubmit == null) {
        break missingId;
      }
      // LayoutButtonBinding.bind does its own lookups on the included view. Any exception it
      // throws leaves this method unchanged and skips the missing-view handler below.
      LayoutButtonBinding binding_incSubmit = LayoutButtonBinding.bind(incSubmit);

      id = R.id.ll_looking_for;
      ConstraintLayout llLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (llLookingFor == null) {
        break missingId;
      }

      id = R.id.looking_divider;
      View lookingDivider = ViewBindings.findChildViewById(rootView, id);
      if (lookingDivider == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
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

      id = R.id.spinnerHeight;
      EditText spinnerHeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeight == null) {
        break missingId;
      }

      id = R.id.spinnerLookingFor;
      Spinner spinnerLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLookingFor == null) {
        break missingId;
      }

      id = R.id.spinnerOccupation;
      EditText spinnerOccupation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOccupation == null) {
        break missingId;
      }

      id = R.id.spinnerRelationshipStatus;
      Spinner spinnerRelationshipStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRelationshipStatus == null) {
        break missingId;
      }

      id = R.id.switchLocation;
      SwitchCompat switchLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.tl_currentLocation;
      TextInputLayout tlCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tlCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tl_dob;
      TextInputLayout tlDob = ViewBindings.findChildViewById(rootView, id);
      if (tlDob == null) {
        break missingId;
      }

      id = R.id.tvLookingFor;
      TextView tvLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvLookingFor == null) {
        break missingId;
      }

      id = R.id.txtBio;
      TextView txtBio = ViewBindings.findChildViewById(rootView, id);
      if (txtBio == null) {
        break missingId;
      }

      id = R.id.txtCurrentLocation;
      TextView txtCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLocation == null) {
        break missingId;
      }

      id = R.id.txtDOB;
      TextView txtDOB = ViewBindings.findChildViewById(rootView, id);
      if (txtDOB == null) {
        break missingId;
      }

      id = R.id.txtGender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      androidx.appcompat.widget.AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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

      id = R.id.viewLineRelationshipStatus;
      View viewLineRelationshipStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRelationshipStatus == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded, and the cast here is where a root
      // of the wrong type fails. The nested binding_incSubmit is passed in place of the raw
      // included view.
      return new ActivityProfileInfoBinding((androidx.core.widget.NestedScrollView) rootView,
          cbFemale, cbMale, edtBio, edtCurrentAddress, edtDOB, female, imgBack, imgCalender,
          binding_incSubmit, llLookingFor, lookingDivider, male, rgGenderType, rvInterested,
          spinnerHeight, spinnerLookingFor, spinnerOccupation, spinnerRelationshipStatus,
          switchLocation, tlCurrentLocation, tlDob, tvLookingFor, txtBio, txtCurrentLocation,
          txtDOB, txtGender, txtHeader, txtHeight, txtInterested, txtOccupation, txtRelationshipStatus,
          txtSelect, view, viewLine, viewLine2, viewLineRelationshipStatus);
    }
    // This line runs only after a break. id still holds the first id whose lookup failed, because
    // later lookups never ran. For example, if cb_female is absent, getResourceName returns
    // something like com.app.maktoub:id/cb_female.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try/catch. The message names only the first
    // missing view, so fixing that id can reveal the next missing one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
