package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The core's logger: lines wait in memory until flushLogger writes them to the Android log.
 */
class Logger {
    final List<String> pending = new ArrayList<>();

    void flushLogger() {
        for (String line : pending) {
            Log.i("AppCore", line);
        }
        pending.clear();
    }

    void resetLogger() {
        pending.clear();
    }
}
