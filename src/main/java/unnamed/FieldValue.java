package unnamed;

/**
 * A value set in the event hub, with where it came from and when.
 */
final class FieldValue {
    final String origin;
    final String value;
    final long timestamp;

    FieldValue(String origin, String value, long timestamp) {
        this.origin = origin;
        this.value = value;
        this.timestamp = timestamp;
    }
}
