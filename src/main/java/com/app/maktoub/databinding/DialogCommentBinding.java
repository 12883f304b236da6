/*
 * Binds a layout rooted at a LinearLayout and exposes three LinearLayout children and a divider
 * view, each found by id. inflate creates the view tree and hands it to bind, which collects the
 * children in a fixed order. bind throws NullPointerException naming the first id it cannot find.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final LinearLayout btnDeleteComment;

  @NonNull
  public final LinearLayout btnReportComment;

  @NonNull
  public final View divider;

  private DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnClose,
      @NonNull LinearLayout btnDeleteComment, @NonNull LinearLayout btnReportComment,
      @NonNull View divider) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDeleteComment = btnDeleteComment;
    this.btnReportComment = btnReportComment;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from the root view; apart from its final
    // fields, the binding holds no state.
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand still gives the root the parent's
    // layout parameters; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This slot is looked up by its R.id constant, so re-numbering the view in the layout
      // updates it.
      id = R.id.btn_close;
      // findChildViewById returns null instead of throwing when the id is absent, and that null is
      // what routes control to the error path below.
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDeleteComment;
      LinearLayout btnDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteComment == null) {
        break missingId;
      }

      id = R.id.btnReportComment;
      LinearLayout btnReportComment = ViewBindings.findChildViewById(rootView, id);
      if (btnReportComment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed; the root is cast to LinearLayout,
      // so a root of another type throws ClassCastException.
      return new DialogCommentBinding((LinearLayout) rootView, btnClose, btnDeleteComment,
          btnReportComment, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
