/*
 * Wraps the views of the dialog_report_and_block layout so callers reach them as typed, non-null
 * fields instead of looking them up again. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind resolves ten child ids in a fixed order and only then
 * calls the private constructor, so a binding exists only when every listed view was found. The
 * root must be a ConstraintLayout, and all fields are final, so a binding stays tied to the one
 * view tree it was built from.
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

public final class DialogReportAndBlockBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same root that bind searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arroUnMatch;

  @NonNull
  public final AppCompatImageView arrowBlock;

  @NonNull
  public final AppCompatImageView arrowClear;

  @NonNull
  public final AppCompatImageView arrowReport;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final AppCompatTextView txtBlockUser;

  @NonNull
  public final AppCompatTextView txtClearConver;

  @NonNull
  public final AppCompatTextView txtReportUser;

  @NonNull
  public final AppCompatTextView txtUnMatch;

  @NonNull
  public final View viewText;

  /**
   * Private, so bind is the only way to get an instance; it just stores views that bind has
   * already checked and does no lookups of its own.
   */
  private DialogReportAndBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arroUnMatch, @NonNull AppCompatImageView arrowBlock,
      @NonNull AppCompatImageView arrowClear, @NonNull AppCompatImageView arrowReport,
      @NonNull ConstraintLayout clView, @NonNull AppCompatTextView txtBlockUser,
      @NonNull AppCompatTextView txtClearConver, @NonNull AppCompatTextView txtReportUser,
      @NonNull AppCompatTextView txtUnMatch, @NonNull View viewText) {
    this.rootView = rootView;
    this.arroUnMatch = arroUnMatch;
    this.arrowBlock = arrowBlock;
    this.arrowClear = arrowClear;
    this.arrowReport = arrowReport;
    this.clView = clView;
    this.txtBlockUser = txtBlockUser;
    this.txtClearConver = txtClearConver;
    this.txtReportUser = txtReportUser;
    this.txtUnMatch = txtUnMatch;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportAndBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and its layout_ attributes get no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportAndBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. parent is still used to
    // build the root's layout params. The add happens below by hand, so inflate returns root and
    // not parent, and bind gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_report_and_block, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportAndBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // The lines after the block turn that id into the error message.
    missingId: {
      id = R.id.arroUnMatch;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // typed local relies on the layout declaring a view of that type.
      AppCompatImageView arroUnMatch = ViewBindings.findChildViewById(rootView, id);
      if (arroUnMatch == null) {
        break missingId;
      }

      id = R.id.arrowBlock;
      AppCompatImageView arrowBlock = ViewBindings.findChildViewById(rootView, id);
      if (arrowBlock == null) {
        break missingId;
      }

      id = R.id.arrowClear;
      AppCompatImageView arrowClear = ViewBindings.findChildViewById(rootView, id);
      if (arrowClear == null) {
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

      id = R.id.txtBlockUser;
      AppCompatTextView txtBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockUser == null) {
        break missingId;
      }

      id = R.id.txtClearConver;
      AppCompatTextView txtClearConver = ViewBindings.findChildViewById(rootView, id);
      if (txtClearConver == null) {
        break missingId;
      }

      id = R.id.txtReportUser;
      AppCompatTextView txtReportUser = ViewBindings.findChildViewById(rootView, id);
      if (txtReportUser == null) {
        break missingId;
      }

      id = R.id.txtUnMatch;
      AppCompatTextView txtUnMatch = ViewBindings.findChildViewById(rootView, id);
      if (txtUnMatch == null) {
        break missingId;
      }

      id = R.id.viewText;
      View viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // The cast means bind throws ClassCastException if it is handed a root that is not a
      // ConstraintLayout.
      return new DialogReportAndBlockBinding((ConstraintLayout) rootView, arroUnMatch, arrowBlock,
          arrowClear, arrowReport, clView, txtBlockUser, txtClearConver, txtReportUser, txtUnMatch,
          viewText);
    }
    // Only reached through a break. If arrowClear is missing, for example, arroUnMatch and
    // arrowBlock have passed, the later ids are never tried, and the message ends with a name of
    // the form package:id/arrowClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
