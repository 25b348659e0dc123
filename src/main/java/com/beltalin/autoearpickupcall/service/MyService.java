/*
 * Runs while a call rings and offers hands-free ways to answer or end it, each switched by a
 * preference in the "AutoEar" store: proximity answering, speakerphone, flash blinking, ending the
 * call on a shake, and answering on a spoken keyword. onStartCommand reads the preferences and
 * registers sensors, a PhoneStateListener and the recognizer, and onDestroy removes them.
 * Answering picks a mechanism by API level, from TelecomManager down to media-button broadcasts.
 * The call-state listener shares flags and the speaker thread with PhonecallReceiver and stops the
 * service once the receiver has recorded the same state.
 */
package com.beltalin.autoearpickupcall.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.Toast;

import com.beltalin.autoearpickupcall.receiver.PhonecallReceiver;
import com.beltalin.autoearpickupcall.receiver.Service_class;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ShakeMonitor;
import unnamed.TelephonyService;

public class MyService extends Service implements ShakeMonitor.Listener {
    TelephonyManager telephonyManager;
    AudioManager audioManager;
    SensorManager sensorManager;
    Sensor proximitySensor;
    ShakeMonitor shakeDetector;
    /**
     * incomingCallActive is set by a number extra in the start intent or by the listener's ringing
     * state, and it gates onShake. Nothing here clears it, so once set it stays true for the life
     * of this service instance.
     */
    boolean proximityEnabled = false, speakerEnabled = false, flashEnabled = false, shakeEnabled = false, keywordEnabled = false, incomingCallActive = false;
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    SpeechRecognizer speechRecognizer;
    /**
     * One listener instance lasts for the service's lifetime, so the repeated listen calls and the
     * LISTEN_NONE in onDestroy all refer to the same registration.
     */
    CallStateListener callStateListener = new CallStateListener(this);

    /**
     * A proximity reading of exactly 0 is treated as near and triggers an answer, using the same
     * version-ordered choice as answerCall.
     */
    SensorEventListener proximityListener = new SensorEventListener() {

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                // Every near reading sends a new answer attempt, so covering the sensor more than
                // once while the phone rings repeats the attempt.
                if (event.values[0] == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            TelecomManager tm = (TelecomManager) context
                                    .getSystemService(Context.TELECOM_SERVICE);
                            // Failures here, including a missing permission, are swallowed so the
                            // sensor callback keeps running.
                            tm.acceptRingingCall();
                        } catch (Exception e) {
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        new Thread(new MediaSessionKeyRunnable(context)).start();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        new Thread(new MediaKeyRunnable()).start();
                    } else {
                        sendMediaButtonBroadcast(context);
                        sendMediaKeyShell();
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sensor manager and proximity sensor are fetched again so the unregister also works
        // when onStartCommand took the branch that registered nothing. It is skipped on devices
        // without a proximity sensor.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (proximitySensor != null) {
            sensorManager.unregisterListener(proximityListener);
        }
        // Takes the shake detector off sensor updates.
        sensorManager.unregisterListener(shakeDetector);
        // LISTEN_NONE removes the call-state listener registered in onStartCommand.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        // A recognizer exists only if keyword answering started one. It is stopped, cancelled and
        // destroyed.
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
            speechRecognizer.cancel();
            speechRecognizer.destroy();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        context = this;
        prefs = context.getSharedPreferences("AutoEar", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // This runs on every start command, not once in onCreate. The one CallStateListener is
        // registered again, which replaces its registration, and onDestroy removes it.
        telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(callStateListener,
                PhoneStateListener.LISTEN_CALL_STATE);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // img_1 turns on proximity answering. When it is off, the listener is unregistered in case
        // an earlier start command registered it.
        proximityEnabled = prefs.getBoolean("img_1", false);
        if (proximityEnabled) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (proximitySensor != null) {
                sensorManager.registerListener(proximityListener, proximitySensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            }
        } else {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (proximitySensor != null) {
                sensorManager.unregisterListener(proximityListener);
            }
        }
        // img_2 switches the speaker on at once. Otherwise a speaker that is on is switched off,
        // but only when an earlier start command has already set audioManager.
        speakerEnabled = prefs.getBoolean("img_2", false);
        if (speakerEnabled) {
            try {
                audioManager = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (audioManager != null) {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    if (audioManager.isSpeakerphoneOn()) {
                        audioManager.setSpeakerphoneOn(false);
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        shakeEnabled = prefs.getBoolean("img_5", false);
        if (shakeEnabled) {
            // A non-null "incomingNumber" extra marks a ringing call and arms onShake. The
            // detector is started either way, in place of one from an earlier start command.
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String number = bundle.getString("incomingNumber");
                    if (number != null) {
                        incomingCallActive = true;
                    }
                }
            }
            sensorManager.unregisterListener(shakeDetector);
            shakeDetector = new ShakeMonitor(this);
            // A stored "shake" value of 0, which is also the default when unset, keeps the
            // detector's own sensitivity. Any other value is applied before the detector starts.
            int shakeSensitivity = prefs.getInt("shake", 0);
            if (shakeSensitivity != 0) {
                shakeDetector.setSensitivity(shakeSensitivity);
                shakeDetector.applySensitivity();
            }
            shakeDetector.start(sensorManager);
        }
        // img_6 turns on keyword answering. Keywords are reloaded from the "list" string set on
        // every start, and recognition starts only when that set is non-empty. A missing set
        // leaves the list empty.
        keywordEnabled = prefs.getBoolean("img_6", false);
        if (keywordEnabled) {
            keywords.clear();
            Set<String> set = prefs.getStringSet("list", null);
            if (set != null) {
                // The set is copied into a list. Order does not matter, because onResults only
                // tests membership.
                keywords = new ArrayList<>(set);
                if (keywords.size() != 0) {
                    startVoiceRecognition();
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent, which the shake branch checks for.
        return START_STICKY;
    }

    /**
     * Answer path used before Lollipop: an ordered broadcast of a headset-hook key-up event,
     * delivered only to receivers holding CALL_PRIVILEGED.
     */
    public static void sendMediaButtonBroadcast(Context context) {

        Intent mediaButtonIntent = new Intent(
                Intent.ACTION_MEDIA_BUTTON);
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_HEADSETHOOK);
        mediaButtonIntent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
        context.sendOrderedBroadcast(mediaButtonIntent,
                "android.permission.CALL_PRIVILEGED");
    }

    /**
     * Lollipop answer path: injects a headset-hook key through the input shell command. If the
     * command cannot be started, it sends media-button down and up broadcasts instead.
     */
    class MediaKeyRunnable implements Runnable {
        @Override
        public void run() {
            try {
                // exec only starts the process and its exit status is not checked, so only an
                // IOException at start leads to the fallback.
                Runtime.getRuntime().exec(
                        "input keyevent "
                                + Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK));
            } catch (IOException e) {
                Intent downIntent = new Intent(
                        Intent.ACTION_MEDIA_BUTTON).putExtra(
                        Intent.EXTRA_KEY_EVENT, new KeyEvent(
                                KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_HEADSETHOOK));
                Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(
                                KeyEvent.ACTION_UP,
                                KeyEvent.KEYCODE_HEADSETHOOK));
                context.sendOrderedBroadcast(downIntent,
                        "android.permission.CALL_PRIVILEGED");
                context.sendOrderedBroadcast(upIntent,
                        "android.permission.CALL_PRIVILEGED");
            }
        }

    }

    /**
     * Used before Lollipop after sendMediaButtonBroadcast. It runs the same shell key event and
     * falls back to simulateHeadsetPlug when exec throws IOException.
     */
    public void sendMediaKeyShell() {
        try {
            Runtime.getRuntime().exec(
                    "input keyevent "
                            + Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK));
        } catch (IOException e) {
            // Runtime.exec(String) had an I/O problem, try to fall back
            simulateHeadsetPlug();
        }
    }

    /**
     * Sends four ordered broadcasts requiring CALL_PRIVILEGED, in order: headset plugged, hook key
     * down, hook key up, headset unplugged. The sequence matches pressing the button on a wired
     * headset, and any exception is printed and ignored.
     */
    @SuppressLint("WrongConstant")
    public void simulateHeadsetPlug() {
        // Send an ordered broadcast telling the system a headset is now plugged in
        try {
            Intent headsetPlugIn = new Intent(Intent.ACTION_HEADSET_PLUG);
            // FLAG_RECEIVER_REGISTERED_ONLY delivers the plug broadcasts only to receivers
            // registered at runtime.
            headsetPlugIn.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);

            // In the plug extras, state 1 means plugged and 0 means unplugged, and microphone 1
            // reports a headset with a mic.
            headsetPlugIn.putExtra("state", 1);
            headsetPlugIn.putExtra("microphone", 1);
            headsetPlugIn.putExtra("name", "Headset");

            context.sendOrderedBroadcast(headsetPlugIn,
                    "android.permission.CALL_PRIVILEGED");

            /*
             * Broadcast that the media button was pressed while the headset was (ostensibly) plugged in
             */
            Intent btnDown = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                    Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_HEADSETHOOK));
            Intent btnUp = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                    Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP,
                            KeyEvent.KEYCODE_HEADSETHOOK));

            context.sendOrderedBroadcast(btnDown,
                    "android.permission.CALL_PRIVILEGED");
            context.sendOrderedBroadcast(btnUp,
                    "android.permission.CALL_PRIVILEGED");

            // Send the broadcast saying that the headset was removed (now that the other actions are complete)
            Intent headsetPlugOut = new Intent(Intent.ACTION_HEADSET_PLUG);
            headsetPlugOut.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);

            headsetPlugOut.putExtra("state", 0);
            headsetPlugOut.putExtra("microphone", 1);
            headsetPlugOut.putExtra("name", "Headset");

            context.sendOrderedBroadcast(headsetPlugOut,
                    "android.permission.CALL_PRIVILEGED");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the current call through reflection: it looks up getITelephony on the
     * TelephonyManager's runtime class, makes it accessible, casts the result to TelephonyService
     * and invokes endCall. Any failure, such as the method being absent or the cast failing, is
     * printed and ignored.
     */
    private void endCallViaTelephony(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Class.forName on the instance's own class name gives the concrete class, so
            // getDeclaredMethod finds methods declared there and not on a superclass.
            Class tmClass = Class.forName(tm.getClass().getName());
            Method method = tmClass.getDeclaredMethod("getITelephony");
            method.setAccessible(true);
            TelephonyService telephonyService = (TelephonyService) method.invoke(tm);

            telephonyService.endCall();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Follows the call states reported to this service and repeats part of PhonecallReceiver's
     * work: flash on ringing, speaker on off-hook, normal audio on idle. Whether it stops the
     * service depends on PhonecallReceiver.callState, since the receiver may have seen the state
     * first.
     */
    class CallStateListener extends PhoneStateListener {
        private Context context;

        public CallStateListener(Context context) {
            this.context = context;
        }

        @Override
        public void onCallStateChanged(int state, String number) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    // Setting callInProgress keeps the flash blinking. Off-hook and idle clear it
                    // again.
                    PhonecallReceiver.callInProgress = true;
                    incomingCallActive = true;
                    // img_3 turns on flash-on-ring. openCamera and turnFlashOn do nothing when the
                    // receiver already holds the camera with the torch on, so the two callers do
                    // not open it twice.
                    flashEnabled = prefs.getBoolean("img_3", false);
                    if (flashEnabled) {
                        PhonecallReceiver.openCamera();
                        PhonecallReceiver.turnFlashOn();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PhonecallReceiver.restartFlash();
                            }
                        }, 50);
                    }
                    // return skips the idle handling after the switch.
                    return;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Any exception in the off-hook handling ends the callback without reaching
                    // the idle handling.
                    try {
                        PhonecallReceiver.callInProgress = false;
                        speakerEnabled = prefs.getBoolean("img_2", false);
                        audioManager = (AudioManager) context
                                .getSystemService(Context.AUDIO_SERVICE);
                        if (speakerEnabled) {
                            // Off-hook starts the call's speaker thread unless one runs. Its
                            // loop forces MODE_IN_CALL and speakerphone every 100 ms until the
                            // receiver interrupts it when the call goes idle.
                            Thread thread = new Thread() {
                                public void run() {
                                    try {
                                        while (true) {
                                            sleep(100);
                                            audioManager
                                                    .setMode(AudioManager.MODE_IN_CALL);
                                            if (audioManager
                                                    .isSpeakerphoneOn() == false) {
                                                audioManager
                                                        .setSpeakerphoneOn(true);
                                            }
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            PhonecallReceiver.startSpeakerThread(thread);
                        } else {
                            try {
                                if (audioManager != null) {
                                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                                    if (audioManager.isSpeakerphoneOn()) {
                                        audioManager.setSpeakerphoneOn(false);
                                        audioManager.setMode(AudioManager.MODE_NORMAL);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Unless the receiver also saw the off-hook state, fall through to the idle handling
                        if (PhonecallReceiver.callState != TelephonyManager.CALL_STATE_OFFHOOK) {
                            break;
                        }
                        // Reached only when the receiver has also recorded off-hook. The speaker
                        // preference is applied a second time, where the call's speaker thread is
                        // started unless one runs, and then the service stops itself.
                        speakerEnabled = prefs.getBoolean("img_2", false);
                        if (speakerEnabled) {
                            audioManager = (AudioManager) context
                                    .getSystemService(Context.AUDIO_SERVICE);
                            Thread thread = new Thread() {
                                public void run() {
                                    try {
                                        while (true) {
                                            sleep(100);
                                            audioManager
                                                    .setMode(AudioManager.MODE_IN_CALL);
                                            if (audioManager
                                                    .isSpeakerphoneOn() == false) {
                                                audioManager
                                                        .setSpeakerphoneOn(true);
                                            }
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            PhonecallReceiver.startSpeakerThread(thread);
                        } else {
                            try {
                                if (audioManager != null) {
                                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                                    if (audioManager.isSpeakerphoneOn()) {
                                        audioManager.setSpeakerphoneOn(false);
                                        audioManager.setMode(AudioManager.MODE_NORMAL);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Intent intentStopService = new Intent(context,
                                MyService.class);
                        context.stopService(intentStopService);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                // Idle breaks out of the switch to the shared handling below, while every other
                // state returns.
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
                default:
                    return;
            }
            // Clearing callInProgress makes the flash loop release the camera at its next check.
            // Speaker and mode are reset here whatever the receiver has done.
            PhonecallReceiver.callInProgress = false;
            AudioManager audioManager = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
            // The service stops itself only when the receiver has also recorded idle. If this
            // listener runs first, the receiver's own idle branch stops the service.
            if (PhonecallReceiver.callState == TelephonyManager.CALL_STATE_IDLE) {
                Intent intentStopService = new Intent(context,
                        MyService.class);
                context.stopService(intentStopService);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Answers the ringing call by API level: TelecomManager.acceptRingingCall from O (exceptions
     * swallowed), a media-session key event from M, the shell key event from Lollipop, and both
     * the broadcast and the shell key event below that. The M and Lollipop paths run on a new
     * thread.
     */
    public void answerCall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                TelecomManager tm = (TelecomManager) context
                        .getSystemService(Context.TELECOM_SERVICE);
                tm.acceptRingingCall();
            } catch (Exception e) {
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new Thread(new MediaSessionKeyRunnable(context)).start();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new Thread(new MediaKeyRunnable()).start();
        } else {
            sendMediaButtonBroadcast(context);
            sendMediaKeyShell();
        }
    }

    @Override
    public void onShake() {
        if (incomingCallActive) {
            try {
                endCallViaTelephony(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The recognizer is built when none is held, bound to a fixed recognition service component.
     * If recognition is unavailable, a toast is shown but setup continues. It requests "en-us" and
     * one result, and exceptions from startListening are swallowed.
     */
    public void startVoiceRecognition() {
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(
                    context,
                    ComponentName
                            .unflattenFromString("com.google.android.googlequicksearchbox/com.google.android.voicesearch.serviceapi.GoogleRecognitionService"));

            if (!SpeechRecognizer.isRecognitionAvailable(context)) {
                Toast.makeText(context, "Speech Recognition is not available",
                        Toast.LENGTH_LONG).show();
            }
            // The listener is set once per recognizer. onError clears speechRecognizer so that the
            // next startVoiceRecognition builds a new recognizer with a new listener.
            speechRecognizer.setRecognitionListener(new VoiceResultListener());
        }
        try {
            Intent recognizerIntent = new Intent(
                    RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            recognizerIntent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en-us");
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            recognizerIntent.putExtra(
                    RecognizerIntent.EXTRA_MAX_RESULTS, 1);
            speechRecognizer.startListening(recognizerIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Receives recognizer callbacks. Only onError and onResults act on them.
     */
    class VoiceResultListener implements RecognitionListener {
        /**
         * Holds the last result list and is replaced on each onResults.
         */
        ArrayList<String> recognizedWords;

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        /**
         * Audio, client, permission, no-match, busy and speech-timeout errors destroy the
         * recognizer, and startVoiceRecognition then builds a new one, to keep listening. Network
         * and server errors leave it stopped.
         */
        @Override
        public void onError(int error) {
            if (error == SpeechRecognizer.ERROR_AUDIO) {
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                    speechRecognizer = null;
                    startVoiceRecognition();
                }
            } else if (error == SpeechRecognizer.ERROR_CLIENT) {
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                    speechRecognizer = null;
                    startVoiceRecognition();
                }
            } else if (error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) {
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                    speechRecognizer = null;
                    startVoiceRecognition();
                }
            } else if (error == SpeechRecognizer.ERROR_NETWORK) {
            } else if (error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT) {
            } else if (error == SpeechRecognizer.ERROR_NO_MATCH) {
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                    speechRecognizer = null;
                    startVoiceRecognition();
                }
            } else if (error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY) {
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                    speechRecognizer = null;
                    startVoiceRecognition();
                }
            } else if (error == SpeechRecognizer.ERROR_SERVER) {
            } else if (error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                if (speechRecognizer != null) {
                    speechRecognizer.destroy();
                    speechRecognizer = null;
                    startVoiceRecognition();
                }
            }
        }

        @Override
        public void onEvent(int v, Bundle b) {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onReadyForSpeech(Bundle result) {
        }

        @Override
        public void onResults(Bundle results) {
            // A whole phrase must equal a saved keyword exactly, case included. Example: the
            // keyword "answer" matches "answer" but not "answer it" or "Answer". answerCall runs
            // once per matching entry, and listening is not restarted here after results arrive.
            recognizedWords = results
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

            for (int i = 0; i < recognizedWords.size(); i++) {
                if (keywords.contains(recognizedWords.get(i))) {
                    answerCall();
                }
            }
        }

        @Override
        public void onRmsChanged(float v) {

        }
    }

    /**
     * Answer path from M: lists the active media sessions visible to the Service_class component,
     * finds the one owned by the telecom package, sends it a headset-hook key-up and stops.
     * getActiveSessions throws SecurityException unless that component has notification-listener
     * access, and the exception is printed and ignored.
     */
    class MediaSessionKeyRunnable implements Runnable {
        Context context;

        MediaSessionKeyRunnable(Context context) {
            this.context = context;
        }

        @SuppressLint({"WrongConstant", "NewApi"})
        public void run() {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MediaSessionManager msm = (MediaSessionManager) this.context
                            .getApplicationContext().getSystemService(Context.MEDIA_SESSION_SERVICE);
                    ComponentName component = new ComponentName(context
                            .getApplicationContext(), Service_class.class);
                    for (MediaController mediaController : msm
                            .getActiveSessions(component)) {
                        if ("com.android.server.telecom"
                                .equals(mediaController.getPackageName())) {
                            mediaController.dispatchMediaButtonEvent(new KeyEvent(
                                    KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                            return;
                        }
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Phrases that answer a call when heard. onStartCommand refills the list from preferences, and
     * onResults reads it.
     */
    List<String> keywords = new ArrayList<String>();
}
