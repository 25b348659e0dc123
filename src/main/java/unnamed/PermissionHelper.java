package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for the runtime permissions not yet granted.
 */
public class PermissionHelper {

    public interface Callback {
        void onGranted();
    }

    /** Calls onGranted when every permission is already granted; otherwise asks for the rest. */
    public void request(Activity activity, String[] permissions, int requestCode, Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }
}
