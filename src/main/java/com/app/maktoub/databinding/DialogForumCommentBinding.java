/*
 * Wraps the views of the dialog_forum_comment layout, whose root is a CardView, in six typed final
 * fields: a TextView, two AppCompatTextViews, an AppCompatEditText and two plain Views. Both
 * inflate overloads end in bind, which resolves every id under the root in a fixed order. bind
 * then builds the instance through the private constructor or throws a NullPointerException naming
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class DialogForumCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView; bind casts the passed root to that type, so the
   * layout's root must stay a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnNO;

  @NonNull
  public final AppCompatTextView btnSend;

  /**
   * The only editable view here; this class reads and writes no view state, it only holds the
   * reference.
   */
  @NonNull
  public final AppCompatEditText edtMessage;

  @NonNull
  public final AppCompatTextView txtDeleteSure;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  private DialogForumCommentBinding(@NonNull CardView rootView, @NonNull TextView btnNO,
      @NonNull AppCompatTextView btnSend, @NonNull AppCompatEditText edtMessage,
      @NonNull AppCompatTextView txtDeleteSure, @NonNull View viewLine1, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.btnNO = btnNO;
    this.btnSend = btnSend;
    this.edtMessage = edtMessage;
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
  public static DialogForumCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForumCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own CardView root, which bind then
    // casts; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_forum_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six views in field order, and the first null jumps out of the labeled block, so
   * views after it are not looked up at all.
   */
  @NonNull
  public static DialogForumCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.btnNO;
      TextView btnNO = ViewBindings.findChildViewById(rootView, id);
      if (btnNO == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      AppCompatEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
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

      // Reached only when all six lookups succeeded; a non-CardView root makes this cast throw
      // ClassCastException.
      return new DialogForumCommentBinding((CardView) rootView, btnNO, btnSend, edtMessage,
          txtDeleteSure, viewLine1, viewLine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
