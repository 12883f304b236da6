/*
 * Binds the change-profile-picture layout: an image view, a nested binding for an included submit
 * layout, a RecyclerView, and a header text view. The inflate overloads inflate without attaching,
 * attach only on request, and hand the root to bind. bind finds each id in order, throws naming
 * the first absent one, and builds the nested binding as soon as its include is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ActivityChangeProfilePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Holds a binding rather than a view, so the views inside the included layout are reached
   * through its fields.
   */
  @NonNull
  public final LayoutButtonBinding incSubmit;

  @NonNull
  public final RecyclerView recylerView1;

  @NonNull
  public final AppCompatTextView txtHeader;

  /**
   * Private; bind reaches it only after all four lookups have succeeded.
   */
  private ActivityChangeProfilePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull LayoutButtonBinding incSubmit,
      @NonNull RecyclerView recylerView1, @NonNull AppCompatTextView txtHeader) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.incSubmit = incSubmit;
    this.recylerView1 = recylerView1;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens by hand below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeProfilePictureBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Checks imgBack, inc_submit, recylerView1 and txtHeader in that order; a break leaves id on
    // the one that failed.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.inc_submit;
      View incSubmit = ViewBindings.findChildViewById(rootView, id);
      if (incSubmit == null) {
        break missingId;
      }
      // Built before recylerView1 and txtHeader are checked; if either is absent, this nested
      // binding is thrown away with the exception.
      LayoutButtonBinding binding_incSubmit = LayoutButtonBinding.bind(incSubmit);

      id = R.id.recylerView1;
      RecyclerView recylerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recylerView1 == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityChangeProfilePictureBinding((ConstraintLayout) rootView, imgBack,
          binding_incSubmit, recylerView1, txtHeader);
    }
    // If recylerView1 is absent, id still equals R.id.recylerView1, and its full resource name
    // closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
