/*
 * Callable that returns the core query's result for a name, origin and param, after a getApi()
 * call whose result is discarded.
 */
package unnamed;

import java.util.concurrent.Callable;

final class LookupCallable implements Callable {
    private final ServiceBridge bridge;
    private final String name;
    private final String origin;
    private final String param;

    LookupCallable(ServiceBridge serviceBridge, String name, String origin, String param) {
        bridge = serviceBridge;
        this.name = name;
        this.origin = origin;
        this.param = param;
    }

    @Override
    public final Object call() {
        this.bridge.core.getApi();
        // This uses the three-argument query overload, unlike ReadValueCallable, which passes the
        // name alone.
        return this.bridge.core.getQuery().query(this.name, this.origin, this.param);
    }
}
