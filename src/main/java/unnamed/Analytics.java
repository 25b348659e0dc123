package unnamed;

import java.util.HashMap;

/**
 * The core's analytics component, holding the event hub's current values.
 */
class Analytics {

    /** The values by name; setting null clears a name. */
    static final class EventHub extends HashMap<String, FieldValue> {
        void setValue(String name, FieldValue value) {
            if (value == null) {
                remove(name);
            } else {
                put(name, value);
            }
        }
    }

    private final EventHub eventHub = new EventHub();

    EventHub getEventHub() {
        return eventHub;
    }
}
