package unnamed;

/**
 * An app event, as the core stores it.
 */
class AppEvent {
}
