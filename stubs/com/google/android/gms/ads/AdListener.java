// Stand-in for AdMob's ad listener: every callback is empty until a screen overrides it.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad has loaded. */
    public void onAdLoaded() {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad failed to load, with an error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad was opened. */
    public void onAdOpened() {
    }

    /** The user left the app from the ad. */
    public void onAdLeftApplication() {
    }
}
