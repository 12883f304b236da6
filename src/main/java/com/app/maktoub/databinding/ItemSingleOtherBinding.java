/*
 * Holds the views of one item_single_other chat row under a ConstraintLayout root: a question
 * text, an uploaded image, two nested ConstraintLayouts, a timer, an option RecyclerView and the
 * message text. inflate produces the root view and delegates to bind. bind resolves all seven
 * children by id, in the order of the fields, before the constructor stores them. Nothing is
 * cached beyond these final references, so each bind call yields a new holder over the same views.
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

public final class ItemSingleOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView edtQuestion;

  @NonNull
  public final AppCompatImageView imgUploaded;

  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final TextView messageTimer;

  @NonNull
  public final ConstraintLayout questionType;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private ItemSingleOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView edtQuestion, @NonNull AppCompatImageView imgUploaded,
      @NonNull ConstraintLayout llLayout, @NonNull TextView messageTimer,
      @NonNull ConstraintLayout questionType, @NonNull RecyclerView rvOption,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.edtQuestion = edtQuestion;
    this.imgUploaded = imgUploaded;
    this.llLayout = llLayout;
    this.messageTimer = messageTimer;
    this.questionType = questionType;
    this.rvOption = rvOption;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, for callers that add the root themselves,
    // such as a list adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding happens on the next lines, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id always holds
    // the id of the view last tried, so for example if imgUploaded and rvOption are both missing,
    // the error names imgUploaded, because it is tried second and rvOption sixth.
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
      // llLayout and questionType are ConstraintLayouts found under the root, not the root itself,
      // so they must carry these ids inside the layout.
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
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

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new ItemSingleOtherBinding((ConstraintLayout) rootView, edtQuestion, imgUploaded,
          llLayout, messageTimer, questionType, rvOption, txtMessage);
    }
    // The thrown message carries the full resource name, for example ending in id/messageTimer,
    // which makes a stale layout easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
