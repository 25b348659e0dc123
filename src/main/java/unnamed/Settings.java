package unnamed;

/**
 * The core's Settings component.
 */
class Settings {
}
