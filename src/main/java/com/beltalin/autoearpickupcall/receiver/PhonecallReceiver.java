/*
 * Reacts to phone-state and new-outgoing-call broadcasts by driving the audio route, a blinking
 * camera flash and the lifecycle of MyService, and records each call's number and start time.
 * onReceive first acts directly on the broadcast's state string, then passes the matching
 * CALL_STATE_* value to handleCallState. handleCallState ignores repeats of lastState and sorts
 * ringing, dialled off-hook and idle transitions into the empty on* hooks. State that must last
 * between broadcasts is kept in static fields, which MyService also reads and writes. The flash
 * methods form a timed loop of Handler callbacks that toggles the torch every 50 ms while
 * callInProgress holds.
 */
package com.beltalin.autoearpickupcall.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.beltalin.autoearpickupcall.service.MyService;

import java.util.Date;

public class PhonecallReceiver extends BroadcastReceiver {

    //The receiver will be recreated whenever android feels like it.  We need a static variable to remember data between instantiations

    public static int lastState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Shared with MyService's call-state listener. It is null whenever no camera is held, and
     * openCamera checks that before opening one.
     */
    public static Camera camera;
    public static Camera.Parameters cameraParams;
    /**
     * callInProgress keeps the flash loop going: updateFlash restarts the blink while it is true
     * and releases the camera once it is false. outgoingCall decides which end hook runs when the
     * call goes idle.
     */
    public static boolean callInProgress = false, speakerOnCall = false, callHandled = false, notRinging = false, outgoingCall = false;
    /**
     * torchOn guards turnFlashOn and releaseCamera so that each acts only from the opposite torch
     * state. While the torch is off, releaseCamera does nothing and the camera stays held.
     */
    public static boolean flashOnRing = false, torchOn = false;
    /**
     * The one thread that keeps the speaker on during a call, shared with MyService. It is
     * interrupted when the call goes idle.
     */
    public static Thread speakerThread;
    /**
     * Set when ringing starts or on off-hook without a prior ring, and passed as the start time to
     * the missed, answered and ended hooks.
     */
    private static Date callStartTime;
    /**
     * Filled from the outgoing-call broadcast or from the ringing number, so it can be null when
     * the broadcast carries no number.
     */
    private static String savedNumber;
    /**
     * Latest TelephonyManager.CALL_STATE_* value seen.
     */
    public static int callState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Instance fields are rebuilt on each onReceive, so nothing in them carries over between
     * broadcasts.
     */
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    AudioManager audioManager;
    boolean pendingFlag = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        prefs = this.context.getSharedPreferences("AutoEar", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        //We listen to two intents.  The new outgoing call only tells us of an outgoing call.  We use it to get the number.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            savedNumber = intent.getExtras().getString(Intent.EXTRA_PHONE_NUMBER);
        } else {
            // The state arrives as a string. It is mapped below to the TelephonyManager int
            // constant so handleCallState can compare it with lastState.
            String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            // On idle, the speaker loop is ended by interrupting its thread, and the reference is
            // cleared so startSpeakerThread can start a fresh one on the next call.
            if (stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                callInProgress = false;
                notRinging = true;
                callState = TelephonyManager.CALL_STATE_IDLE;
                if (speakerThread != null) {
                    speakerThread.interrupt();
                    speakerThread = null;
                }
                // An exception while restoring normal mode is ignored so that MyService is still
                // stopped below.
                try {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                } catch (Exception e) {
                }

                // Stopping MyService runs its onDestroy, which unregisters its sensors, its
                // call-state listener and its recognizer.
                Intent intentStopService = new Intent(this.context, MyService.class);
                intentStopService.putExtra("stop", true);
                this.context.stopService(intentStopService);
            } else if (stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                // Clearing callInProgress on off-hook ends the flash loop at its next 50 ms check,
                // which releases the camera.
                callInProgress = false;
                notRinging = true;
                callState = TelephonyManager.CALL_STATE_OFFHOOK;
                // img_2 is read again on every broadcast, so a change to the speaker preference
                // takes effect on the next call.
                speakerOnCall = prefs.getBoolean("img_2", false);
                if (speakerOnCall) {
                    // While "img_2" is set, this thread reapplies MODE_IN_CALL and speakerphone
                    // every 100 ms, so the speaker is turned back on if something switches it off.
                    // The loop ends when the idle state interrupts it.
                    Thread thread = new Thread() {
                        public void run() {
                            try {
                                while (true) {
                                    sleep(100);
                                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                                    if (audioManager.isSpeakerphoneOn() == false) {
                                        audioManager.setSpeakerphoneOn(true);
                                    }
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    startSpeakerThread(thread);
                } else {
                    // With the speaker preference off, a speaker that is on is switched off and
                    // the mode is set back to normal.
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
                // Once the call is off-hook, MyService is stopped, which ends its proximity, shake
                // and voice handling for this call.
                Intent intentStopService = new Intent(this.context, MyService.class);
                intentStopService.putExtra("stop", true);
                this.context.stopService(intentStopService);
            } else if (stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                notRinging = false;
                callState = TelephonyManager.CALL_STATE_RINGING;

                // A ringing broadcast starts MyService only when it carries a number.
                // handleCallState repeats the start only if the service is not already running.
                if (number != null) {
                    Intent intentService = new Intent(this.context, MyService.class);
                    intentService.putExtra("incomingNumber", number);
                    this.context.startService(intentService);
                }
                // img_3 turns on flash-on-ring. The torch goes on now, and 50 ms later
                // restartFlash begins the release and reopen cycle, which repeats while
                // callInProgress stays true.
                flashOnRing = prefs.getBoolean("img_3", false);
                if (flashOnRing) {
                    callInProgress = true;
                    openCamera();
                    turnFlashOn();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            restartFlash();
                        }
                    }, 50);
                }
            }
            // Reached for all three states. If the state string matches none of them, callState
            // keeps its previous value and the call is debounced against lastState.
            handleCallState(this.context, callState, number);
        }
    }

    /**
     * Scans every running service for MyService's class name and returns true at the first match.
     */
    private boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MyService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    //Deals with actual events
    public void handleCallState(Context context, int state, String number) {
        if (lastState == state) {
            //No change, debounce extras
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                // Trace of the flags: a call that rings leaves outgoingCall false through off-hook,
                // so idle calls onCallEnded. Off-hook without a ring first sets it true, so idle
                // calls onOutgoingCallEnded.
                PhonecallReceiver.outgoingCall = false;
                // The time is recorded when ringing starts, so it later serves as the start passed
                // to onMissedCall or onCallEnded.
                callStartTime = new Date();
                savedNumber = number;
                onRingingStarted(context, number, callStartTime);
                callInProgress = true;
                // Unlike onReceive, this start is skipped while MyService is running, so
                // onStartCommand is not repeated for the same ring.
                if (savedNumber != null) {
                    if (!isServiceRunning()) {
                        Intent intentService = new Intent(context, MyService.class);
                        intentService.putExtra("incomingNumber", number);
                        context.startService(intentService);
                    }
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //Transition of ringing->offhook are pickups of incoming calls.  Nothing done on them
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    // Off-hook reached from idle is a dialled call. outgoingCall is set so the
                    // next idle runs onOutgoingCallEnded, and the speaker preference is applied as
                    // in onReceive.
                    callInProgress = false;
                    outgoingCall = true;
                    callStartTime = new Date();
                    onCallAnswered(context, savedNumber, callStartTime);
                    speakerOnCall = prefs.getBoolean("img_2", false);
                    if (speakerOnCall) {
                        // Same loop as in onReceive. startSpeakerThread drops this one if
                        // onReceive already started a thread for this call.
                        Thread thread = new Thread() {
                            public void run() {
                                try {
                                    while (true) {
                                        sleep(100);
                                        audioManager.setMode(AudioManager.MODE_IN_CALL);
                                        if (audioManager.isSpeakerphoneOn() == false) {
                                            audioManager.setSpeakerphoneOn(true);
                                        }
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        startSpeakerThread(thread);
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
                    Intent intentStopService = new Intent(context, MyService.class);
                    context.stopService(intentStopService);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                //Went to idle-  this is the end of a call.  What type depends on previous state(s)
                callInProgress = false;
                callHandled = false;
                // Uses an AudioManager fetched from the given context instead of the field, which
                // only onReceive sets.
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                Intent intentStopService = new Intent(context, MyService.class);
                context.stopService(intentStopService);
                // lastState still holds the state before idle here, because it is updated only
                // after the switch.
                if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                    //Ring but no pickup-  a miss
                    callInProgress = false;
                    onMissedCall(context, savedNumber, callStartTime);
                } else if (outgoingCall) {
                    callInProgress = false;
                    onOutgoingCallEnded(context, savedNumber, callStartTime, new Date());
                } else {
                    callInProgress = false;
                    onCallEnded(context, savedNumber, callStartTime, new Date());
                }
                callInProgress = false;
                intentStopService = new Intent(context, MyService.class);
                context.stopService(intentStopService);
                break;
        }
        // Recorded last so that every case above can still see the prior state.
        lastState = state;
    }

    /**
     * Starts the given speaker thread unless one is already running for this call.
     */
    public static void startSpeakerThread(Thread thread) {
        // The check is for null, not isAlive. Only the idle branch of onReceive clears the thread,
        // so further off-hook events in the same call keep the running thread.
        if (speakerThread == null) {
            speakerThread = thread;
            thread.start();
        }
    }

    /**
     * The hooks are empty here and can be overridden in a subclass. Each receives the number saved
     * for the call, which may be null.
     */
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end) {
    }

    protected void onMissedCall(Context ctx, String number, Date start) {
    }

    protected void onRingingStarted(Context context, String number, Date start) {
    }

    protected void onCallEnded(Context ctx, String number, Date start, Date end) {
    }

    protected void onCallAnswered(Context ctx, String number, Date start) {
    }

    /**
     * One half of the blink cycle: the torch goes on, then after 50 ms either restartFlash
     * continues the cycle or releaseCamera ends it once callInProgress is false. Trace: torch on
     * at t=0, released at 50 ms, reopened and on again at about 100 ms.
     */
    public static void updateFlash() {
        turnFlashOn();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callInProgress) {
                    restartFlash();
                } else {
                    releaseCamera();
                }
            }
        }, 50);
    }

    /**
     * Releases the camera, waits 50 ms, then reopens it and calls updateFlash, which closes the
     * loop.
     */
    public static void restartFlash() {
        releaseCamera();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openCamera();
                updateFlash();
            }
        }, 50);
    }

    /**
     * Camera.open throws RuntimeException when the camera is busy or missing. That is swallowed
     * and leaves camera null, so turnFlashOn then does nothing.
     */
    public static void openCamera() {
        if (camera == null) {
            try {
                camera = Camera.open();
                cameraParams = camera.getParameters();
            } catch (RuntimeException e) {
            }
        }
    }

    /**
     * Parameters are read again from the camera before the torch is switched off. After release,
     * camera is set to null so openCamera will open a new one.
     */
    public static void releaseCamera() {
        if (torchOn && camera != null && cameraParams != null) {
            cameraParams = camera.getParameters();
            cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(cameraParams);
            camera.stopPreview();
            camera.release();
            camera = null;
            torchOn = false;
        }
    }


    /**
     * startPreview follows the switch to torch mode. torchOn stops repeated calls from applying it
     * again.
     */
    public static void turnFlashOn() {
        if (!torchOn && camera != null && cameraParams != null) {
            cameraParams = camera.getParameters();
            cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(cameraParams);
            camera.startPreview();
            torchOn = true;
        }
    }

}
