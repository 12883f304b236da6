/*
 * Holds one inflated item_slide card: a CardView root with a ConstraintLayout frame, three inner
 * CardViews, a picture, a verified badge, left and right swipe indicator images, and location and
 * title texts. inflate creates the root and bind fills all ten child fields, throwing on the first
 * id it cannot find. Callers reach the views through the public fields and the root through
 * getRoot.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

/**
 * getRoot returns a CardView, so callers can set card properties on the root without casting.
 */
public final class ItemSlideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clFrame;

  /**
   * Typed as CardView even though its name matches the ConstraintLayout-style frame names; bind
   * finds it as a CardView.
   */
  @NonNull
  public final CardView clImage;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final CardView cvOnline;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final AppCompatImageView imgProfileVerified;

  @NonNull
  public final AppCompatImageView itemSwipeLeftIndicator;

  @NonNull
  public final AppCompatImageView itemSwipeRightIndicator;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in the same order as the bind lookups, so adding a view means updating the
   * fields, this constructor and bind together.
   */
  private ItemSlideBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clFrame,
      @NonNull CardView clImage, @NonNull CardView cvImage, @NonNull CardView cvOnline,
      @NonNull ImageView imgPicture, @NonNull AppCompatImageView imgProfileVerified,
      @NonNull AppCompatImageView itemSwipeLeftIndicator,
      @NonNull AppCompatImageView itemSwipeRightIndicator, @NonNull TextView tvLocation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clFrame = clFrame;
    this.clImage = clImage;
    this.cvImage = cvImage;
    this.cvOnline = cvOnline;
    this.imgPicture = imgPicture;
    this.imgProfileVerified = imgProfileVerified;
    this.itemSwipeLeftIndicator = itemSwipeLeftIndicator;
    this.itemSwipeRightIndicator = itemSwipeRightIndicator;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The ten lookups run in field order, and the first null leaves the block with id set to that
    // view's id. For example, if both cvOnline and tvTitle are missing, only cvOnline is reported,
    // since it is checked fourth and tvTitle last.
    missingId: {
      id = R.id.clFrame;
      ConstraintLayout clFrame = ViewBindings.findChildViewById(rootView, id);
      if (clFrame == null) {
        break missingId;
      }

      id = R.id.clImage;
      CardView clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      // The resource ids for this view and both swipe indicators are snake_case while the fields
      // are camelCase. A missing image card is therefore reported as id/cv_image, not cvImage.
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.cvOnline;
      CardView cvOnline = ViewBindings.findChildViewById(rootView, id);
      if (cvOnline == null) {
        break missingId;
      }

      id = R.id.imgPicture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.imgProfileVerified;
      AppCompatImageView imgProfileVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileVerified == null) {
        break missingId;
      }

      id = R.id.item_swipe_left_indicator;
      // Both swipe indicators are AppCompatImageViews in this layout; the newer slide layout binds
      // them as TextViews instead.
      AppCompatImageView itemSwipeLeftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSwipeLeftIndicator == null) {
        break missingId;
      }

      id = R.id.item_swipe_right_indicator;
      AppCompatImageView itemSwipeRightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSwipeRightIndicator == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all ten children exist; the cast throws ClassCastException if the root
      // is not a CardView.
      return new ItemSlideBinding((CardView) rootView, clFrame, clImage, cvImage, cvOnline,
          imgPicture, imgProfileVerified, itemSwipeLeftIndicator, itemSwipeRightIndicator,
          tvLocation, tvTitle);
    }
    // Converts the failed id to its package:id/entry name so the message points at the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
