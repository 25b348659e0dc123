/*
 * Task that sets or clears a named value on the analytics event hub. A null value clears the name;
 * otherwise the value, origin and timestamp are wrapped in a FieldValue.
 */
package unnamed;

final class ConditionalPropertyRunnable implements Runnable {
    private final ServiceBridge bridge;
    private final String value;
    private final String name;
    private final String origin;
    private final long timestamp;

    ConditionalPropertyRunnable(ServiceBridge serviceBridge, String value, String name, String origin, long timestamp) {
        bridge = serviceBridge;
        this.value = value;
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Because value is checked first, origin and timestamp are ignored when clearing.
        if (this.value == null) {
            this.bridge.core.getAnalytics().getEventHub().setValue(this.name, null);
            return;
        }
        FieldValue fieldValue = new FieldValue(this.origin, this.value, this.timestamp);
        this.bridge.core.getAnalytics().getEventHub().setValue(this.name, fieldValue);
    }
}
