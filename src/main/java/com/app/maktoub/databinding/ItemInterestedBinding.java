/*
 * Binds the item_interested layout to typed fields for a check box, a text view and a line view,
 * plus checkWhole, which is the root itself. inflate creates the root and passes it to bind. bind
 * looks up the three children in order and throws naming the first one it cannot find; otherwise
 * it builds a binding whose fields never change.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ItemInterestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkCircle;

  /**
   * Holds the very object that getRoot returns, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout checkWhole;

  @NonNull
  public final AppCompatTextView txtSkill;

  @NonNull
  public final View viewLine;

  private ItemInterestedBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkCircle,
      @NonNull ConstraintLayout checkWhole, @NonNull AppCompatTextView txtSkill,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.checkCircle = checkCircle;
    this.checkWhole = checkWhole;
    this.txtSkill = txtSkill;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, and the root is added to it only
   * when attachToParent is true.
   */
  @NonNull
  public static ItemInterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.checkCircle;
      CheckBox checkCircle = ViewBindings.findChildViewById(rootView, id);
      if (checkCircle == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a lookup, because the child search looks only below
      // the root and would never find it. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining child checks run.
      ConstraintLayout checkWhole = (ConstraintLayout) rootView;

      id = R.id.txtSkill;
      AppCompatTextView txtSkill = ViewBindings.findChildViewById(rootView, id);
      if (txtSkill == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemInterestedBinding((ConstraintLayout) rootView, checkCircle, checkWhole,
          txtSkill, viewLine);
    }
    // The cast step sets no id, so the message can name only checkCircle, txtSkill or viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
