/*
 * Task that commits a user property through the bridge's core, first calling getApi() and
 * discarding its result.
 */
package unnamed;

final class CommitRunnable implements Runnable {
    private final ServiceBridge bridge;
    private final UserProperty property;

    CommitRunnable(ServiceBridge serviceBridge, UserProperty property) {
        bridge = serviceBridge;
        this.property = property;
    }

    @Override
    public final void run() {
        this.bridge.core.getApi();
        this.bridge.core.commit(this.property);
    }
}
