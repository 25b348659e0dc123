/*
 * Writes a value into a Bundle under the fixed key "value", and reads typed values back out,
 * returning a default when the key is absent.
 */
package unnamed;

import android.os.Bundle;

public final class BundleValues {

    /**
     * Doubles and Longs keep their type, and anything else is stored as its toString(), so a null
     * value throws here.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }

    public static <T> T getValue(Bundle bundle, String key, Class<T> type, T defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // No numeric widening is done: a stored Integer requested as Long fails this check and
        // throws.
        if (type.isAssignableFrom(value.getClass())) {
            return (T) value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }
}
