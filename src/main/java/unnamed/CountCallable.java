/*
 * Callable that, after calling getApi() on the bridge's core, returns the query's count for a
 * name, origin and param.
 */
package unnamed;

import java.util.concurrent.Callable;

final class CountCallable implements Callable {
    private final ServiceBridge bridge;
    private final String name;
    private final String origin;
    private final String param;

    CountCallable(ServiceBridge serviceBridge, String name, String origin, String param) {
        bridge = serviceBridge;
        this.name = name;
        this.origin = origin;
        this.param = param;
    }

    @Override
    public final Object call() {
        // The result of getApi() is discarded; only the call itself happens before the count.
        this.bridge.core.getApi();
        return this.bridge.core.getQuery().count(this.name, this.origin, this.param);
    }
}
