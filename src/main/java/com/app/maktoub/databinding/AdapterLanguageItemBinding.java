/*
 * Binds the adapter_language_item layout to typed fields for one language row: a background
 * container, a round flag image and a label. The inflate methods inflate the layout and delegate
 * to bind, which looks up the three children in order and builds the instance only when all are
 * present. Each reference is final and never changes.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child ConstraintLayout distinct from the root. The root is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout bgLanguage;

  @NonNull
  public final CircleImageView imgFlag;

  @NonNull
  public final TextView tvLanguage;

  private AdapterLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLanguage, @NonNull CircleImageView imgFlag,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.bgLanguage = bgLanguage;
    this.imgFlag = imgFlag;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only lends its layout params. The row is attached by the
    // explicit addView only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLanguageItemBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one ends in the exception below.
    int id;
    // On a break, id holds the ID of the lookup that returned null. For example, a missing imgFlag
    // leaves id at R.id.imgFlag for the message below.
    missingId: {
      id = R.id.bgLanguage;
      ConstraintLayout bgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (bgLanguage == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      CircleImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new AdapterLanguageItemBinding((ConstraintLayout) rootView, bgLanguage, imgFlag,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
