/*
 * Binds the activity_match layout, whose one required child is an included layout wrapped in an
 * ItemCongratulationsBinding. Both inflate overloads create the root and defer to bind, which
 * resolves that child or throws a NullPointerException naming its id.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ActivityMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the included layout's views through its nested binding rather than as a plain View.
   */
  @NonNull
  public final ItemCongratulationsBinding layoutMatch;

  private ActivityMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCongratulationsBinding layoutMatch) {
    this.rootView = rootView;
    this.layoutMatch = layoutMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, the root is added to parent by hand only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the label's only exit is a missing layoutMatch, whose id is then named
    // in the exception below.
    missingId: {
      id = R.id.layoutMatch;
      View layoutMatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatch == null) {
        break missingId;
      }
      ItemCongratulationsBinding binding_layoutMatch = ItemCongratulationsBinding.bind(layoutMatch);

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityMatchBinding((ConstraintLayout) rootView, binding_layoutMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
