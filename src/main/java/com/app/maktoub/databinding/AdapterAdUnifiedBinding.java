/*
 * Gives typed access to the adapter_ad_unified layout, a native ad card whose parts are a
 * NativeAdView and its attribution, body, call-to-action button, headline, icon, media image and
 * star rating. Both inflate overloads end in bind, which checks all eight child ids in order and
 * builds the binding only when each is found. cvAd is not looked up; it is the CardView root, so
 * cvAd and getRoot return the same object. A missing view ends bind with a NullPointerException
 * carrying that view's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdapterAdUnifiedBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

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

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final CardView cvAd;

    /**
     * Private constructor; bind is the only caller and passes values it has already checked
     * against null.
     */
    private AdapterAdUnifiedBinding(@NonNull CardView rootView, @NonNull TextView adAttribution,
            @NonNull TextView adBody, @NonNull Button adCallToAction,
            @NonNull TextView adHeadline, @NonNull ImageView adIcon, @NonNull ImageView adMedia,
            @NonNull RatingBar adStars, @NonNull NativeAdView adView, @NonNull CardView cvAd) {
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
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the card root that bind needs, while parent
        // still supplies layout params; a true attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_ad_unified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAdUnifiedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is reassigned before each lookup, so a break leaves it on the failing view; e.g.
            // with attribution, body and button present but no headline, the error names
            // R.id.ad_headline.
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

            // Here R.id.adView must be a NativeAdView; findChildViewById casts to the declared
            // type, so a different view class under this id fails with ClassCastException rather
            // than the missing-view error.
            id = R.id.adView;
            NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            // The root is taken by a cast because findChildViewById never matches the root itself;
            // it must be a CardView.
            CardView cvAd = (CardView) rootView;

            return new AdapterAdUnifiedBinding((CardView) rootView, adAttribution, adBody,
                    adCallToAction, adHeadline, adIcon, adMedia, adStars, adView, cvAd);
        }
        // Only a break reaches this line; the exception message names the resource of the id still
        // held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
