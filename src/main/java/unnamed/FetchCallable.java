/*
 * Callable that counts entries for a user property's name, origin and param through the core's
 * query, calling getApi() first.
 */
package unnamed;

import java.util.concurrent.Callable;

final class FetchCallable implements Callable {
    private final ServiceBridge bridge;
    private final UserProperty property;
    private final String origin;
    private final String param;

    FetchCallable(ServiceBridge serviceBridge, UserProperty property, String origin, String param) {
        bridge = serviceBridge;
        this.property = property;
        this.origin = origin;
        this.param = param;
    }

    @Override
    public final Object call() {
        this.bridge.core.getApi();
        // The task reads property.name only when it runs, so a null property throws at that point
        // rather than at construction.
        return this.bridge.core.getQuery().count(this.property.name, this.origin, this.param);
    }
}
