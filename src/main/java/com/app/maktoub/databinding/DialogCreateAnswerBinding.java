/*
 * Binds a form rooted at a CardView that holds a question view, four option rows each with a label
 * and an AppCompatEditText, and an included button layout. bind looks up fourteen views in a fixed
 * order and wraps the included one in its own LayoutButtonBinding. It throws NullPointerException
 * naming the first id it cannot find. inflate only creates the view tree and delegates to bind.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class DialogCreateAnswerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the nested binding for the included layout, not the included root view itself, so views
   * inside the include are reached through this object.
   */
  @NonNull
  public final LayoutButtonBinding buttonView;

  @NonNull
  public final ConstraintLayout cvOptionA;

  @NonNull
  public final ConstraintLayout cvOptionB;

  @NonNull
  public final ConstraintLayout cvOptionC;

  @NonNull
  public final ConstraintLayout cvOptionD;

  @NonNull
  public final AppCompatEditText edtOptionA;

  @NonNull
  public final AppCompatEditText edtOptionB;

  @NonNull
  public final AppCompatEditText edtOptionC;

  @NonNull
  public final AppCompatEditText edtOptionD;

  /**
   * Typed as AppCompatTextView, unlike the four option inputs, which are held as
   * AppCompatEditText.
   */
  @NonNull
  public final AppCompatTextView edtQuestion;

  @NonNull
  public final TextView optionA;

  @NonNull
  public final TextView optionB;

  @NonNull
  public final TextView optionC;

  @NonNull
  public final TextView optionD;

  private DialogCreateAnswerBinding(@NonNull CardView rootView,
      @NonNull LayoutButtonBinding buttonView, @NonNull ConstraintLayout cvOptionA,
      @NonNull ConstraintLayout cvOptionB, @NonNull ConstraintLayout cvOptionC,
      @NonNull ConstraintLayout cvOptionD, @NonNull AppCompatEditText edtOptionA,
      @NonNull AppCompatEditText edtOptionB, @NonNull AppCompatEditText edtOptionC,
      @NonNull AppCompatEditText edtOptionD, @NonNull AppCompatTextView edtQuestion,
      @NonNull TextView optionA, @NonNull TextView optionB, @NonNull TextView optionC,
      @NonNull TextView optionD) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.cvOptionA = cvOptionA;
    this.cvOptionB = cvOptionB;
    this.cvOptionC = cvOptionC;
    this.cvOptionD = cvOptionD;
    this.edtOptionA = edtOptionA;
    this.edtOptionB = edtOptionB;
    this.edtOptionC = edtOptionC;
    this.edtOptionD = edtOptionD;
    this.edtQuestion = edtQuestion;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters without attaching the view;
    // the manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it on the missing view; for
      // example, if cvOptionC is absent, the message names cvOptionC and the edit texts and labels
      // after it are never searched.
      id = R.id.button_view;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, so LayoutButtonBinding.bind runs on
      // that subtree before any option view here is looked up.
      LayoutButtonBinding binding_buttonView = LayoutButtonBinding.bind(buttonView);

      id = R.id.cvOptionA;
      ConstraintLayout cvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionA == null) {
        break missingId;
      }

      id = R.id.cvOptionB;
      ConstraintLayout cvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionB == null) {
        break missingId;
      }

      id = R.id.cvOptionC;
      ConstraintLayout cvOptionC = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionC == null) {
        break missingId;
      }

      id = R.id.cvOptionD;
      ConstraintLayout cvOptionD = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionD == null) {
        break missingId;
      }

      id = R.id.edtOptionA;
      AppCompatEditText edtOptionA = ViewBindings.findChildViewById(rootView, id);
      if (edtOptionA == null) {
        break missingId;
      }

      id = R.id.edtOptionB;
      AppCompatEditText edtOptionB = ViewBindings.findChildViewById(rootView, id);
      if (edtOptionB == null) {
        break missingId;
      }

      id = R.id.edtOptionC;
      AppCompatEditText edtOptionC = ViewBindings.findChildViewById(rootView, id);
      if (edtOptionC == null) {
        break missingId;
      }

      id = R.id.edtOptionD;
      AppCompatEditText edtOptionD = ViewBindings.findChildViewById(rootView, id);
      if (edtOptionD == null) {
        break missingId;
      }

      id = R.id.edtQuestion;
      AppCompatTextView edtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (edtQuestion == null) {
        break missingId;
      }

      id = R.id.optionA;
      TextView optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.optionB;
      TextView optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.optionC;
      TextView optionC = ViewBindings.findChildViewById(rootView, id);
      if (optionC == null) {
        break missingId;
      }

      id = R.id.optionD;
      TextView optionD = ViewBindings.findChildViewById(rootView, id);
      if (optionD == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; because many share a type,
      // swapping two ConstraintLayouts or two edit texts would still compile.
      return new DialogCreateAnswerBinding((CardView) rootView, binding_buttonView, cvOptionA,
          cvOptionB, cvOptionC, cvOptionD, edtOptionA, edtOptionB, edtOptionC, edtOptionD,
          edtQuestion, optionA, optionB, optionC, optionD);
    }
    // Converts the numeric id into its resource name, so the exception text identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
