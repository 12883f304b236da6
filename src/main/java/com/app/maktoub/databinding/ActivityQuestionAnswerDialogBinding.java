/*
 * Inflates or wraps the activity_question_answer_dialog layout and keeps typed, non-null
 * references to the views it finds there. inflate always inflates without attaching, adds the root
 * to the parent only when asked, and passes it to bind. bind checks every id in order and throws
 * on the first one missing.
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

/**
 * Most fields are AppCompat text and image widgets. btnApply is typed as an AppCompatTextView, not
 * a Button, so callers handle it through the TextView API.
 */
public final class ActivityQuestionAnswerDialogBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatTextView txtCreate;

  @NonNull
  public final AppCompatTextView txtGender;

  @NonNull
  public final AppCompatTextView txtSelectFromQuestion;

  private ActivityQuestionAnswerDialogBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppCompatTextView btnApply, @NonNull ConstraintLayout clView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgCancel,
      @NonNull AppCompatTextView txtCreate, @NonNull AppCompatTextView txtGender,
      @NonNull AppCompatTextView txtSelectFromQuestion) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.clView = clView;
    this.imgBack = imgBack;
    this.imgCancel = imgCancel;
    this.txtCreate = txtCreate;
    this.txtGender = txtGender;
    this.txtSelectFromQuestion = txtSelectFromQuestion;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so that inflate returns the layout root rather than parent.
    // That root is what gets attached manually and then bound.
    View root = inflater.inflate(R.layout.activity_question_answer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If a lookup returns null, the break skips the return. If every lookup succeeds, rootView is
   * cast to ConstraintLayout, which throws ClassCastException for a root of any other type.
   */
  @NonNull
  public static ActivityQuestionAnswerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnApply;
      AppCompatTextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.txtCreate;
      AppCompatTextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txtGender;
      AppCompatTextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtSelectFromQuestion;
      AppCompatTextView txtSelectFromQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectFromQuestion == null) {
        break missingId;
      }

      return new ActivityQuestionAnswerDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          btnApply, clView, imgBack, imgCancel, txtCreate, txtGender, txtSelectFromQuestion);
    }
    // id still holds the id that failed. For example, if clView is missing, btnApply was already
    // found, and the message names the clView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
