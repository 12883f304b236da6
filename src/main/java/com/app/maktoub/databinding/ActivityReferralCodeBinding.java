/*
 * Holds typed references to the referral code screen's views: inflate builds the layout and passes
 * its root to bind, which finds each of the ten required children by id and passes them with the
 * root to the private constructor. Binding fails with an exception naming the first missing id, so
 * a returned instance never has a null field. getRoot returns the root view the instance was bound
 * to.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ActivityReferralCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnInviteFriends;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView referralImageView;

  @NonNull
  public final AppCompatTextView tvCopyCode;

  @NonNull
  public final AppCompatTextView tvInviteFriends;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvReferCode;

  @NonNull
  public final AppCompatTextView tvReferralCode;

  @NonNull
  public final AppCompatTextView txtHeader;

  private ActivityReferralCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarLayout, @NonNull AppCompatButton btnInviteFriends,
      @NonNull AppCompatImageView imgBack, @NonNull ImageView referralImageView,
      @NonNull AppCompatTextView tvCopyCode, @NonNull AppCompatTextView tvInviteFriends,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvReferCode,
      @NonNull AppCompatTextView tvReferralCode, @NonNull AppCompatTextView txtHeader) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnInviteFriends = btnInviteFriends;
    this.imgBack = imgBack;
    this.referralImageView = referralImageView;
    this.tvCopyCode = tvCopyCode;
    this.tvInviteFriends = tvInviteFriends;
    this.tvPrice = tvPrice;
    this.tvReferCode = tvReferCode;
    this.tvReferralCode = tvReferralCode;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call: the parent only supplies layout params, and the
    // separate addView keeps the inflated root, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.activity_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check runs in declaration order; the first null lookup breaks out, skipping the rest,
    // and leaves id set to the missing view's id for the message below.
    missingId: {
      id = R.id.appBarLayout;
      ConstraintLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The layout id is btn_invite_friends while the field is btnInviteFriends; the same holds
      // for the other ids written with underscores.
      id = R.id.btn_invite_friends;
      AppCompatButton btnInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriends == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.referralImageView;
      ImageView referralImageView = ViewBindings.findChildViewById(rootView, id);
      if (referralImageView == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      AppCompatTextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      AppCompatTextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refer_code;
      AppCompatTextView tvReferCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferCode == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      AppCompatTextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed; a root that is not a ConstraintLayout
      // then throws ClassCastException instead of the missing-view error.
      return new ActivityReferralCodeBinding((ConstraintLayout) rootView, appBarLayout,
          btnInviteFriends, imgBack, referralImageView, tvCopyCode, tvInviteFriends, tvPrice,
          tvReferCode, tvReferralCode, txtHeader);
    }
    // For example, a missing tv_copy_code yields a message ending in id/tv_copy_code, the entry
    // part of the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
