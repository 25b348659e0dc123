package unnamed;

/**
 * A batch of properties, as the core stores it.
 */
class PropertyBatch {
}
