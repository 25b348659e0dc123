package unnamed;

/**
 * The core's Identity component.
 */
class Identity {
}
