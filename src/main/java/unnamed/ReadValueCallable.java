/*
 * Callable that queries the core by a user property's name alone, without origin or param, after
 * calling getApi() and ignoring its result.
 */
package unnamed;

import java.util.concurrent.Callable;

final class ReadValueCallable implements Callable {
    private final ServiceBridge bridge;
    private final UserProperty property;

    ReadValueCallable(ServiceBridge serviceBridge, UserProperty property) {
        bridge = serviceBridge;
        this.property = property;
    }

    @Override
    public final Object call() {
        this.bridge.core.getApi();
        return this.bridge.core.getQuery().query(this.property.name);
    }
}
