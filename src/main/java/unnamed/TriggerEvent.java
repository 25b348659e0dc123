package unnamed;

/**
 * An event that triggers a conditional property, as the core stores it.
 */
class TriggerEvent {
}
