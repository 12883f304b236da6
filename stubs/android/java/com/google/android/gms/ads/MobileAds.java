// Stand-in for Google Mobile Ads: nothing to set up, as the stand-in ads need no server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
