/*
 * Binds the item_notification layout, whose root is a CardView, to an image view and two text
 * views. bind takes the root itself as clFrame and then looks up the three children in order. It
 * throws naming the first missing child; on success it returns a binding whose getRoot and clFrame
 * are the same CardView.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Typed as CardView rather than ConstraintLayout, so getRoot returns a CardView and bind
   * requires one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clFrame;

  @NonNull
  public final CircleImageView imgNotificationType;

  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final TextView txtNotificationTime;

  private ItemNotificationBinding(@NonNull CardView rootView, @NonNull CardView clFrame,
      @NonNull CircleImageView imgNotificationType, @NonNull TextView txtNotification,
      @NonNull TextView txtNotificationTime) {
    this.rootView = rootView;
    this.clFrame = clFrame;
    this.imgNotificationType = imgNotificationType;
    this.txtNotification = txtNotification;
    this.txtNotificationTime = txtNotificationTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true; otherwise the parent just
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast rather than searched for, since the child lookup never matches the root.
      // This cast runs first, so a root of another type throws ClassCastException before any
      // missing-child check.
      CardView clFrame = (CardView) rootView;

      id = R.id.imgNotificationType;
      CircleImageView imgNotificationType = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationType == null) {
        break missingId;
      }

      id = R.id.txtNotification;
      TextView txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.txtNotificationTime;
      TextView txtNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTime == null) {
        break missingId;
      }

      return new ItemNotificationBinding((CardView) rootView, clFrame, imgNotificationType,
          txtNotification, txtNotificationTime);
    }
    // The cast step sets no id, so only imgNotificationType, txtNotification or
    // txtNotificationTime can be named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
