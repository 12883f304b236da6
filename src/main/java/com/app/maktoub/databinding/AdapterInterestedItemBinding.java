/*
 * Binds the adapter_interested_item layout, a CardView root holding three image views and two text
 * views, to typed fields for a list row. The inflate overloads create the row and pass it to bind,
 * which looks up the five children in a fixed order. If any child is missing, bind throws before
 * an instance exists. The resulting object holds only the references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

/**
 * Instances come only from bind, and every field is fixed at construction.
 */
public final class AdapterInterestedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iVPhoto;

  @NonNull
  public final AppCompatImageView imgInterested;

  @NonNull
  public final AppCompatImageView imgProfileVerified;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView txt;

  private AdapterInterestedItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView iVPhoto, @NonNull AppCompatImageView imgInterested,
      @NonNull AppCompatImageView imgProfileVerified, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView txt) {
    this.rootView = rootView;
    this.iVPhoto = iVPhoto;
    this.imgInterested = imgInterested;
    this.imgProfileVerified = imgProfileVerified;
    this.tvAddress = tvAddress;
    this.txt = txt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInterestedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInterestedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only provides layout params. The row is added by
    // addView only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_interested_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInterestedItemBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one ends in the exception below.
    int id;
    // After a break, id still holds the ID of the failed lookup, so the exception names exactly
    // that child.
    missingId: {
      id = R.id.iVPhoto;
      AppCompatImageView iVPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iVPhoto == null) {
        break missingId;
      }

      id = R.id.imgInterested;
      AppCompatImageView imgInterested = ViewBindings.findChildViewById(rootView, id);
      if (imgInterested == null) {
        break missingId;
      }

      id = R.id.imgProfileVerified;
      AppCompatImageView imgProfileVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileVerified == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.txt;
      AppCompatTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView and throws ClassCastException otherwise.
      // Children are looked up only below the root, so the root is never one of the five fields.
      return new AdapterInterestedItemBinding((CardView) rootView, iVPhoto, imgInterested,
          imgProfileVerified, tvAddress, txt);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so
    // the error shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
