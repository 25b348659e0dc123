/*
 * Robolectric tests drive the app's screens, from the splash and start screens through main,
 * settings and the sensor test, using activity controllers. They check which screen is started
 * next, what lands in the "AutoEar" shared preferences, and which dialogs, toasts, wake locks and
 * sensor listeners appear. setUp gives every test the application, those preferences and a fresh
 * AdsConfig. The helpers below read started intents, advance the main looper's clock and name an
 * image's drawable resource. Splash tests depend on idling the looper in the right steps, since
 * the next screen appears only once the clock has moved 2000 ms.
 */
package com.beltalin.autoearpickupcall;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beltalin.autoearpickupcall.splash_exit.SplashStart_Activity;
import com.beltalin.autoearpickupcall.splash_exit.Splash_Activity;
import com.beltalin.autoearpickupcall.ui.MainActivity;
import com.beltalin.autoearpickupcall.ui.SettingActivity;
import com.beltalin.autoearpickupcall.ui.TestSensorActivity;
import com.facebook.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AdsConfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("AutoEar", Context.MODE_PRIVATE);
        // adConfig is a static field on Splash_Activity, so it is replaced before every test;
        // otherwise values loaded by one test would be seen by the next.
        Splash_Activity.adConfig = new AdsConfig();
    }

    /** The launcher's intent, as Android builds it from the manifest. */
    Intent launcher() {
        // Using the package manager's launch intent means the splash is created with the same
        // action and category the home screen would send.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Pops the intents the app has started, in order, skipping any without an explicit component
     * such as the settings action opened from the permission dialog. It returns the first explicit
     * one, or null once none are left; whatever it skips is consumed.
     */
    Intent nextScreen() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null && intent.getComponent() == null) {
        }
        return intent;
    }

    String nextScreenName() {
        Intent intent = nextScreen();
        // Fully qualified class name of that screen, compared against Class.getName() in the
        // tests.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task that falls
        // due in that span, e.g. the 2000 ms wait before the splash moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String icon(ImageView view) {
        // Entry name of the resource the drawable was created from, such as "on_button" or
        // "off_button", which is how toggle state is checked.
        int res = shadowOf(view.getDrawable()).getCreatedFromResId();
        return view.getResources().getResourceEntryName(res);
    }

    @Test
    public void launchLoadsConfigAndMovesToStartScreenAfterAdFails() {
        ActivityController<Splash_Activity> controller = Robolectric.buildActivity(Splash_Activity.class, launcher()).create();
        Activity splash = controller.get();
        // The alpha animation is already attached after onCreate, before start and resume.
        assertTrue(splash.findViewById(R.id.splashtext).getAnimation() instanceof AlphaAnimation);
        controller.start().resume().visible();
        // Running queued work lets the config load and the ad attempt finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fb-banner-placeholder", Splash_Activity.adConfig.getFbNative());
        assertEquals(1, Splash_Activity.adConfig.getIsfbEnable());
        // Nothing is started yet: the move to the start screen waits for the clock, not for the
        // ad.
        assertNull(nextScreen());
        idle(2000);
        assertEquals(SplashStart_Activity.class.getName(), nextScreenName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchWithoutConfigMovesOnAfterTwoSeconds() throws Exception {
        // Reflection swaps FirebaseDatabase's static instance for one built from an empty
        // JSONObject, so the splash finds no config; the finally block puts the original back so
        // later tests see the normal data.
        Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object database = FirebaseDatabase.getInstance();
        Constructor<FirebaseDatabase> empty = FirebaseDatabase.class.getDeclaredConstructor(JSONObject.class);
        empty.setAccessible(true);
        instance.set(null, empty.newInstance(new JSONObject()));
        try {
            Activity splash = Robolectric.buildActivity(Splash_Activity.class, launcher()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Even with no config the splash still holds for the full 2000 ms before moving on.
            assertNull(nextScreen());
            idle(2000);
            assertEquals(SplashStart_Activity.class.getName(), nextScreenName());
            assertTrue(splash.isFinishing());
        } finally {
            instance.set(null, database);
        }
    }

    @Test
    public void launchWithoutNetworkMovesOnAfterTwoSeconds() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network disconnected; the splash must still reach the start screen on
        // the same 2000 ms timer.
        shadowOf(connectivity.getActiveNetworkInfo()).setConnectionStatus(false);
        Activity splash = Robolectric.buildActivity(Splash_Activity.class, launcher()).setup().get();
        idle(2000);
        assertEquals(SplashStart_Activity.class.getName(), nextScreenName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startButtonOpensMainScreen() {
        Activity start = Robolectric.buildActivity(SplashStart_Activity.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), nextScreenName());
    }

    @Test
    public void togglesFlipIconAndPreferenceAndAreShownOnReopen() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ids and keys are paired by index: clicking ids[i] must set the preference keys[i] to
        // true.
        int[] ids = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_5, R.id.img_6};
        String[] keys = {"img_1", "img_2", "img_3", "img_5", "img_6"};
        // Storing three words first lets the img_6 keyword toggle turn on instead of sending the
        // user to settings, as happens in the next test.
        prefs.edit().putStringSet("list", new HashSet<>(Arrays.asList("a", "b", "c"))).commit();
        for (int i = 0; i < ids.length; i++) {
            ImageView toggle = main.findViewById(ids[i]);
            assertEquals("off_button", icon(toggle));
            toggle.performClick();
            assertEquals("on_button", icon(toggle));
            assertTrue(prefs.getBoolean(keys[i], false));
        }
        ((ImageView) main.findViewById(R.id.img_3)).performClick();
        assertFalse(prefs.getBoolean("img_3", true));

        // A new MainActivity reads the stored flags on setup, so img_1 comes up on and img_3 off.
        Activity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("on_button", icon(reopened.findViewById(R.id.img_1)));
        assertEquals("off_button", icon(reopened.findViewById(R.id.img_3)));
        // None of the toggle clicks started a screen.
        assertNull(nextScreenName());
    }

    @Test
    public void keywordToggleWithoutWordsOpensSettingsThroughFacebookAd() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing the log leaves only the analytics events caused by the click below.
        ShadowLog.clear();
        main.findViewById(R.id.img_6).performClick();
        // With no stored words the click shows a progress dialog and waits on the interstitial ad
        // instead of opening settings at once.
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        assertNull(nextScreen());
        shadowOf(Looper.getMainLooper()).idle();
        // Once queued work runs, the ad load fails, settings opens and the progress dialog is
        // dismissed.
        assertEquals(SettingActivity.class.getName(), nextScreenName());
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        // Messages logged under the FirebaseAnalytics tag, in order: the load attempt and then its
        // error, both with a null ad id.
        List<String> events = ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(l -> l.msg).collect(Collectors.toList());
        assertEquals(Arrays.asList("FbInterLoading adid=null", "FbInterError adid=null"), events);
    }

    @Test
    public void sensorButtonWithoutFacebookOpensAtOnce() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_sensor).performClick();
        assertEquals(TestSensorActivity.class.getName(), nextScreenName());
    }

    @Test
    public void permissionDialogFollowsNotificationAccess() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Without notification access, setup shows the permission dialog and a permission_denied
        // toast and stores access as false.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("access", true));

        // The ok icon closes the dialog, and the permission icon on the main screen shows the same
        // dialog instance again.
        dialog.findViewById(R.id.img_ok).performClick();
        assertFalse(dialog.isShowing());
        main.findViewById(R.id.img_permission).performClick();
        assertTrue(dialog.isShowing());
        ImageView access = dialog.findViewById(R.id.img_access);
        access.performClick();
        // Read straight from the queue because this intent names only an action, so nextScreen
        // would skip it.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        // Grants access by hand: the secure setting lists the app's listener as
        // package/package.receiver.Service_class.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + app.getPackageName() + ".receiver.Service_class");
        // Access is checked again on resume, which turns the access icon on and stores access as
        // true.
        controller.pause().resume();
        assertEquals("on_button", icon(access));
        assertTrue(prefs.getBoolean("access", false));

        // With access now stored, a freshly set up main screen shows no dialog at all; the reset
        // keeps the earlier dialog from being returned as the latest.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void launchAsksOnlyForPermissionsNotGranted() {
        // Camera and microphone are granted up front, so the request lists only the five remaining
        // permissions, in this order, with request code 123.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.MODIFY_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.CALL_PHONE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals(123, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void settingsSaveWordsLowercasedAndShakeAndShowThemOnReopen() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        // The default shake sensitivity is shown as "13".
        assertEquals("13", ((TextView) settings.findViewById(R.id.tv_shake)).getText().toString());
        ((EditText) settings.findViewById(R.id.et_1)).setText("Hello");
        ((EditText) settings.findViewById(R.id.et_2)).setText("ANSWER");
        ((EditText) settings.findViewById(R.id.et_3)).setText("pick");
        ((SeekBar) settings.findViewById(R.id.seek_shake)).setProgress(4);
        // Progress 4 is stored as 14; setting progress 0 afterwards leaves 14 in place.
        assertEquals(14, prefs.getInt("shake", 0));
        ((SeekBar) settings.findViewById(R.id.seek_shake)).setProgress(0);
        assertEquals(14, prefs.getInt("shake", 0));
        // Back saves the three words lowercased as a set, so "Hello" and "ANSWER" become "hello"
        // and "answer", and then closes the screen.
        settings.onBackPressed();
        assertEquals(new HashSet<>(Arrays.asList("hello", "answer", "pick")), prefs.getStringSet("list", null));
        assertTrue(settings.isFinishing());

        // On reopening, the seek bar position and its label come from the stored shake value.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(4, ((SeekBar) reopened.findViewById(R.id.seek_shake)).getProgress());
        assertEquals("14", ((TextView) reopened.findViewById(R.id.tv_shake)).getText().toString());
        // Collected into a set because only the stored words are checked, not which field holds
        // which.
        HashSet<String> shown = new HashSet<>();
        for (int id : new int[]{R.id.et_1, R.id.et_2, R.id.et_3}) {
            shown.add(((EditText) reopened.findViewById(id)).getText().toString());
        }
        assertEquals(prefs.getStringSet("list", null), shown);
    }

    @Test
    public void settingsWithAllWordsEmptyKeepListAndAsk() {
        prefs.edit().putStringSet("list", new HashSet<>(Arrays.asList("one", "two"))).commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A stored list of two words does not fill the first field.
        assertEquals("", ((EditText) settings.findViewById(R.id.et_1)).getText().toString());
        settings.onBackPressed();
        // With every field empty, back keeps the stored list and asks for three words with a
        // toast.
        assertEquals("Please enter 3 words", ShadowToast.getTextOfLatestToast());
        assertEquals(new HashSet<>(Arrays.asList("one", "two")), prefs.getStringSet("list", null));

        // With no list stored, a single word is accepted: the two empty fields collapse into one
        // "" entry next to "solo".
        prefs.edit().remove("list").commit();
        SettingActivity empty = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((EditText) empty.findViewById(R.id.et_2)).setText("Solo");
        empty.onBackPressed();
        assertEquals(new HashSet<>(Arrays.asList("", "solo")), prefs.getStringSet("list", null));
    }

    @Test
    public void mainAndSettingsHoldTheWakeLockOnlyWhileShownAndSettingsStopsShakeSensor() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertWakeLockHeldOnlyWhileResumed(main);

        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is added so the settings screen has a sensor to register its shake
        // listener on.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        assertWakeLockHeldOnlyWhileResumed(settings);
        // Exactly one listener is registered while settings is open, and it is removed by the time
        // the screen is destroyed.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        settings.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    /**
     * Takes the most recently created wake lock, so it must be called right after the controller's
     * activity was set up and before anything else creates one. The lock must be held while
     * resumed, released on pause and held again on resume.
     */
    static void assertWakeLockHeldOnlyWhileResumed(ActivityController<?> controller) {
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        controller.pause();
        assertFalse(lock.isHeld());
        controller.resume();
        assertTrue(lock.isHeld());
    }

    @Test
    public void sensorScreenShowsProximityAsItChanges() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensors).addSensor(proximity);
        Activity screen = Robolectric.buildActivity(TestSensorActivity.class).setup().get();
        TextView reading = screen.findViewById(R.id.tv_sensor);
        // A proximity reading of 5 shows as "Far (5.0 cm)" and a reading of 0 as "Near (0.0 cm)";
        // the text updates on each event.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[]{5f}).setTimestamp(1).build());
        assertEquals("Far (5.0 cm)", reading.getText().toString());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[]{0f}).setTimestamp(2).build());
        assertEquals("Near (0.0 cm)", reading.getText().toString());
    }

    @Test
    public void sensorScreenWithoutSensorSaysSo() {
        // No proximity sensor was added to the shadow SensorManager in this test.
        Activity screen = Robolectric.buildActivity(TestSensorActivity.class).setup().get();
        assertEquals("No proximity sensor", ((TextView) screen.findViewById(R.id.tv_sensor)).getText().toString());
    }

    @Test
    public void mainAndSettingsShowOneBanner() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each screen's ad container holds exactly one child, an AdView.
        FrameLayout banner = main.findViewById(R.id.adMobView);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FrameLayout nativeAd = settings.findViewById(R.id.native_ad_container);
        assertEquals(1, nativeAd.getChildCount());
        assertTrue(nativeAd.getChildAt(0) instanceof AdView);
    }

    @Test
    public void backFromMainShowsOnlyAnAdAndCloses() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back first shows a progress dialog and leaves the activity running.
        main.onBackPressed();
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        // After queued work runs, the dialog is dismissed and the activity finishes without
        // starting any screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextScreen());
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertTrue(main.isFinishing());
    }
}
