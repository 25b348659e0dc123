/*
 * Task that uploads a property batch together with a user property through the bridge's core,
 * after a getApi() call whose result is unused.
 */
package unnamed;

final class PerformActionRunnable implements Runnable {
    private final ServiceBridge bridge;
    private final PropertyBatch batch;
    private final UserProperty property;

    PerformActionRunnable(ServiceBridge serviceBridge, PropertyBatch propertyBatch, UserProperty property) {
        bridge = serviceBridge;
        batch = propertyBatch;
        this.property = property;
    }

    @Override
    public final void run() {
        this.bridge.core.getApi();
        this.bridge.core.upload(this.batch, this.property);
    }
}
