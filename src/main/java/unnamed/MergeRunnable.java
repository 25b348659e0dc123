/*
 * Task that merges an event with a user property through the bridge, then uploads the merged event
 * together with the property via the core.
 */
package unnamed;

final class MergeRunnable implements Runnable {
    private final ServiceBridge bridge;
    private final AppEvent event;
    private final UserProperty property;

    MergeRunnable(ServiceBridge serviceBridge, AppEvent appEvent, UserProperty property) {
        bridge = serviceBridge;
        event = appEvent;
        this.property = property;
    }

    @Override
    public final void run() {
        // The merge runs first, so the upload sends the merged event rather than the original.
        AppEvent event = this.bridge.merge(this.event, this.property);
        this.bridge.core.getApi();
        this.bridge.core.upload(event, this.property);
    }
}
