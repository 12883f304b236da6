/*
 * Holds the views of one item_single_you chat row: a ConstraintLayout root with a question text,
 * an uploaded image, two nested ConstraintLayouts, the message text, a timer and an option
 * RecyclerView. It mirrors the other single-message row but binds messageTextView where that row
 * has txtMessage. inflate builds the root and passes it to bind, which fills every field or throws
 * naming the first missing view.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ItemSingleYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView edtQuestion;

  @NonNull
  public final AppCompatImageView imgUploaded;

  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView messageTimer;

  @NonNull
  public final ConstraintLayout questionType;

  @NonNull
  public final RecyclerView rvOption;

  /**
   * Reached only through bind, after all seven children have been found, so the NonNull markings
   * on the fields hold.
   */
  private ItemSingleYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView edtQuestion, @NonNull AppCompatImageView imgUploaded,
      @NonNull ConstraintLayout llLayout, @NonNull TextView messageTextView,
      @NonNull TextView messageTimer, @NonNull ConstraintLayout questionType,
      @NonNull RecyclerView rvOption) {
    this.rootView = rootView;
    this.edtQuestion = edtQuestion;
    this.imgUploaded = imgUploaded;
    this.llLayout = llLayout;
    this.messageTextView = messageTextView;
    this.messageTimer = messageTimer;
    this.questionType = questionType;
    this.rvOption = rvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params. The explicit
    // addView then attaches only on request, and dereferences parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_single_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleYouBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the fixed order edtQuestion, imgUploaded, llLayout, messageTextView,
    // messageTimer, questionType, rvOption. For example, a layout lacking both messageTextView and
    // rvOption throws for messageTextView, since it is checked fourth.
    missingId: {
      id = R.id.edtQuestion;
      AppCompatTextView edtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (edtQuestion == null) {
        break missingId;
      }

      id = R.id.imgUploaded;
      AppCompatImageView imgUploaded = ViewBindings.findChildViewById(rootView, id);
      if (imgUploaded == null) {
        break missingId;
      }

      id = R.id.llLayout;
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      // This id differs from the txtMessage id used by the other single-message row, so the two
      // layouts cannot share a binding class.
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.messageTimer;
      TextView messageTimer = ViewBindings.findChildViewById(rootView, id);
      if (messageTimer == null) {
        break missingId;
      }

      id = R.id.questionType;
      ConstraintLayout questionType = ViewBindings.findChildViewById(rootView, id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.rvOption;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      // All lookups succeeded. The root is cast to ConstraintLayout, and a root of another type
      // throws ClassCastException here rather than in the lookup loop.
      return new ItemSingleYouBinding((ConstraintLayout) rootView, edtQuestion, imgUploaded,
          llLayout, messageTextView, messageTimer, questionType, rvOption);
    }
    // id still holds the failed lookup's id when the block is left, so the resource name resolved
    // here is the one that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
