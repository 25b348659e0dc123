package unnamed;

/**
 * The hidden telephony service that TelephonyManager.getITelephony returns; it can end a call.
 */
public interface TelephonyService {
    void endCall();
}
