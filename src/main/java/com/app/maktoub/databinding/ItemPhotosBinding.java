/*
 * Binds the item_photos layout to typed views: a ConstraintLayout child named card, the root
 * itself exposed again as cl, two image views and a text view. bind finds card first, takes the
 * root as cl, then looks up the rest in order. It throws with the first missing id or returns a
 * binding with final fields.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ItemPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  /**
   * Holds the same object as the private root, so cl and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView imgCoverPhoto;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final TextView txt;

  private ItemPhotosBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull ConstraintLayout cl, @NonNull AppCompatImageView imgCoverPhoto,
      @NonNull AppCompatImageView imgPhoto, @NonNull TextView txt) {
    this.rootView = rootView;
    this.card = card;
    this.cl = cl;
    this.imgCoverPhoto = imgCoverPhoto;
    this.imgPhoto = imgPhoto;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // cl is the root cast, not looked up, because the child search never matches the root. The
      // cast runs after card is found and before the image lookups, so a wrong root type that has
      // card throws ClassCastException here.
      ConstraintLayout cl = (ConstraintLayout) rootView;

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

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ItemPhotosBinding((ConstraintLayout) rootView, card, cl, imgCoverPhoto, imgPhoto,
          txt);
    }
    // The cast step assigns no id, so the message names card, imgCoverPhoto, imgPhoto or txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
