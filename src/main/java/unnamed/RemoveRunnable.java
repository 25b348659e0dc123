/*
 * Task that removes a user property for a trigger event through the bridge's core, after a
 * getApi() call whose result is ignored.
 */
package unnamed;

final class RemoveRunnable implements Runnable {
    private final ServiceBridge bridge;
    private final TriggerEvent trigger;
    private final UserProperty property;

    RemoveRunnable(ServiceBridge serviceBridge, TriggerEvent triggerEvent, UserProperty property) {
        bridge = serviceBridge;
        trigger = triggerEvent;
        this.property = property;
    }

    @Override
    public final void run() {
        this.bridge.core.getApi();
        this.bridge.core.remove(this.trigger, this.property);
    }
}
