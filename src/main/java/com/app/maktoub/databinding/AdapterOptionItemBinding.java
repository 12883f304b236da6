/*
 * Binds the adapter_option_item layout, one answer option row, to typed fields: a container, the
 * option's text view and a label. inflate creates the view tree and hands it to bind, which looks
 * up the three children in order and either returns a complete instance or throws with the missing
 * ID. The object keeps only these references.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class AdapterOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child container, separate from the root ConstraintLayout, and is looked up by its
   * own ID.
   */
  @NonNull
  public final ConstraintLayout cvOptionA;

  /**
   * The field is typed AppCompatTextView, so the layout must declare a view of that type under
   * edtOptionA.
   */
  @NonNull
  public final AppCompatTextView edtOptionA;

  @NonNull
  public final TextView tvOption;

  private AdapterOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvOptionA, @NonNull AppCompatTextView edtOptionA,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.cvOptionA = cvOptionA;
    this.edtOptionA = edtOptionA;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent's layout params still apply, and addView
    // runs only when attachToParent is true. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.adapter_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOptionItemBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one ends in the exception below.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still identifies
    // the child that was not found.
    missingId: {
      id = R.id.cvOptionA;
      ConstraintLayout cvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionA == null) {
        break missingId;
      }

      id = R.id.edtOptionA;
      AppCompatTextView edtOptionA = ViewBindings.findChildViewById(rootView, id);
      if (edtOptionA == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterOptionItemBinding((ConstraintLayout) rootView, cvOptionA, edtOptionA,
          tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
