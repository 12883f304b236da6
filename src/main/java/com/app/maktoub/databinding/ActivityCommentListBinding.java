/*
 * Binds the views of the comment list layout to typed fields so callers avoid repeated lookups.
 * Callers either use inflate, which builds the layout and then hands its root to bind, or call
 * bind directly on a root that is already inflated. bind looks up each required child by id in a
 * fixed order, wraps the included error view in its own binding, and passes everything to the
 * private constructor. The first absent view aborts the whole bind with an exception. Every field
 * is final, so a binding stays tied to one view tree.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public final class ActivityCommentListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets this field and the public rootView field from the same root
   * object, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final EmojiconEditText edtComment;

  /**
   * Binding for an included layout rather than a plain view; its own children are resolved when
   * bind calls its bind method.
   */
  @NonNull
  public final ViewHolderNoInternetBinding errorView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final AppCompatImageView imgSmiley;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final View viewText;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null there.
   */
  private ActivityCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull EmojiconEditText edtComment,
      @NonNull ViewHolderNoInternetBinding errorView, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgSend, @NonNull AppCompatImageView imgSmiley,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootView2,
      @NonNull RecyclerView rvComments, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView txtHeader, @NonNull View viewText) {
    this.rootView_ = rootView;
    this.clView = clView;
    this.edtComment = edtComment;
    this.errorView = errorView;
    this.imgBack = imgBack;
    this.imgSend = imgSend;
    this.imgSmiley = imgSmiley;
    this.progressBar = progressBar;
    this.rootView = rootView2;
    this.rvComments = rvComments;
    this.toolbar = toolbar;
    this.txtHeader = txtHeader;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attaching is done by hand
    // afterwards; when attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EmojiconEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, its bind throws first and the later
      // lookups here are never reached.
      ViewHolderNoInternetBinding binding_errorView = ViewHolderNoInternetBinding.bind(errorView);

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgSend;
      AppCompatImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.imgSmiley;
      AppCompatImageView imgSmiley = ViewBindings.findChildViewById(rootView, id);
      if (imgSmiley == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, so a root of another type ends in a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.viewText;
      View viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // The same root goes in twice, once as the private root and once as rootView2.
      return new ActivityCommentListBinding((ConstraintLayout) rootView, clView, edtComment,
          binding_errorView, imgBack, imgSend, imgSmiley, progressBar, rootView2, rvComments,
          toolbar, txtHeader, viewText);
    }
    // Reached only by a break, so id still holds the failed lookup: if imgSend were absent, id
    // equals R.id.imgSend and the message ends with its full resource name, in the form
    // package:id/imgSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
