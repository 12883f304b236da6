/*
 * Gives typed access to the adapter_ad_mob layout: a CardView root holding a banner AdView and a
 * NativeAdView from the Google Mobile Ads SDK. inflate hands the inflated root to bind, which
 * finds both ads by id or throws naming the one that is missing.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdapterAdMobBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final NativeAdView nativeAd;

    private AdapterAdMobBinding(@NonNull CardView rootView, @NonNull AdView adView,
            @NonNull NativeAdView nativeAd) {
        this.rootView = rootView;
        this.adView = adView;
        this.nativeAd = nativeAd;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAdMobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAdMobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the CardView itself; adding to parent happens
        // below only when asked, and then requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_ad_mob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAdMobBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of lookups fixes which id is reported: if both ads are missing, the
            // message names R.id.adView.
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.native_ad;
            NativeAdView nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView, otherwise ClassCastException is
            // thrown here after both lookups succeed.
            return new AdapterAdMobBinding((CardView) rootView, adView, nativeAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
