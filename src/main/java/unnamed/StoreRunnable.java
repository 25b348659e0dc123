/*
 * Task that uploads an event under a given name through the bridge's core, after a getApi() call
 * whose result is discarded.
 */
package unnamed;

final class StoreRunnable implements Runnable {
    private final ServiceBridge bridge;
    private final AppEvent event;
    private final String name;

    StoreRunnable(ServiceBridge serviceBridge, AppEvent appEvent, String name) {
        bridge = serviceBridge;
        event = appEvent;
        this.name = name;
    }

    @Override
    public final void run() {
        this.bridge.core.getApi();
        this.bridge.core.upload(this.event, this.name);
    }
}
