/*
 * Connects the filter dialog layout to typed references for its two range sliders, gender check
 * boxes, location and action texts, dividers and containers. A caller gets an instance from
 * inflate, which builds the layout and hands its root to bind, or calls bind directly on a view
 * that already holds that layout. bind looks up each id under the root in a fixed order. It either
 * builds the object with every reference filled in or throws, naming the first id it could not
 * find. getRoot returns the top ConstraintLayout.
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

public final class ActivityFilterDialogBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and handed out through getRoot; bind fills it by casting
   * the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id Age_slider, so the field name and the layout id differ in spelling and case;
   * a text search for one will not find the other.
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

  @NonNull
  public final CheckBox female;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final LinearLayout lineafSlidwer;

  @NonNull
  public final CheckBox male;

  @NonNull
  public final TextView maxValue1;

  @NonNull
  public final TextView maxValue2;

  @NonNull
  public final TextView minValue1;

  @NonNull
  public final TextView minValue2;

  @NonNull
  public final ConstraintLayout rgGenderType;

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

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  /**
   * Private so that bind is the only path to an instance, which means every field has already
   * passed its null check before the object exists.
   */
  private ActivityFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeSlider AgeSlider, @NonNull AppCompatTextView btnApply,
      @NonNull AppCompatTextView btnChangeLocation, @NonNull AppCompatTextView btnReset,
      @NonNull ConstraintLayout clView, @NonNull LinearLayout distanceLinear,
      @NonNull RangeSlider distanceSlider, @NonNull CheckBox female,
      @NonNull AppCompatImageView imgCancel, @NonNull LinearLayout lineafSlidwer,
      @NonNull CheckBox male, @NonNull TextView maxValue1, @NonNull TextView maxValue2,
      @NonNull TextView minValue1, @NonNull TextView minValue2,
      @NonNull ConstraintLayout rgGenderType, @NonNull AppCompatTextView tvUserLocation,
      @NonNull AppCompatTextView txtAge, @NonNull AppCompatTextView txtDistance,
      @NonNull AppCompatTextView txtGender, @NonNull AppCompatTextView txtLocation,
      @NonNull View viewLine, @NonNull View viewLine1, @NonNull View viewLine3) {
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
    this.maxValue1 = maxValue1;
    this.maxValue2 = maxValue2;
    this.minValue1 = minValue1;
    this.minValue2 = minValue2;
    this.rgGenderType = rgGenderType;
    this.tvUserLocation = tvUserLocation;
    this.txtAge = txtAge;
    this.txtDistance = txtDistance;
    this.txtGender = txtGender;
    this.txtLocation = txtLocation;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent and the caller must add it somewhere to show it.
   */
  @NonNull
  public static ActivityFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here whatever the caller asked, so the inflater uses parent only to build
    // layout params. Attaching, if wanted, is done by hand on the next lines, and the method
    // always returns the binding rather than the parent.
    View root = inflater.inflate(R.layout.activity_filter_dialog, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view whose descendants carry all twenty-four ids below. The root itself must be a
   * ConstraintLayout, or the cast in the return fails with ClassCastException after every lookup
   * has passed.
   */
  @NonNull
  public static ActivityFilterDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup rather than after it, so at any break it still names the view
      // just found missing; without one of these assignments the error would report the previous
      // id.
      id = R.id.Age_slider;
      // The generic result is cast to the declared local type, so a view of another class under
      // this id fails with ClassCastException here instead of reaching the null check.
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

      id = R.id.maxValue1;
      TextView maxValue1 = ViewBindings.findChildViewById(rootView, id);
      if (maxValue1 == null) {
        break missingId;
      }

      id = R.id.maxValue2;
      TextView maxValue2 = ViewBindings.findChildViewById(rootView, id);
      if (maxValue2 == null) {
        break missingId;
      }

      id = R.id.minValue1;
      TextView minValue1 = ViewBindings.findChildViewById(rootView, id);
      if (minValue1 == null) {
        break missingId;
      }

      id = R.id.minValue2;
      TextView minValue2 = ViewBindings.findChildViewById(rootView, id);
      if (minValue2 == null) {
        break missingId;
      }

      id = R.id.rgGenderType;
      ConstraintLayout rgGenderType = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderType == null) {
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

      // Reached only when all twenty-four lookups returned non-null views; the arguments follow
      // the constructor's order.
      return new ActivityFilterDialogBinding((ConstraintLayout) rootView, AgeSlider, btnApply,
          btnChangeLocation, btnReset, clView, distanceLinear, distanceSlider, female, imgCancel,
          lineafSlidwer, male, maxValue1, maxValue2, minValue1, minValue2, rgGenderType,
          tvUserLocation, txtAge, txtDistance, txtGender, txtLocation, viewLine, viewLine1,
          viewLine3);
    }
    // Runs only after a break. getResourceName turns the int id into its full name, of the form
    // package:id/male for a missing male check box, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so a layout that drops or renames any of these
    // ids fails in the caller of bind or inflate at once. Only the first missing id is reported,
    // even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
