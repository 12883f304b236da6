/*
 * Wraps the dialog_new_question layout, a CardView root holding an included button layout and an
 * AppCompatEditText. bind finds the included view by R.id.button_view and wraps it in its own
 * LayoutButtonBinding, so callers reach those inner views through buttonView. Both inflate
 * overloads end in bind.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class DialogNewQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding rather than a View; its root is the view found under R.id.button_view.
   */
  @NonNull
  public final LayoutButtonBinding buttonView;

  @NonNull
  public final AppCompatEditText edtQuestion;

  private DialogNewQuestionBinding(@NonNull CardView rootView,
      @NonNull LayoutButtonBinding buttonView, @NonNull AppCompatEditText edtQuestion) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.edtQuestion = edtQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.button_view;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }
      // Built as soon as the included view is found and before edtQuestion is looked up; whatever
      // LayoutButtonBinding.bind throws propagates out of this method unchanged.
      LayoutButtonBinding binding_buttonView = LayoutButtonBinding.bind(buttonView);

      // id is reassigned only after the nested bind, so a missing edtQuestion is reported under
      // its own id and not button_view.
      id = R.id.edtQuestion;
      AppCompatEditText edtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (edtQuestion == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a CardView for this cast.
      return new DialogNewQuestionBinding((CardView) rootView, binding_buttonView, edtQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
