/*
 * Holds app settings for startup. It is seeded from an optional SettingsData and keeps the
 * application context rather than the context passed in.
 */
package unnamed;

import android.content.Context;

public final class SettingsLoader {
    final Context appContext;
    String appId;
    String appInstanceId;
    String appVersion;
    /**
     * Defaults to true, so collection stays on when no settings are passed.
     */
    boolean dataCollectionEnabled = true;
    /**
     * Stays null unless a defaults bundle is present; a bundle without the key yields true.
     */
    Boolean defaultEnabled;
    long installTime;
    SettingsData settings;

    public SettingsLoader(Context context, SettingsData settingsData) {
        Checks.checkNotNull(context);
        // The loader keeps the application-wide context instead of the caller's own context.
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        // With null settings, only the context is set, and the other fields keep their defaults.
        if (settingsData != null) {
            this.settings = settingsData;
            this.appId = settingsData.appId;
            this.appInstanceId = settingsData.appInstanceId;
            this.appVersion = settingsData.appVersion;
            this.dataCollectionEnabled = settingsData.dataCollectionEnabled;
            this.installTime = settingsData.installTime;
            if (settingsData.defaultsBundle != null) {
                this.defaultEnabled = settingsData.defaultsBundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
