/*
 * Wraps the dialog_question_list layout, a ConstraintLayout root holding a TextView and a
 * CardStackView from the cardstackview library. Both inflate overloads end in bind, which resolves
 * the two ids in order. bind then returns an instance or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class DialogQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Typed as CardStackView, so callers use that library's API on it directly; nothing here sets an
   * adapter or layout manager.
   */
  @NonNull
  public final CardStackView rvQuestion;

  private DialogQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull CardStackView rvQuestion) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvQuestion = rvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the ConstraintLayout root that bind casts; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // If btnSubmit is missing, rvQuestion is never looked up, and the error names R.id.btnSubmit.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rvQuestion;
      CardStackView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      // Reached only when both views were found; a root of another type makes this cast throw
      // ClassCastException.
      return new DialogQuestionListBinding((ConstraintLayout) rootView, btnSubmit, rvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
