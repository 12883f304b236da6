// Stand-in for Google Mobile Ads: an interstitial ad. Showing it displays nothing and runs the
// calls a seen ad makes: shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd ad = new InterstitialAd();
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback == null) {
            shown = true;
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            // An ad object is shown once.
            AdError error = new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads");
            main.post(() -> callback.onAdFailedToShowFullScreenContent(error));
            return;
        }
        shown = true;
        main.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
