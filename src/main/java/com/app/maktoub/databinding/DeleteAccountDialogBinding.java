/*
 * Inflates or binds a dialog layout rooted at a CardView and exposes seven of its child views as
 * final fields. Both inflate paths end in bind, which looks up each child by id in a fixed order
 * and fails on the first one not found. A returned binding therefore has every field non-null.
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

public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final TextView btnNO;

  @NonNull
  public final AppCompatEditText edtMessage;

  @NonNull
  public final ConstraintLayout rbDelete;

  @NonNull
  public final AppCompatTextView txtDeleteSure;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  private DeleteAccountDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnDelete, @NonNull TextView btnNO,
      @NonNull AppCompatEditText edtMessage, @NonNull ConstraintLayout rbDelete,
      @NonNull AppCompatTextView txtDeleteSure, @NonNull View viewLine1, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnNO = btnNO;
    this.edtMessage = edtMessage;
    this.rbDelete = rbDelete;
    this.txtDeleteSure = txtDeleteSure;
    this.viewLine1 = viewLine1;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree without a parent and does not attach it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout parameters without attaching the view;
    // attaching happens below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id on the
    // first missing view; for example, if btnDelete is found but btnNO is not, the exception names
    // btnNO and the views after it are never searched.
    missingId: {
      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnNO;
      TextView btnNO = ViewBindings.findChildViewById(rootView, id);
      if (btnNO == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      AppCompatEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.rbDelete;
      ConstraintLayout rbDelete = ViewBindings.findChildViewById(rootView, id);
      if (rbDelete == null) {
        break missingId;
      }

      id = R.id.txtDeleteSure;
      AppCompatTextView txtDeleteSure = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteSure == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; a root of another type throws
      // ClassCastException here.
      return new DeleteAccountDialogBinding((CardView) rootView, btnDelete, btnNO, edtMessage,
          rbDelete, txtDeleteSure, viewLine1, viewLine3);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
