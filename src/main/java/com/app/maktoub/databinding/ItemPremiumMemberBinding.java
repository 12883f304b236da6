/*
 * Wraps the item_premium_member layout and exposes only its LinearLayout root, since bind looks up
 * no children.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.maktoub.R;

public final class ItemPremiumMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPremiumMemberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_premium_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumMemberBinding bind(@NonNull View rootView) {
    // With no children to find, bind has only two checks. This null test throws
    // NullPointerException with the message "rootView", and the LinearLayout cast below throws
    // ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPremiumMemberBinding((LinearLayout) rootView);
  }
}
