package unnamed;

import android.os.Bundle;

/**
 * The settings that SettingsLoader takes over.
 */
final class SettingsData {
    String appId;
    String appInstanceId;
    String appVersion;
    boolean dataCollectionEnabled;
    long installTime;
    Bundle defaultsBundle;
}
