/*
 * Holds the six views of the dialog_report_and_delete layout as typed, non-null fields. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up each id in turn
 * and creates the object only if all are present; otherwise it throws, naming the first id it
 * failed to find.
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

public final class DialogReportAndDeleteBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot; it is the view under which every field was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowDelete;

  @NonNull
  public final AppCompatImageView arrowReport;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtReport;

  @NonNull
  public final View viewText;

  private DialogReportAndDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowDelete, @NonNull AppCompatImageView arrowReport,
      @NonNull ConstraintLayout clView, @NonNull AppCompatTextView txtDelete,
      @NonNull AppCompatTextView txtReport, @NonNull View viewText) {
    this.rootView = rootView;
    this.arrowDelete = arrowDelete;
    this.arrowReport = arrowReport;
    this.clView = clView;
    this.txtDelete = txtDelete;
    this.txtReport = txtReport;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportAndDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportAndDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to size the root's layout params. Attaching is done separately, so the
    // returned root is the layout's own root and not parent.
    View root = inflater.inflate(R.layout.dialog_report_and_delete, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportAndDeleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves this block with id set to the lookup that failed; falling through to the
    // return means all six were found.
    missingId: {
      id = R.id.arrowDelete;
      AppCompatImageView arrowDelete = ViewBindings.findChildViewById(rootView, id);
      if (arrowDelete == null) {
        break missingId;
      }

      id = R.id.arrowReport;
      AppCompatImageView arrowReport = ViewBindings.findChildViewById(rootView, id);
      if (arrowReport == null) {
        break missingId;
      }

      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtReport;
      AppCompatTextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      id = R.id.viewText;
      View viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new DialogReportAndDeleteBinding((ConstraintLayout) rootView, arrowDelete, arrowReport,
          clView, txtDelete, txtReport, viewText);
    }
    // Example: if txtDelete is absent, the checks for arrowDelete, arrowReport and clView pass, id
    // stays at R.id.txtDelete, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
