/*
 * Task that deletes a user property through the bridge's core, after a getApi() call whose result
 * is unused.
 */
package unnamed;

final class DeleteRunnable implements Runnable {
    private final ServiceBridge bridge;
    private final UserProperty property;

    DeleteRunnable(ServiceBridge serviceBridge, UserProperty property) {
        bridge = serviceBridge;
        this.property = property;
    }

    @Override
    public final void run() {
        this.bridge.core.getApi();
        this.bridge.core.delete(this.property);
    }
}
