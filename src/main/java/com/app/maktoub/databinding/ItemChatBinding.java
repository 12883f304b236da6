/*
 * Binds the views of the item_chat layout, rooted in a ConstraintLayout, to typed final fields.
 * inflate creates the tree and passes it to bind, which finds eight required children by id. bind
 * then builds the instance through the private constructor, or throws NullPointerException naming
 * the first id it cannot find. The ivPhoto field has the CircleImageView type, so the layout must
 * declare that view class under that id.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatDialog;

  @NonNull
  public final CardView cvView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView incContinue;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ConstraintLayout profile;

  @NonNull
  public final TextView textViewNAme;

  @NonNull
  public final AppCompatImageView tickMark;

  private ItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatDialog,
      @NonNull CardView cvView, @NonNull TextView date, @NonNull TextView incContinue,
      @NonNull CircleImageView ivPhoto, @NonNull ConstraintLayout profile,
      @NonNull TextView textViewNAme, @NonNull AppCompatImageView tickMark) {
    this.rootView = rootView;
    this.chatDialog = chatDialog;
    this.cvView = cvView;
    this.date = date;
    this.incContinue = incContinue;
    this.ivPhoto = ivPhoto;
    this.profile = profile;
    this.textViewNAme = textViewNAme;
    this.tickMark = tickMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done below, so the returned root is always the
    // item's own ConstraintLayout.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.chatDialog;
      TextView chatDialog = ViewBindings.findChildViewById(rootView, id);
      if (chatDialog == null) {
        break missingId;
      }

      id = R.id.cvView;
      CardView cvView = ViewBindings.findChildViewById(rootView, id);
      if (cvView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.incContinue;
      TextView incContinue = ViewBindings.findChildViewById(rootView, id);
      if (incContinue == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      // The generic lookup is assigned to a CircleImageView, so a view of another class under
      // ivPhoto throws ClassCastException here rather than a missing-id error.
      CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.profile;
      ConstraintLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.textViewNAme;
      TextView textViewNAme = ViewBindings.findChildViewById(rootView, id);
      if (textViewNAme == null) {
        break missingId;
      }

      id = R.id.tickMark;
      AppCompatImageView tickMark = ViewBindings.findChildViewById(rootView, id);
      if (tickMark == null) {
        break missingId;
      }

      // This is reached with all eight children found; the root cast requires a ConstraintLayout.
      return new ItemChatBinding((ConstraintLayout) rootView, chatDialog, cvView, date, incContinue,
          ivPhoto, profile, textViewNAme, tickMark);
    }
    // id is whatever was last assigned before the break: for example, R.id.date when chatDialog
    // and cvView were found but date was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
