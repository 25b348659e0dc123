package unnamed;

/**
 * The core's Storage component.
 */
class Storage {
}
