/*
 * Holds one inflated item_slide_new card under a CardView root: a ConstraintLayout frame, an image
 * CardView, a picture, left and right swipe indicators and location and title texts. Compared with
 * the older slide card it has no online or verified views, and its swipe indicators are TextViews.
 * inflate produces the root and bind resolves all seven children or throws naming the first one
 * missing.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ItemSlideNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clFrame;

  @NonNull
  public final CardView clImage;

  @NonNull
  public final ImageView imgPicture;

  /**
   * A TextView here, so code moving between the two slide bindings cannot treat these indicators
   * as images.
   */
  @NonNull
  public final TextView itemSwipeLeftIndicator;

  @NonNull
  public final TextView itemSwipeRightIndicator;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after every child has been found non-null.
   */
  private ItemSlideNewBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clFrame,
      @NonNull CardView clImage, @NonNull ImageView imgPicture,
      @NonNull TextView itemSwipeLeftIndicator, @NonNull TextView itemSwipeRightIndicator,
      @NonNull TextView tvLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clFrame = clFrame;
    this.clImage = clImage;
    this.imgPicture = imgPicture;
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
  public static ItemSlideNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. attachToParent is handled by the explicit
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_slide_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is clFrame, clImage, imgPicture, both indicators, tvLocation, tvTitle. If a
    // layout lacks imgPicture and tvTitle, the exception names imgPicture, since it comes third.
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

      id = R.id.imgPicture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      // The id is snake_case while the field is camelCase, so a missing left indicator is reported
      // as id/item_swipe_left_indicator.
      id = R.id.item_swipe_left_indicator;
      TextView itemSwipeLeftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSwipeLeftIndicator == null) {
        break missingId;
      }

      id = R.id.item_swipe_right_indicator;
      TextView itemSwipeRightIndicator = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all seven lookups succeed; a root that is not a CardView throws
      // ClassCastException at this cast.
      return new ItemSlideNewBinding((CardView) rootView, clFrame, clImage, imgPicture,
          itemSwipeLeftIndicator, itemSwipeRightIndicator, tvLocation, tvTitle);
    }
    // id holds the failed lookup when the block is left, so this resolves the exact missing view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
