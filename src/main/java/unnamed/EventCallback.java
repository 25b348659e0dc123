/*
 * Callback that receives an event's origin, name, Bundle params and timestamp.
 */
package unnamed;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
