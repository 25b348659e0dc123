package unnamed;

/**
 * The core's Preferences component.
 */
class Preferences {
}
