/*
 * Binds the item_people_intrested layout to an image view, a CircleImageView and a text view under
 * a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind finds the three
 * children in a fixed order and throws naming the first missing one; otherwise it returns a
 * binding with final fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPeopleIntrestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgInterested;

  /**
   * Typed as the library's CircleImageView. The generic lookup casts to this type when assigning,
   * so a layout that declares any other class here throws ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView imgUserProfile;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemPeopleIntrestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgInterested, @NonNull CircleImageView imgUserProfile,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imgInterested = imgInterested;
    this.imgUserProfile = imgUserProfile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeopleIntrestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeopleIntrestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to parent happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_people_intrested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleIntrestedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is imgInterested, imgUserProfile, tvName. A missing imgInterested stops the search
    // at once, so the message names it even if the other two are missing as well.
    missingId: {
      id = R.id.imgInterested;
      AppCompatImageView imgInterested = ViewBindings.findChildViewById(rootView, id);
      if (imgInterested == null) {
        break missingId;
      }

      id = R.id.imgUserProfile;
      CircleImageView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children are found.
      return new ItemPeopleIntrestedBinding((ConstraintLayout) rootView, imgInterested,
          imgUserProfile, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
