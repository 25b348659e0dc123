// Stand-in for Facebook Audience Network's set-up: no ad service is reached, so there is nothing
// to initialise, and the app never runs in the ads process.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
