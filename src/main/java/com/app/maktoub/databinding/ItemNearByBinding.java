/*
 * Binds the item_near_by layout to typed references for a card, two image views and two text views
 * under a ConstraintLayout root. inflate creates the views and calls bind, which searches for the
 * five children in a fixed order. bind either throws on the first missing child or returns a
 * binding with final fields. Each field name, including tvAdreess and txt, matches the id it is
 * looked up by, so renaming an id in the layout needs the same rename here.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ItemNearByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView imgCoverPhoto;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final AppCompatTextView tvAdreess;

  @NonNull
  public final AppCompatTextView txt;

  private ItemNearByBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView imgCoverPhoto, @NonNull AppCompatImageView imgPhoto,
      @NonNull AppCompatTextView tvAdreess, @NonNull AppCompatTextView txt) {
    this.rootView = rootView;
    this.card = card;
    this.imgCoverPhoto = imgCoverPhoto;
    this.imgPhoto = imgPhoto;
    this.tvAdreess = tvAdreess;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether parent.addView is called. Inflation always gets false, so
   * the parent shapes the layout parameters without being attached during inflation.
   */
  @NonNull
  public static ItemNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearByBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run card, imgCoverPhoto, imgPhoto, tvAdreess, txt. If the first three exist but
    // tvAdreess does not, id is R.id.tvAdreess when the block is left, and txt is never searched.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.imgCoverPhoto;
      AppCompatImageView imgCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverPhoto == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tvAdreess;
      AppCompatTextView tvAdreess = ViewBindings.findChildViewById(rootView, id);
      if (tvAdreess == null) {
        break missingId;
      }

      id = R.id.txt;
      AppCompatTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is cast to ConstraintLayout here, so
      // a root of another type fails with ClassCastException at this point.
      return new ItemNearByBinding((ConstraintLayout) rootView, card, imgCoverPhoto, imgPhoto,
          tvAdreess, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
