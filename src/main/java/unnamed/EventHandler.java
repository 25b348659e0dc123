/*
 * Handler that receives an event's origin, name, Bundle params and timestamp.
 */
package unnamed;

import android.os.Bundle;

public interface EventHandler {
    void handleEvent(String origin, String name, Bundle params, long timestamp);
}
