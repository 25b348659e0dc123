/*
 * Robolectric shadows stand in for the two call services and count what the app asks of them in
 * two static counters. The Telecom shadow adds to answered whenever acceptRingingCall runs. The
 * Telephony shadow hands out a dynamic proxy that adds to ended whenever endCall is invoked on it.
 * Nothing in this class resets the counters, so they carry over from one use to the next.
 */
package com.beltalin.autoearpickupcall;

import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Proxy;

import unnamed.TelephonyService;

/**
 * The host's part that Robolectric leaves out: counts of answered and ended calls.
 */
public final class HostShadows {
    public static int answered;
    public static int ended;

    /** TelecomManager whose acceptRingingCall is counted. */
    @Implements(TelecomManager.class)
    public static class Telecom extends ShadowTelecomManager {
        @Implementation
        @Override
        protected void acceptRingingCall() {
            answered++;
        }
    }

    /** TelephonyManager whose hidden telephony service counts endCall. */
    @Implements(TelephonyManager.class)
    public static class Telephony extends ShadowTelephonyManager {
        @Implementation
        protected static ITelephony getITelephony() {
            // Each call builds a new proxy implementing both ITelephony and TelephonyService;
            // every method on it returns null, and only endCall has an effect.
            return (ITelephony) Proxy.newProxyInstance(TelephonyService.class.getClassLoader(),
                    new Class<?>[]{ITelephony.class, TelephonyService.class}, (proxy, method, args) -> {
                        if (method.getName().equals("endCall")) {
                            ended++;
                        }
                        return null;
                    });
        }
    }
}
