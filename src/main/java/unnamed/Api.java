package unnamed;

/**
 * The core's Api component.
 */
class Api {
}
