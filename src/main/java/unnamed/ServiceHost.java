package unnamed;

/**
 * Gives the blocking tasks the core and its reader.
 */
final class ServiceHost {
    private final AppCore core;

    ServiceHost(AppCore core) {
        this.core = Checks.checkNotNull(core);
    }

    AppCore getCore() {
        return core;
    }

    AppCore getReader() {
        return core.getReader();
    }
}
