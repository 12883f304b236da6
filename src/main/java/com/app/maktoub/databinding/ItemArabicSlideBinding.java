/*
 * Gives typed access to the views of the item_arabic_slide layout, whose root is a CardView.
 * inflate builds the tree from the layout and hands it to bind, and bind can also be called
 * directly on an existing tree. bind looks up ten required children by id, stopping at the first
 * one absent and throwing with that id's resource name. Otherwise it passes all of them with the
 * root to the private constructor, so every final field is set once, at construction.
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

public final class ItemArabicSlideBinding implements ViewBinding {
  /**
   * This is the CardView at the top of the tree, returned by getRoot; bind casts the passed view
   * to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clFrame;

  /**
   * The field clImage is filled from the id cl_image, so a rename in the layout must keep that id
   * for the lookup to succeed.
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

  private ItemArabicSlideBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clFrame,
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
  public static ItemArabicSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArabicSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call and is done below with addView, so the value
    // returned is the card itself, never the parent.
    View root = inflater.inflate(R.layout.item_arabic_slide, parent, false);
    // Callers passing attachToParent as true must also pass a non-null parent, since addView is
    // invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArabicSlideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.clFrame;
      ConstraintLayout clFrame = ViewBindings.findChildViewById(rootView, id);
      if (clFrame == null) {
        break missingId;
      }

      id = R.id.cl_image;
      CardView clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.cv_online;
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

      // This runs only after all ten lookups succeed; the cast throws ClassCastException if the
      // given view is not a CardView.
      return new ItemArabicSlideBinding((CardView) rootView, clFrame, clImage, cvImage, cvOnline,
          imgPicture, imgProfileVerified, itemSwipeLeftIndicator, itemSwipeRightIndicator,
          tvLocation, tvTitle);
    }
    // id holds whichever lookup failed when the break left the block; for instance, a layout
    // lacking tvTitle arrives here with id set to R.id.tvTitle, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
