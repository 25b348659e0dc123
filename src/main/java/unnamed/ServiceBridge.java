package unnamed;

/**
 * Hands the service tasks' work to the core.
 */
final class ServiceBridge {
    final AppCore core;

    ServiceBridge(AppCore core) {
        this.core = Checks.checkNotNull(core);
    }

    /** The event to upload for the property; an event carries nothing to merge, so it is kept. */
    AppEvent merge(AppEvent event, UserProperty property) {
        return event;
    }
}
