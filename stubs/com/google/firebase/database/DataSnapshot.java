// Replacement for a Realtime Database snapshot: one node of the local JSON document.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

public class DataSnapshot {
    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    /** Whether the path holds a node. */
    public boolean exists() {
        return node != null;
    }

    /** A new T whose fields are set from the node's keys of the same name. */
    public <T> T getValue(Class<T> type) {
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
