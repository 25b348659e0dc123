/*
 * Task that uploads a trigger event with a user property through the bridge's core, after calling
 * getApi() and ignoring its result.
 */
package unnamed;

final class SyncRunnable implements Runnable {
    private final ServiceBridge bridge;
    private final TriggerEvent event;
    private final UserProperty property;

    SyncRunnable(ServiceBridge serviceBridge, TriggerEvent triggerEvent, UserProperty property) {
        bridge = serviceBridge;
        event = triggerEvent;
        this.property = property;
    }

    @Override
    public final void run() {
        this.bridge.core.getApi();
        this.bridge.core.upload(this.event, this.property);
    }
}
