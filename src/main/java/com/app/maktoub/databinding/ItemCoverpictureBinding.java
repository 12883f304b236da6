/*
 * Holds typed references to the views of the item_coverpicture layout. inflate builds the tree and
 * passes it to bind, which finds five required children by id and constructs the binding, or
 * throws naming the first id it cannot find.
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

public final class ItemCoverpictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  /**
   * This is the same object as the root returned by getRoot; bind sets it from the root rather
   * than by lookup.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgCoverPhoto;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final TextView txt;

  private ItemCoverpictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull ConstraintLayout cl,
      @NonNull AppCompatImageView imgCancel, @NonNull AppCompatImageView imgCoverPhoto,
      @NonNull AppCompatImageView imgPhoto, @NonNull TextView txt) {
    this.rootView = rootView;
    this.card = card;
    this.cl = cl;
    this.imgCancel = imgCancel;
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
  public static ItemCoverpictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverpictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params while keeping the layout's
    // own root as the result.
    View root = inflater.inflate(R.layout.item_coverpicture, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverpictureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // cl is taken from the root itself by cast instead of a child lookup, so no id check happens
      // for it, and a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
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

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as cl.
      return new ItemCoverpictureBinding((ConstraintLayout) rootView, card, cl, imgCancel,
          imgCoverPhoto, imgPhoto, txt);
    }
    // For example, a layout without txt arrives here with id set to R.id.txt after the four
    // earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
