/*
 * Wraps the views of the dialog_filter layout in one object of typed final fields: two
 * RangeSliders, two CheckBoxes, several text views, an image view, nested layouts and three plain
 * Views. Callers either inflate the layout with one of the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every view by resource id
 * under the root and hands them all to the private constructor. The instance only holds
 * references, so it never changes after creation and can be kept for as long as that view tree
 * lives.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.google.android.material.slider.RangeSlider;

public final class DialogFilterBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot; bind casts the passed root
   * to ConstraintLayout, so the layout must keep that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.Age_Slider, so the field name and the resource id differ; renaming one in
   * the layout does not rename the other here.
   */
  @NonNull
  public final RangeSlider AgeSlider;

  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatTextView btnChangeLocation;

  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final LinearLayout distanceLinear;

  @NonNull
  public final RangeSlider distanceSlider;

  /**
   * Nothing in this class links the female and male CheckBoxes, so each keeps its own checked
   * state.
   */
  @NonNull
  public final CheckBox female;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final LinearLayout lineafSlidwer;

  @NonNull
  public final CheckBox male;

  /**
   * Typed as a ConstraintLayout, so it carries no radio-group selection logic of its own.
   */
  @NonNull
  public final ConstraintLayout rgGenderType;

  @NonNull
  public final TextView tvAgeMax;

  @NonNull
  public final TextView tvAgeMin;

  @NonNull
  public final TextView tvDistanceMax;

  @NonNull
  public final TextView tvDistanceMin;

  @NonNull
  public final AppCompatTextView tvUserLocation;

  @NonNull
  public final AppCompatTextView txtAge;

  @NonNull
  public final AppCompatTextView txtDistance;

  @NonNull
  public final AppCompatTextView txtGender;

  @NonNull
  public final AppCompatTextView txtLocation;

  /**
   * These three are typed only as View, so bind accepts any widget under their ids.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  /**
   * Private, so instances come only from bind, which passes a view here only after finding it; the
   * constructor itself just stores the references and checks nothing.
   */
  private DialogFilterBinding(@NonNull ConstraintLayout rootView, @NonNull RangeSlider AgeSlider,
      @NonNull AppCompatTextView btnApply, @NonNull AppCompatTextView btnChangeLocation,
      @NonNull AppCompatTextView btnReset, @NonNull ConstraintLayout clView,
      @NonNull LinearLayout distanceLinear, @NonNull RangeSlider distanceSlider,
      @NonNull CheckBox female, @NonNull AppCompatImageView imgCancel,
      @NonNull LinearLayout lineafSlidwer, @NonNull CheckBox male,
      @NonNull ConstraintLayout rgGenderType, @NonNull TextView tvAgeMax,
      @NonNull TextView tvAgeMin, @NonNull TextView tvDistanceMax, @NonNull TextView tvDistanceMin,
      @NonNull AppCompatTextView tvUserLocation, @NonNull AppCompatTextView txtAge,
      @NonNull AppCompatTextView txtDistance, @NonNull AppCompatTextView txtGender,
      @NonNull AppCompatTextView txtLocation, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.AgeSlider = AgeSlider;
    this.btnApply = btnApply;
    this.btnChangeLocation = btnChangeLocation;
    this.btnReset = btnReset;
    this.clView = clView;
    this.distanceLinear = distanceLinear;
    this.distanceSlider = distanceSlider;
    this.female = female;
    this.imgCancel = imgCancel;
    this.lineafSlidwer = lineafSlidwer;
    this.male = male;
    this.rgGenderType = rgGenderType;
    this.tvAgeMax = tvAgeMax;
    this.tvAgeMin = tvAgeMin;
    this.tvDistanceMax = tvDistanceMax;
    this.tvDistanceMin = tvDistanceMin;
    this.tvUserLocation = tvUserLocation;
    this.txtAge = txtAge;
    this.txtDistance = txtDistance;
    this.txtGender = txtGender;
    this.txtLocation = txtLocation;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine3 = viewLine3;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout rather than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-generated LayoutParams and stays detached.
   */
  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root rather than
    // parent; parent is still passed so LayoutParams can be generated for that root.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root in both cases, attached or not.
    return bind(root);
  }

  /**
   * Resolves the 24 required views under rootView in a fixed order and returns a binding only if
   * all are found; rootView must be a ConstraintLayout that contains every id below.
   */
  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // A labeled block used as a forward jump: any break skips the return and falls through to the
    // exception, so each missing view needs no nested if.
    missingId: {
      // Each step assigns id before its lookup and the assignment must stay ahead of it; for
      // example, if every view up to btnReset is found and clView is missing, id is R.id.clView
      // when the break runs and the error names that resource.
      id = R.id.Age_Slider;
      RangeSlider AgeSlider = ViewBindings.findChildViewById(rootView, id);
      if (AgeSlider == null) {
        break missingId;
      }

      id = R.id.btnApply;
      AppCompatTextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnChangeLocation;
      AppCompatTextView btnChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLocation == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.distanceLinear;
      LinearLayout distanceLinear = ViewBindings.findChildViewById(rootView, id);
      if (distanceLinear == null) {
        break missingId;
      }

      id = R.id.distanceSlider;
      RangeSlider distanceSlider = ViewBindings.findChildViewById(rootView, id);
      if (distanceSlider == null) {
        break missingId;
      }

      id = R.id.female;
      CheckBox female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.lineafSlidwer;
      LinearLayout lineafSlidwer = ViewBindings.findChildViewById(rootView, id);
      if (lineafSlidwer == null) {
        break missingId;
      }

      id = R.id.male;
      CheckBox male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.rgGenderType;
      ConstraintLayout rgGenderType = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderType == null) {
        break missingId;
      }

      id = R.id.tvAgeMax;
      TextView tvAgeMax = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeMax == null) {
        break missingId;
      }

      id = R.id.tvAgeMin;
      TextView tvAgeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeMin == null) {
        break missingId;
      }

      id = R.id.tvDistanceMax;
      TextView tvDistanceMax = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceMax == null) {
        break missingId;
      }

      id = R.id.tvDistanceMin;
      TextView tvDistanceMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceMin == null) {
        break missingId;
      }

      id = R.id.tvUserLocation;
      AppCompatTextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocation == null) {
        break missingId;
      }

      id = R.id.txtAge;
      AppCompatTextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      AppCompatTextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtGender;
      AppCompatTextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; if the root is not a ConstraintLayout, the
      // cast throws ClassCastException instead of the NullPointerException below.
      return new DialogFilterBinding((ConstraintLayout) rootView, AgeSlider, btnApply,
          btnChangeLocation, btnReset, clView, distanceLinear, distanceSlider, female, imgCancel,
          lineafSlidwer, male, rgGenderType, tvAgeMax, tvAgeMin, tvDistanceMax, tvDistanceMin,
          tvUserLocation, txtAge, txtDistance, txtGender, txtLocation, viewLine, viewLine1,
          viewLine3);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the resource name, ending in id/clView in the example above, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time with an exception rather than leaving a null field to
    // fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
