/*
 * Binds the adapter_question_list_item layout to typed fields for a question page: the question
 * text, a list of options, a container and back, next, shuffle and submit controls. Every inflate
 * path ends in bind, which looks up the seven children in order and throws, naming the first
 * missing child. The binding only stores references and sets up no listeners, adapter or layout
 * manager.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

/**
 * The private constructor means every instance comes from bind with all seven children already
 * found.
 */
public final class AdapterQuestionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The navigation controls btnBack, btnNext and btnShuffle are AppCompatTextViews, while
   * btnSubmit is a plain TextView. The layout's view types must match each declared field type.
   */
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatTextView btnShuffle;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final AppCompatTextView edtQuestion;

  @NonNull
  public final ConstraintLayout questionlayout;

  /**
   * The RecyclerView is only referenced here. No adapter or layout manager is set on it by this
   * binding.
   */
  @NonNull
  public final RecyclerView rvOption;

  private AdapterQuestionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull AppCompatTextView btnNext,
      @NonNull AppCompatTextView btnShuffle, @NonNull TextView btnSubmit,
      @NonNull AppCompatTextView edtQuestion, @NonNull ConstraintLayout questionlayout,
      @NonNull RecyclerView rvOption) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnShuffle = btnShuffle;
    this.btnSubmit = btnSubmit;
    this.edtQuestion = edtQuestion;
    this.questionlayout = questionlayout;
    this.rvOption = rvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, since attachToRoot is false. The view is attached
    // by addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuestionListItemBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one ends in the exception below.
    int id;
    // If a lookup returns null, control jumps past the return with id still set to that child's
    // ID. For example, a missing rvOption is reported only after the six earlier lookups succeed.
    missingId: {
      id = R.id.btnBack;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnShuffle;
      AppCompatTextView btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtQuestion;
      AppCompatTextView edtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (edtQuestion == null) {
        break missingId;
      }

      id = R.id.questionlayout;
      ConstraintLayout questionlayout = ViewBindings.findChildViewById(rootView, id);
      if (questionlayout == null) {
        break missingId;
      }

      id = R.id.rvOption;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new AdapterQuestionListItemBinding((ConstraintLayout) rootView, btnBack, btnNext,
          btnShuffle, btnSubmit, edtQuestion, questionlayout, rvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
