/*
 * Callable that reads the bytes for an event under a given name from the core's reader and returns
 * them to its caller, after a discarded getApi() call.
 */
package unnamed;

import java.util.concurrent.Callable;

final class ReadBytesCallable implements Callable<byte[]> {
    private final ServiceBridge bridge;
    private final AppEvent event;
    private final String name;

    ReadBytesCallable(ServiceBridge serviceBridge, AppEvent appEvent, String name) {
        bridge = serviceBridge;
        event = appEvent;
        this.name = name;
    }

    @Override
    public final byte[] call() {
        this.bridge.core.getApi();
        return this.bridge.core.getReader().read(this.event, this.name);
    }
}
