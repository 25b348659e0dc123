package com.beltalin.autoearpickupcall.splash_exit;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MyApplication extends Application {

    /**
     * Puts one Facebook banner, placed by Splash_Activity.adConfig, into the container and loads it.
     */
    public static void loadNativeAd(Context context, FrameLayout container) {
        AdView adView = new AdView(context, Splash_Activity.adConfig.getFbNative(), AdSize.BANNER_HEIGHT_50);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd();
    }
}
