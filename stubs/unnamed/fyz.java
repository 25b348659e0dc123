// Replacement for a Realtime Database snapshot: one node of the local JSON document.
package unnamed;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

public class fyz {
    private final Object node;

    fyz(Object node) {
        this.node = node;
    }

    /** Whether the path holds a node. */
    public boolean a() {
        return node != null;
    }

    /** A new T whose fields are set from the node's keys of the same name. */
    public <T> T a(Class<T> type) {
        try {
            T value = type.getDeclaredConstructor().newInstance();
            JSONObject object = (JSONObject) node;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Field field;
                try {
                    field = type.getDeclaredField(key);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                field.setAccessible(true);
                if (field.getType() == int.class) {
                    field.setInt(value, object.getInt(key));
                } else {
                    field.set(value, object.getString(key));
                }
            }
            return value;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new IllegalStateException("cannot map the node to " + type.getName(), e);
        }
    }
}
