/*
 * Shows a full-screen splash with a fade-in image, starts the Audience Network SDK, and reads the
 * ad settings once from the "user" node of the Firebase Realtime Database into the static adConfig
 * that later screens use. Each way forward ends by starting SplashStart_Activity and finishing
 * this one. Offline, a timer is the only route. Online, a stored config leads through MobileAds
 * setup, then setupInterstitial, then a load request, whose listener shows the ad and leaves when
 * it closes or fails. A missing or cancelled read falls back to moveOnLater.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import com.beltalin.autoearpickupcall.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import unnamed.AdsConfig;
import unnamed.NetworkUtils;

public class Splash_Activity extends AppCompatActivity {
    private ImageView splashImage;

    //firebase
    private FirebaseDatabase database;
    private DatabaseReference configRef;
    private FirebaseAnalytics analytics;

    //admob
    private InterstitialAd interstitialAd;
    /**
     * Shared by other screens, which read their ad unit IDs and enable flags from it. It holds a
     * default-constructed AdsConfig until a stored snapshot replaces it in onDataChange.
     */
    public static AdsConfig adConfig = new AdsConfig();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds content to the
        // window, so this call must keep its place ahead of the layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);
        splashImage = findViewById(R.id.splashtext);
        Animation fadeIn = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fade_in);
        splashImage.startAnimation(fadeIn);

        // The database read is started whether or not a network is present; the check below only
        // decides whether to add the offline timer.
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
        database = FirebaseDatabase.getInstance();
        configRef = database.getReference();
        analytics = FirebaseAnalytics.getInstance(this);

        //get admob ads data
        configRef.child("user").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //admob implementation
                if (dataSnapshot.exists()) {
                    // The snapshot's fields are mapped onto AdsConfig, so the node's keys must
                    // match that class's properties.
                    adConfig = dataSnapshot.getValue(AdsConfig.class);
                    MobileAds.initialize(Splash_Activity.this, adConfig.getAdMobAppID());
                    // setupInterstitial must run before loadAdRequest, because loadAdRequest does
                    // nothing while interstitialAd is still null.
                    setupInterstitial(Splash_Activity.this);
                    loadAdRequest();
                } else {
                    moveOnLater();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                moveOnLater();
            }
        });

    }

    //AdMob Setup
    private void setupInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context);
        // The interstitial unit ID comes from the config just fetched, which is why the ad can
        // only be built after onDataChange.
        interstitialAd.setAdUnitId(adConfig.getAdMobInter());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A successful load leads straight to showAd, and closing the ad then leads on
                // through onAdClosed, so the user leaves this screen only after dismissing the ad.
                super.onAdLoaded();
                //show ad
                showAd();
            }

            @Override
            public void onAdClosed() {
                // This callback and onAdFailedToLoad both end the splash the same way: they open
                // SplashStart_Activity and finish. onAdFailedToLoad waits 2000 ms first.
                Intent intent = new Intent(Splash_Activity.this, SplashStart_Activity.class);
                startActivity(intent);
                finish();
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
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
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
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
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    private void showAd() {
        // Called from onAdLoaded, so isLoaded should already be true; if it is not, nothing is
        // shown and no callback will move the screen on.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    //block back button
    @Override
    public void onBackPressed() {
    }


}
