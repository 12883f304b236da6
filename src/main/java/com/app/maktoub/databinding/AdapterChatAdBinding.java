/*
 * Gives typed access to the adapter_chat_ad layout, a native ad card with the same views and ids
 * as AdapterAdUnifiedBinding but inflated from its own layout file. The parts are a NativeAdView
 * with attribution, body, call-to-action button, headline, icon, media image and star rating.
 * inflate passes the root to bind, which checks the eight child ids in order. It returns the
 * binding only when all are present, and otherwise throws with the first missing id's resource
 * name. cvAd is the CardView root, not a separate child.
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

public final class AdapterChatAdBinding implements ViewBinding {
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
     * Private constructor; bind supplies every argument after finding it, and passes the root
     * twice, as rootView and as cvAd.
     */
    private AdapterChatAdBinding(@NonNull CardView rootView, @NonNull TextView adAttribution,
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
    public static AdapterChatAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterChatAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes inflate return the card root that bind expects; an
        // attach request is then done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_chat_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterChatAdBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is updated ahead of each lookup so a break reports the right view; with only the
            // attribution text missing, the message names R.id.ad_attribution.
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

            // This layout must place a NativeAdView under R.id.adView; any other class there makes
            // the typed lookup throw ClassCastException.
            id = R.id.adView;
            NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            // Cast rather than looked up, because the child search never returns the root; a
            // non-CardView root throws ClassCastException.
            CardView cvAd = (CardView) rootView;

            return new AdapterChatAdBinding((CardView) rootView, adAttribution, adBody,
                    adCallToAction, adHeadline, adIcon, adMedia, adStars, adView, cvAd);
        }
        // Reached only after a break; the failing id's resource name is put into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
