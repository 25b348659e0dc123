// Replacement for the Firebase Realtime Database: its content is the JSON document database.json
// shipped in stubs/, read once from the class path.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class fzf {
    private static fzf instance;
    private final JSONObject root;

    private fzf(JSONObject root) {
        this.root = root;
    }

    public static synchronized fzf a() {
        if (instance == null) {
            try (InputStream in = fzf.class.getResourceAsStream("/database.json")) {
                instance = new fzf(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("database.json is unreadable", e);
            }
        }
        return instance;
    }

    /** The root reference. */
    public fzc b() {
        return new fzc(root, "");
    }
}
