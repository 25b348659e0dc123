package com.beltalin.autoearpickupcall.splash_exit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.beltalin.autoearpickupcall.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AdsConfig;
import unnamed.NetworkUtils;
import unnamed.d;
import unnamed.fyz;
import unnamed.fza;
import unnamed.fzc;
import unnamed.fzf;
import unnamed.fzo;
import unnamed.nk;
import unnamed.nm;
import unnamed.nr;
import unnamed.ns;

/**
 * Entry screen: it fades in the image, loads the "user" node into adConfig, and then hands off to
 * SplashStart_Activity.
 */
public class Splash_Activity extends d {
    private ImageView splashImage;

    //firebase
    private fzf database;
    private fzc configRef;
    private FirebaseAnalytics analytics;

    //admob
    private nr interstitialAd;
    /**
     * Static so MainActivity can read the values loaded here through Splash_Activity.adConfig. It
     * keeps a plain new AdsConfig until the "user" snapshot replaces it.
     */
    public static AdsConfig adConfig = new AdsConfig();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);
        splashImage = findViewById(R.id.splashtext);
        Animation animBlink = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fade_in);
        splashImage.startAnimation(animBlink);

        loadConfig();

        // Offline, no config can arrive, so this fixed 2000 ms delay is the only way forward. With
        // a network, leaving this screen depends on the interstitialAd callbacks set up in
        // setupInterstitial, or on moveOnLater when the config is missing or unreadable.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent intent = new Intent(Splash_Activity.this, SplashStart_Activity.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000L);
        }

    }

    //Loads the ad configuration from the database
    private void loadConfig() {

        //get adConfig table
        database = fzf.a();
        configRef = database.b();
        analytics = FirebaseAnalytics.getInstance(this);

        //get admob ads data
        configRef.a("user").a(new fzo() {
            @Override
            public void a(fyz dataSnapshot) {
                //admob implementation
                if (dataSnapshot.a()) {
                    // The whole config object is replaced before the two calls below, because the
                    // app ID and the interstitial unit they use come from it.
                    adConfig = dataSnapshot.a(AdsConfig.class);
                    ns.a(Splash_Activity.this, adConfig.getAdMobAppID());
                    setupInterstitial(Splash_Activity.this);
                    loadAdRequest();
                } else {
                    moveOnLater();
                }

            }

            @Override
            public void a(fza databaseError) {
                moveOnLater();
            }
        });

    }

    //AdMob Setup
    private void setupInterstitial(Context context) {
        interstitialAd = new nr(context);
        interstitialAd.a(adConfig.getAdMobInter());

        interstitialAd.a(new nk() {
            @Override
            public void a() {
                super.a();
                //show ad
                showAd();
            }

            @Override
            public void b() {
                // This callback and a(int) both end the splash the same way: they open
                // SplashStart_Activity and finish. a(int) waits 2000 ms first.
                Intent intent = new Intent(Splash_Activity.this, SplashStart_Activity.class);
                startActivity(intent);
                finish();
                super.b();
            }

            @Override
            public void a(int i) {
                super.a(i);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Splash_Activity.this, SplashStart_Activity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 2000L);
            }

            @Override
            public void c() {
                super.c();
            }

            @Override
            public void d() {
                super.d();
            }
        });
    }

    // Without a config there is no ad to wait for, so the splash moves on after 2000 ms, as offline.
    private void moveOnLater() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash_Activity.this, SplashStart_Activity.class);
                startActivity(intent);
                finish();
            }
        }, 2000L);
    }

    private void loadAdRequest() {
        // This guards against a call before setupInterstitial has assigned the field.
        if (interstitialAd != null) {
            interstitialAd.a(new nm.a().a());
        }
    }

    private void showAd() {
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.b();
        }
    }

    //block back button
    @Override
    public void onBackPressed() {
    }


}
