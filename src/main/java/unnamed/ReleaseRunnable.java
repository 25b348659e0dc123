/*
 * Task that uploads a property batch alone through the bridge's core, calling getApi() first.
 */
package unnamed;

final class ReleaseRunnable implements Runnable {
    private final ServiceBridge bridge;
    private final PropertyBatch batch;

    ReleaseRunnable(ServiceBridge serviceBridge, PropertyBatch propertyBatch) {
        bridge = serviceBridge;
        batch = propertyBatch;
    }

    @Override
    public final void run() {
        this.bridge.core.getApi();
        this.bridge.core.upload(this.batch);
    }
}
