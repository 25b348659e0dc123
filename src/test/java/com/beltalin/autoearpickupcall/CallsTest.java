/*
 * Runs PhonecallReceiver and MyService under Robolectric with HostShadows for telecom and
 * telephony: phone-state broadcasts pass through the main looper to the receiver, which starts or
 * stops MyService, and the tests then feed the built service sensor events, speech results or call
 * states. Each feature is switched on by a boolean pref such as img_1 in the AutoEar preferences,
 * written before the call begins. The HostShadows answered and ended counters are how the tests
 * see that a call was picked up or ended.
 */
package com.beltalin.autoearpickupcall;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.telephony.TelephonyManager;

import com.beltalin.autoearpickupcall.receiver.PhonecallReceiver;
import com.beltalin.autoearpickupcall.service.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostShadows.Telecom.class, HostShadows.Telephony.class})
public class CallsTest {
    Application app;
    SharedPreferences prefs;
    SensorManager sensors;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("AutoEar", Context.MODE_PRIVATE);
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        PhonecallReceiver.lastState = TelephonyManager.CALL_STATE_IDLE;
        PhonecallReceiver.callInProgress = false;
        PhonecallReceiver.torchOn = false;
        PhonecallReceiver.camera = null;
        HostShadows.answered = 0;
        HostShadows.ended = 0;
    }

    void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null) {
            intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        }
        app.sendBroadcast(intent);
        // Robolectric queues the broadcast on the paused main looper; idling runs onReceive before
        // the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The receiver starts MyService for a ringing call; the service is then run as Android runs it. */
    MyService ring(String number) {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        // Creates the service and delivers one start command with startId 1 and the intent the
        // receiver sent, so whatever the service sets up at start is in place before the test
        // feeds it events.
        return Robolectric.buildService(MyService.class, started).create().startCommand(0, 1).get();
    }

    Sensor addSensor(int type) {
        // Tests add sensors before calling ring, so the sensors are present when the service
        // starts.
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    void sense(Sensor sensor, float... values) {
        // Delivers one event with these values to the listeners registered for that sensor.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(values).setTimestamp(1).build());
    }

    @Test
    public void ringingStartsServiceWithNumberAndEndingsStopIt() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        // The receiver forwards the ringing number to MyService in the incomingNumber extra.
        assertEquals("5551234", started.getStringExtra("incomingNumber"));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // In-call mode is set first, so the later assertion shows that the idle broadcast itself
        // resets the mode to normal.
        audio.setMode(AudioManager.MODE_IN_CALL);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertEquals(TelephonyManager.CALL_STATE_IDLE, PhonecallReceiver.lastState);
    }

    @Test
    public void ringingWithoutNumberStartsNoService() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, null);
        // With no number no service starts, yet the receiver still records the ringing state.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(TelephonyManager.CALL_STATE_RINGING, PhonecallReceiver.callState);
    }

    @Test
    public void offHookStopsService() {
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        assertNotNull(shadowOf(app).getNextStoppedService());
        // Off-hook with no ringing before it is taken as an outgoing call, and the service is
        // stopped.
        assertTrue(PhonecallReceiver.outgoingCall);
    }

    /** Records which hook the receiver called. */
    static class HookReceiver extends PhonecallReceiver {
        final ArrayList<String> hooks = new ArrayList<>();

        @Override
        protected void onRingingStarted(Context context, String number, java.util.Date start) {
            hooks.add("ringing " + number);
        }

        @Override
        protected void onMissedCall(Context ctx, String number, java.util.Date start) {
            hooks.add("missed " + number);
        }

        @Override
        protected void onOutgoingCallEnded(Context ctx, String number, java.util.Date start, java.util.Date end) {
            hooks.add("outgoing ended " + number);
        }

        @Override
        protected void onCallEnded(Context ctx, String number, java.util.Date start, java.util.Date end) {
            hooks.add("ended " + number);
        }

        @Override
        protected void onCallAnswered(Context ctx, String number, java.util.Date start) {
            hooks.add("answered " + number);
        }

        void receive(String action, String extra, String value) {
            Intent intent = new Intent(action);
            intent.putExtra(extra, value);
            // Calls onReceive directly with the application context, skipping broadcast delivery,
            // so the hooks run before receive returns.
            onReceive(RuntimeEnvironment.getApplication(), intent);
        }

        void state(String state) {
            receive(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.EXTRA_STATE, state);
        }
    }

    @Test
    public void callEndingsGoToTheirHooks() {
        HookReceiver receiver = new HookReceiver();
        receiver.receive(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        // A second ringing in a row adds no hook: the expected list has one ringing entry for the
        // two broadcasts, and missed follows ringing then idle, with the number null because no
        // EXTRA_INCOMING_NUMBER was sent.
        receiver.state(TelephonyManager.EXTRA_STATE_RINGING);
        receiver.state(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(Arrays.asList("ringing null", "missed null"), receiver.hooks);

        receiver.hooks.clear();
        receiver.receive("android.intent.action.NEW_OUTGOING_CALL", "android.intent.extra.PHONE_NUMBER", "5550000");
        // The outgoing-call broadcast only stores its number; off-hook then idle report it as
        // answered and then outgoing ended, with 5550000.
        assertTrue(receiver.hooks.isEmpty());
        receiver.state(TelephonyManager.EXTRA_STATE_OFFHOOK);
        receiver.state(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(Arrays.asList("answered 5550000", "outgoing ended 5550000"), receiver.hooks);

        receiver.hooks.clear();
        receiver.state(TelephonyManager.EXTRA_STATE_RINGING);
        // Ringing, off-hook, idle is an incoming call answered and ended; the number is null
        // again, so the stored outgoing number is not reused.
        receiver.state(TelephonyManager.EXTRA_STATE_OFFHOOK);
        receiver.state(TelephonyManager.EXTRA_STATE_IDLE);
        assertEquals(Arrays.asList("ringing null", "ended null"), receiver.hooks);
    }

    @Test
    public void proximityZeroAnswersWhenOn() {
        Sensor proximity = addSensor(Sensor.TYPE_PROXIMITY);
        prefs.edit().putBoolean("img_1", true).commit();
        ring("5551234");
        // img_1 turns proximity answering on; 5 is far and answers nothing, while 0 answers
        // exactly once.
        sense(proximity, 5f);
        assertEquals(0, HostShadows.answered);
        sense(proximity, 0f);
        assertEquals(1, HostShadows.answered);
    }

    @Test
    public void proximityIgnoredWhenOff() {
        Sensor proximity = addSensor(Sensor.TYPE_PROXIMITY);
        // No img_1 is stored, so the option defaults to off and a 0 reading answers nothing.
        ring("5551234");
        sense(proximity, 0f);
        assertEquals(0, HostShadows.answered);
    }

    @Test
    public void speakerTurnsOnAtOffHookAndStaysOnUntilTheCallEnds() throws InterruptedException {
        prefs.edit().putBoolean("img_2", true).commit();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        // Wall-clock sleeps, not looper idling: the speaker is expected on within 400 ms of
        // off-hook and back on within 400 ms after the test switches it off, so it is kept on
        // while the call lasts.
        Thread.sleep(400);
        assertTrue(audio.isSpeakerphoneOn());
        audio.setSpeakerphoneOn(false);
        Thread.sleep(400);
        assertTrue(audio.isSpeakerphoneOn());
        assertSpeakerLeftOffAfterIdle(audio);

        // Second path: the service's own call-state listening, reached through the telephony
        // shadow, also turns the speaker on at off-hook.
        MyService service = ring("5551234");
        TelephonyManager telephony = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(400);
        assertTrue(audio.isSpeakerphoneOn());
        assertSpeakerLeftOffAfterIdle(audio);
    }

    void assertSpeakerLeftOffAfterIdle(AudioManager audio) throws InterruptedException {
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        Thread.sleep(300);
        audio.setSpeakerphoneOn(false);
        Thread.sleep(400);
        // After idle and a 300 ms pause, switching the speaker off must stick for 400 ms and the
        // mode must be normal, showing that nothing re-enables the speaker once the call ends.
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    @Test
    public void speakerOffLeavesItOff() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setSpeakerphoneOn(true);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        // With img_2 unset, off-hook turns off a speaker that was already on.
        assertFalse(audio.isSpeakerphoneOn());
    }

    @Test
    public void flashBlinksWhileRingingThenReleasesCamera() {
        prefs.edit().putBoolean("img_3", true).commit();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        Camera first = PhonecallReceiver.camera;
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, first.getParameters().getFlashMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        // The torch blinks by reopening the camera: within 60 ms the first camera is released, and
        // within 120 ms a new one is in torch mode.
        assertTrue(shadowOf(first).isReleased());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertTrue(PhonecallReceiver.torchOn);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, PhonecallReceiver.camera.getParameters().getFlashMode());

        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        Camera last = PhonecallReceiver.camera;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(PhonecallReceiver.camera);
        assertFalse(PhonecallReceiver.torchOn);
        // Idle ends the blinking within 500 ms: no camera is kept, the torch is off, and the last
        // camera is released unless the blink was between cameras at that moment.
        assertTrue(last == null || shadowOf(last).isReleased());
    }

    @Test
    public void shakeAboveStoredSensitivityEndsRingingCall() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        prefs.edit().putBoolean("img_5", true).putInt("shake", 15).commit();
        ring("5551234");
        sense(accelerometer, 0f, 9.8f, 10f);
        assertEquals(0, HostShadows.ended);
        // Threshold check with shake 15: (0, 9.8, 10) has a magnitude of about 14.0 and ends
        // nothing, while (0, 9.8, 12) has about 15.49 and ends the call once.
        sense(accelerometer, 0f, 9.8f, 12f);
        assertEquals(1, HostShadows.ended);
    }

    @Test
    public void destroyedServiceNeitherEndsNorFollowsCalls() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        prefs.edit().putBoolean("img_5", true).commit();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).startCommand(0, 2);
        TelephonyManager telephony = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
        controller.destroy();
        sense(accelerometer, 0f, 9.8f, 12f);
        assertEquals(0, HostShadows.ended);
        // callInProgress is cleared first, so a call-state listener that was still alive would
        // show by setting it again.
        PhonecallReceiver.callInProgress = false;
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PhonecallReceiver.callInProgress);
    }

    @Test
    public void keywordAnswersAndErrorsRestartListening() {
        prefs.edit().putBoolean("img_6", true).putStringSet("list", new HashSet<>(Arrays.asList("hello", "pick", "up"))).commit();
        ring("5551234");
        shadowOf(Looper.getMainLooper()).idle();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // Listening has begun once the recognizer has been given an intent.
        assertNotNull(shadowOf(recognizer).getLastRecognizerIntent());

        // Only a result found in the stored list answers: goodbye is not in it, hello is.
        shadowOf(recognizer).triggerOnResults(results("goodbye"));
        assertEquals(0, HostShadows.answered);
        shadowOf(recognizer).triggerOnResults(results("hello"));
        assertEquals(1, HostShadows.answered);

        for (int error : new int[]{SpeechRecognizer.ERROR_AUDIO, SpeechRecognizer.ERROR_CLIENT,
                SpeechRecognizer.ERROR_NO_MATCH, SpeechRecognizer.ERROR_RECOGNIZER_BUSY, SpeechRecognizer.ERROR_SPEECH_TIMEOUT}) {
            shadowOf(recognizer).triggerOnError(error);
            shadowOf(Looper.getMainLooper()).idle();
            SpeechRecognizer destroyed = recognizer;
            recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
            // Each of these five errors destroys the recognizer and starts a new one that listens
            // again; pick then answers each time, so the total is 1 plus 5, giving 6.
            assertNotSame(destroyed, recognizer);
            assertNotNull(shadowOf(recognizer).getLastRecognizerIntent());
            shadowOf(recognizer).triggerOnResults(results("pick"));
        }
        assertEquals(6, HostShadows.answered);

        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        shadowOf(Looper.getMainLooper()).idle();
        // ERROR_NETWORK is outside the restart set: the recognizer is kept, not destroyed.
        assertFalse(shadowOf(recognizer).isDestroyed());
    }

    static Bundle results(String word) {
        Bundle bundle = new Bundle();
        // Results arrive as a string list under RESULTS_RECOGNITION; one word is enough for the
        // keyword match.
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(word)));
        return bundle;
    }
}
