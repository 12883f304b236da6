/*
 * Wraps the dialog_questionnaire layout, a ConstraintLayout root holding an included button
 * layout, two ConstraintLayout containers, four AppCompatImageViews and an AppCompatTextView. The
 * included view is wrapped in a nested LayoutButtonBinding as soon as it is found; the others are
 * plain lookups by id. All eight fields are required, and bind either returns a complete instance
 * or throws a NullPointerException naming the first missing id.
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

public final class DialogQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; its root is the view found under R.id.button_view, and its own
   * views are reached through it.
   */
  @NonNull
  public final LayoutButtonBinding buttonView;

  @NonNull
  public final ConstraintLayout cvNewQuestion;

  @NonNull
  public final ConstraintLayout cvSelectQuestion;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgNewQuestion;

  /**
   * Looked up by R.id.img_question, not by an id matching the field name; search the layout for
   * that id when changing it.
   */
  @NonNull
  public final AppCompatImageView imgQuestion;

  @NonNull
  public final AppCompatImageView imgSelectQuestion;

  /**
   * Looked up by R.id.tv_question, so the field and the resource id are named differently.
   */
  @NonNull
  public final AppCompatTextView tvQuestion;

  private DialogQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutButtonBinding buttonView, @NonNull ConstraintLayout cvNewQuestion,
      @NonNull ConstraintLayout cvSelectQuestion, @NonNull AppCompatImageView imgCancel,
      @NonNull AppCompatImageView imgNewQuestion, @NonNull AppCompatImageView imgQuestion,
      @NonNull AppCompatImageView imgSelectQuestion, @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.cvNewQuestion = cvNewQuestion;
    this.cvSelectQuestion = cvSelectQuestion;
    this.imgCancel = imgCancel;
    this.imgNewQuestion = imgNewQuestion;
    this.imgQuestion = imgQuestion;
    this.imgSelectQuestion = imgSelectQuestion;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own root; with attachToParent true a non-null
    // parent is required for addView.
    View root = inflater.inflate(R.layout.dialog_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The included layout is looked up first, so a missing button_view is reported before any other
   * view, and a failure inside its nested bind stops the rest.
   */
  @NonNull
  public static DialogQuestionnaireBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.button_view;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      // Created before the next lookup; anything LayoutButtonBinding.bind throws propagates
      // unchanged, and id is reassigned only after it returns.
      LayoutButtonBinding binding_buttonView = LayoutButtonBinding.bind(buttonView);

      id = R.id.cvNewQuestion;
      ConstraintLayout cvNewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvNewQuestion == null) {
        break missingId;
      }

      id = R.id.cvSelectQuestion;
      ConstraintLayout cvSelectQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectQuestion == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgNewQuestion;
      AppCompatImageView imgNewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgNewQuestion == null) {
        break missingId;
      }

      // Snake-case id for the imgQuestion field; if this view is missing, the error message shows
      // img_question.
      id = R.id.img_question;
      AppCompatImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.imgSelectQuestion;
      AppCompatImageView imgSelectQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new DialogQuestionnaireBinding((ConstraintLayout) rootView, binding_buttonView,
          cvNewQuestion, cvSelectQuestion, imgCancel, imgNewQuestion, imgQuestion,
          imgSelectQuestion, tvQuestion);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
