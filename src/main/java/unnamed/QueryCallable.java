/*
 * Callable that queries the core by a user property's name, origin and param, calling getApi()
 * first and ignoring its result.
 */
package unnamed;

import java.util.concurrent.Callable;

final class QueryCallable implements Callable {
    private final ServiceBridge bridge;
    private final UserProperty property;
    private final String origin;
    private final String param;

    QueryCallable(ServiceBridge serviceBridge, UserProperty property, String origin, String param) {
        bridge = serviceBridge;
        this.property = property;
        this.origin = origin;
        this.param = param;
    }

    @Override
    public final Object call() {
        this.bridge.core.getApi();
        // property.name is read only when the task runs, so a null property throws then rather
        // than at construction.
        return this.bridge.core.getQuery().query(this.property.name, this.origin, this.param);
    }
}
