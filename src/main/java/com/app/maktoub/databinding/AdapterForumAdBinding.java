/*
 * Binds the views of the adapter_forum_ad layout to typed fields, so a native ad's headline, body,
 * icon, media, stars, attribution and call-to-action button can be filled without repeated
 * lookups. Both inflate methods end in bind, and callers may also pass an already inflated root to
 * bind directly. bind checks every required child and stops at the first one that is absent,
 * reporting its resource name. A finished instance only holds the view references it was built
 * with and keeps no other state.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Every field is final and set once, and the private constructor means instances come only from
 * bind.
 */
public final class AdapterForumAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView adMedia;

  @NonNull
  public final RatingBar adStars;

  /**
   * This view is found among the root's descendants, so the NativeAdView sits inside the
   * ConstraintLayout root rather than being the root.
   */
  @NonNull
  public final NativeAdView adView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout cvAd;

  private AdapterForumAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAttribution, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull ImageView adMedia,
      @NonNull RatingBar adStars, @NonNull NativeAdView adView,
      @NonNull ConstraintLayout cvAd) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.cvAd = cvAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterForumAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterForumAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the parent only
    // supplies layout params and the addView below does the attaching. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_forum_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterForumAdBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block lets any failed lookup skip the constructor call. id always holds the ID
    // of the lookup that just ran, so after a break it names the missing view.
    missingId: {
      id = R.id.ad_attribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      ImageView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants and never matches the
      // root, so the root is cast directly. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout cvAd = (ConstraintLayout) rootView;

      return new AdapterForumAdBinding((ConstraintLayout) rootView, adAttribution, adBody,
          adCallToAction, adHeadline, adIcon, adMedia, adStars, adView, cvAd);
    }
    // For example, if ad_media is absent, id still holds R.id.ad_media from its assignment, so the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
