// Replacement for a Realtime Database reference: a path into the local JSON document.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class fzc {
    private final JSONObject root;
    private final String path;

    fzc(JSONObject root, String path) {
        this.root = root;
        this.path = path;
    }

    /** The child reference at the given key. */
    public fzc a(String child) {
        return new fzc(root, path.isEmpty() ? child : path + "/" + child);
    }

    /** Delivers this path's snapshot to the listener on the main thread. */
    public void a(fzo listener) {
        Object node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        final fyz snapshot = new fyz(node);
        new Handler(Looper.getMainLooper()).post(() -> listener.a(snapshot));
    }
}
