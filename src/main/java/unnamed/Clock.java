package unnamed;

/**
 * The core's Clock component.
 */
class Clock {
}
