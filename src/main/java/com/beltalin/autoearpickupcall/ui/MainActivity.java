/*
 * Main screen of the app: five feature toggles and a notification-access toggle, each kept as a
 * boolean in the "AutoEar" SharedPreferences, plus the runtime permission request and a full wake
 * lock held while the screen is in front. Navigation to TestSensorActivity and SettingActivity,
 * and leaving with Back, go through launchWithFb or launchWithAdMob. These choose between an AdMob
 * interstitial built in onCreate and a Facebook interstitial built on each call, using the flags
 * in Splash_Activity.adConfig. The splash must therefore have run first for the fetched unit IDs
 * and flags to be in place.
 */
package com.beltalin.autoearpickupcall.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.beltalin.autoearpickupcall.R;
import com.beltalin.autoearpickupcall.splash_exit.MyApplication;
import com.beltalin.autoearpickupcall.splash_exit.Splash_Activity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.PermissionHelper;

public class MainActivity extends AppCompatActivity {

    private PermissionHelper permissionHelper;

    ImageView proximityToggle, speakerToggle, accessToggle;
    ImageView flashToggle, shakeToggle, keywordToggle;
    boolean proximityOn = false;
    boolean speakerOn = false;
    boolean flashOn = false;
    boolean shakeOn = false;
    boolean keywordOn = false;
    /**
     * Mirrors whether the system lists this package among enabled notification listeners; it is
     * checked in onCreate and again in every onResume.
     */
    boolean accessEnabled = false;
    /**
     * Passed as a whole to PermissionHelper with request code 123 when onCreate runs.
     */
    String permissions[] = {
            Manifest.permission.MODIFY_PHONE_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};
    ImageView permissionButton;
    ImageView sensorButton;
    LinearLayout settingsButton;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    PowerManager.WakeLock wakeLock;
    Dialog permissionDialog;
    LinearLayout okButton;

    //firebase
    private FirebaseAnalytics analytics;

    //admob
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    //FB Ads
    private InterstitialAd interstitialAd;
    /**
     * Used only on the Facebook path, to cover the time between loadAd and the first listener
     * callback.
     */
    private ProgressDialog progressDialog;

    DisplayMetrics displayMetrics;
    LinearLayout popupLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the default
        // window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.bg_btn1);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }

        setContentView(R.layout.ni_activity_main);

        analytics = FirebaseAnalytics.getInstance(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");

        //admob
        setupAdMob(MainActivity.this);
        // setupAdMob must run first; loadAdMob does nothing while adMobInterstitial is null.
        // Loading here means an ad may already be ready by the time a button is pressed.
        loadAdMob();

        //native Ad here
        MyApplication.loadNativeAd(this, findViewById(R.id.adMobView));

        prefs = getSharedPreferences("AutoEar", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        proximityToggle = findViewById(R.id.img_1);
        speakerToggle = findViewById(R.id.img_2);
        flashToggle = findViewById(R.id.img_3);
        shakeToggle = findViewById(R.id.img_5);
        keywordToggle = findViewById(R.id.img_6);
        permissionButton = findViewById(R.id.img_permission);
        sensorButton = findViewById(R.id.img_sensor);
        settingsButton = findViewById(R.id.img_settings);
        permissionDialog = new Dialog(MainActivity.this);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Not cancelable, so outside taps and Back cannot close it; only okButton dismisses it.
        permissionDialog.setCancelable(false);
        permissionDialog.setContentView(R.layout.ni_dialog_permission);
        okButton = permissionDialog.findViewById(R.id.img_ok);
        accessToggle = permissionDialog.findViewById(R.id.img_access);
        popupLayout = permissionDialog.findViewById(R.id.layout_popup);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The lock is acquired in onResume each time this screen comes back, and released in
        // onPause.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        displayMetrics = getResources().getDisplayMetrics();

        // Gives the dialog's toggle its starting icon from the stored flag; the live system check
        // further down and in onResume can overwrite it.
        if (prefs.getBoolean("access", false)) {
            accessEnabled = true;
            accessToggle.setImageResource(R.drawable.on_button);
        } else {
            accessEnabled = false;
            accessToggle.setImageResource(R.drawable.off_button);
        }

        // Both branches open the system notification-listener settings, since access can only be
        // granted or revoked there. The icon flip is provisional: onResume redraws it from the
        // real state when the user returns.
        accessToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (accessEnabled == true) {
                    accessEnabled = false;
                    accessToggle.setImageResource(R.drawable.off_button);
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                    startActivity(intent);
                } else {
                    accessEnabled = true;
                    accessToggle.setImageResource(R.drawable.on_button);
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                    startActivity(intent);
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
            }
        });

        permissionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                permissionDialog.show();
            }
        });

        sensorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, TestSensorActivity.class);
                launchWithFb(intent);
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                launchWithAdMob(intent);
            }
        });

        // Reads the secure setting directly and tests for this package name as a substring. Only
        // the granted case is saved here; when access is missing, the dialog is shown so the user
        // can go and grant it.
        String enabledNotificationListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (enabledNotificationListeners != null && enabledNotificationListeners.contains(getPackageName())) {
            accessEnabled = true;
            prefsEditor.putBoolean("access", true);
            prefsEditor.commit();
        } else {
            permissionDialog.show();
        }
        permissionHelper = new PermissionHelper();
        requestPermissions();
        // Each toggle is restored in the same way. A missing key reads as false, so on a first
        // install every toggle starts off.
        if (prefs.getBoolean("img_1", false)) {
            proximityOn = true;
            proximityToggle.setImageResource(R.drawable.on_button);
        } else {
            proximityOn = false;
            proximityToggle.setImageResource(R.drawable.off_button);
        }
        if (prefs.getBoolean("img_2", false)) {
            speakerOn = true;
            speakerToggle.setImageResource(R.drawable.on_button);
        } else {
            speakerOn = false;
            speakerToggle.setImageResource(R.drawable.off_button);
        }
        if (prefs.getBoolean("img_3", false)) {
            flashOn = true;
            flashToggle.setImageResource(R.drawable.on_button);
        } else {
            flashOn = false;
            flashToggle.setImageResource(R.drawable.off_button);
        }
        if (prefs.getBoolean("img_5", false)) {
            shakeOn = true;
            shakeToggle.setImageResource(R.drawable.on_button);
        } else {
            shakeOn = false;
            shakeToggle.setImageResource(R.drawable.off_button);
        }
        if (prefs.getBoolean("img_6", false)) {
            keywordOn = true;
            keywordToggle.setImageResource(R.drawable.on_button);
        } else {
            keywordOn = false;
            keywordToggle.setImageResource(R.drawable.off_button);
        }
        // Each toggle listener flips its field and icon and writes the new value with commit,
        // which saves synchronously before returning. The key matches the one read at startup, for
        // example "img_1" for proximityToggle.
        proximityToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (proximityOn == true) {
                    proximityOn = false;
                    proximityToggle.setImageResource(R.drawable.off_button);
                    prefsEditor.putBoolean("img_1", false);
                    prefsEditor.commit();
                } else {
                    proximityOn = true;
                    proximityToggle.setImageResource(R.drawable.on_button);
                    prefsEditor.putBoolean("img_1", true);
                    prefsEditor.commit();

                }
            }
        });
        speakerToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (speakerOn == true) {
                    speakerOn = false;
                    speakerToggle.setImageResource(R.drawable.off_button);
                    prefsEditor.putBoolean("img_2", false);
                    prefsEditor.commit();
                } else {
                    speakerOn = true;
                    speakerToggle.setImageResource(R.drawable.on_button);
                    prefsEditor.putBoolean("img_2", true);
                    prefsEditor.commit();
                }
            }
        });
        flashToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (flashOn == true) {
                    flashOn = false;
                    flashToggle.setImageResource(R.drawable.off_button);
                    prefsEditor.putBoolean("img_3", false);
                    prefsEditor.commit();
                } else {
                    flashOn = true;
                    flashToggle.setImageResource(R.drawable.on_button);
                    prefsEditor.putBoolean("img_3", true);
                    prefsEditor.commit();
                }
            }
        });
        shakeToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (shakeOn == true) {
                    shakeOn = false;
                    shakeToggle.setImageResource(R.drawable.off_button);
                    prefsEditor.putBoolean("img_5", false);
                    prefsEditor.commit();
                } else {
                    shakeOn = true;
                    shakeToggle.setImageResource(R.drawable.on_button);
                    prefsEditor.putBoolean("img_5", true);
                    prefsEditor.commit();
                }
            }
        });
        keywordToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (keywordOn == true) {
                    keywordOn = false;
                    keywordToggle.setImageResource(R.drawable.off_button);
                    prefsEditor.putBoolean("img_6", false);
                    prefsEditor.commit();
                } else {
                    keywordOn = true;
                    keywordToggle.setImageResource(R.drawable.on_button);
                    prefsEditor.putBoolean("img_6", true);
                    prefsEditor.commit();
                    // Turning the keyword toggle on without a stored word list sends the user to
                    // SettingActivity, the only place "list" is written.
                    if (prefs.getStringSet("list", null) == null) {
                        Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                        launchWithAdMob(intent);
                    }
                }
            }
        });
    }

    private void requestPermissions() {
        // Only the request is made; the granted callback has no body, and nothing here depends on
        // the outcome.
        permissionHelper.request(this, permissions, 123, new PermissionHelper.Callback() {
            @Override
            public void onGranted() {

            }
        });
    }

    /**
     * The annotation covers the raw duration 100 passed to Toast below, where a LENGTH_ constant
     * is expected.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // Acquired on each resume and released in onPause, so the lock is held only while this
        // screen is in the foreground.
        wakeLock.acquire();
        // Runs on every return, including the return from the notification settings opened by
        // accessToggle. Unlike onCreate, it saves both true and false, so "access" follows the
        // system state.
        if (isNotificationAccessEnabled()) {
            accessEnabled = true;
            accessToggle.setImageResource(R.drawable.on_button);
            prefsEditor.putBoolean("access", true);
            prefsEditor.commit();
        } else {
            accessEnabled = false;
            accessToggle.setImageResource(R.drawable.off_button);
            prefsEditor.putBoolean("access", false);
            prefsEditor.commit();
            Toast.makeText(this, getResources().getString(R.string.permission_denied), 100).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        wakeLock.release();
    }

    public boolean isNotificationAccessEnabled() {
        boolean enabled = false;
        String packageName = getPackageName();
        // Returns true if any enabled listener package contains this package name as a substring;
        // an empty list returns false.
        for (String name : NotificationManagerCompat.getEnabledListenerPackages(this)) {
            if (name.contains(packageName)) {
                enabled = true;
            }
        }
        return enabled;
    }

    @Override
    public void onBackPressed() {
        // With a null intent only an ad is shown. On the AdMob path super then closes this
        // activity; on the FB path it does so once the ad is dismissed or fails.
        launchWithAdMob(null);
        // On the Facebook path, super.onBackPressed is left to the ad's dismissed or error
        // callback, so this method must not close the activity itself.
        if (Splash_Activity.adConfig.getIsAdmobEnable() == 1) {
            super.onBackPressed();
        }

    }

    //AdMob enabled: start the intent and show AdMob, otherwise show FB
    public void launchWithAdMob(Intent intent) {
        if (Splash_Activity.adConfig.getIsAdmobEnable() == 1) {
            if (intent != null) {
                // The next screen is started before showAdMob, so the ad appears over it; if no ad
                // is loaded, the user simply arrives without one.
                startActivity(intent);
            }
            showAdMob();
        } else {
            showFbInterstitial(intent);
        }
    }

    //FB enabled: show FB, otherwise start the intent and show AdMob
    public void launchWithFb(Intent intent) {
        if (Splash_Activity.adConfig.getIsfbEnable() == 1) {
            showFbInterstitial(intent);
        } else {
            if (intent != null) {
                startActivity(intent);
            }
            showAdMob();
        }
    }

    //AdMob Start
    private void setupAdMob(Context context) {
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        adMobInterstitial.setAdUnitId(Splash_Activity.adConfig.getAdMobInter());

        // Only onAdClosed reloads. After a failed load, isLoaded stays false, so showAdMob skips
        // showing until loadAdMob runs again, which happens only in onCreate and here.
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                //callback on interstitial ad closed, a chance we can load next interstitial ad
                loadAdMob();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    private void loadAdMob() {
        // The same isLoaded() result gates both methods: a request is issued only while it is
        // false, and show() is called only while it is true.
        if (adMobInterstitial != null && !adMobInterstitial.isLoaded()) {
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    private void showAdMob() {
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }
    //admob end

    //FB Start
    private void showFbInterstitial(final Intent intent) {
        // The progress dialog covers the wait, and the loaded, dismissed and error callbacks each
        // close it. The next screen starts only after the ad is dismissed or fails; with a null
        // intent (Back) only the ad is shown, and then this activity closes.
        progressDialog.show();
        // A fresh Facebook interstitial is built on every call and replaces the field, using the
        // unit ID from the shared config.
        interstitialAd = new InterstitialAd(this, Splash_Activity.adConfig.getFbInter());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e("hello", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The dialog is normally closed already in onAdLoaded; the check makes each
                // callback close it only if it is still open.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (intent != null) {
                    startActivity(intent);
                } else {
                    // Calls the superclass directly because this class's own onBackPressed would
                    // start another ad instead of closing the activity.
                    MainActivity.super.onBackPressed();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("hello", "Interstitial ad failed to load: " + adError.getErrorMessage());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Failure follows the same path as dismissal, so a failed ad never blocks
                // navigation or Back; in addition, FbInterError is logged with the unit ID.
                if (intent != null) {
                    startActivity(intent);
                } else {
                    MainActivity.super.onBackPressed();
                }
                Bundle b = new Bundle();
                b.putString("adid", Splash_Activity.adConfig.getFbInter() + "");
                analytics.logEvent("FbInterError", b);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("hello", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Shown as soon as it loads, so the user sees the ad right after the progress
                // dialog closes.
                interstitialAd.show();

                Bundle bundle = new Bundle();
                bundle.putString("adid", Splash_Activity.adConfig.getFbInter() + "");
                analytics.logEvent("FbInterLoaded", bundle);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("hello", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("hello", "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();

        Bundle bundle = new Bundle();
        bundle.putString("adid", Splash_Activity.adConfig.getFbInter() + "");
        // Logged right after the load starts, so analytics sees FbInterLoading followed by either
        // FbInterLoaded or FbInterError.
        analytics.logEvent("FbInterLoading", bundle);
    }
}
