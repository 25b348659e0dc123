// Replacement for a Realtime Database reference: a path into the local JSON document.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class DatabaseReference {
    private final JSONObject root;
    private final String path;

    DatabaseReference(JSONObject root, String path) {
        this.root = root;
        this.path = path;
    }

    /** The child reference at the given key. */
    public DatabaseReference child(String child) {
        return new DatabaseReference(root, path.isEmpty() ? child : path + "/" + child);
    }

    /** Delivers this path's snapshot to the listener on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
