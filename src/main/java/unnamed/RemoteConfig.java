package unnamed;

/**
 * The core's RemoteConfig component.
 */
class RemoteConfig {
}
