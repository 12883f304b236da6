/*
 * Binds the item_interestedin layout, whose only looked-up child is txtSkill, to a typed
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, which throws if
 * txtSkill is missing and otherwise wraps the root and the text view in a binding.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ItemInterestedinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtSkill;

  private ItemInterestedinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtSkill) {
    this.rootView = rootView;
    this.txtSkill = txtSkill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestedinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. The parent only provides layout parameters, and
   * the root is added to it only when attachToParent is true.
   */
  @NonNull
  public static ItemInterestedinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interestedin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestedinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With a single lookup, R.id.txtSkill is the only id that can reach the failure path.
    missingId: {
      id = R.id.txtSkill;
      AppCompatTextView txtSkill = ViewBindings.findChildViewById(rootView, id);
      if (txtSkill == null) {
        break missingId;
      }

      // The root is cast only after txtSkill is found, so a root of another type that has that
      // child fails with ClassCastException.
      return new ItemInterestedinBinding((ConstraintLayout) rootView, txtSkill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
